/*
 * Subscribes to the mod event bus and fills the tooltip table during client setup.
 */
package net.midelix.aquamirae;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TooltipAquamiraeLoader {

    @SubscribeEvent
    public static void init(FMLClientSetupEvent event) { TooltipAquamirae.init(); }
}
