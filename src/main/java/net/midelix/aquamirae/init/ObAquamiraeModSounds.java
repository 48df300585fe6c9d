/*
 * Creates one SoundEvent per listed name in a static block, then registers those same objects from
 * a mod-bus subscriber, so readers of REGISTRY hold the registered instances.
 */
package net.midelix.aquamirae.init;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The sounds by id: the music disc and those the commands play. Filled when this class loads, so
 * items may read it before the sound registry event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ObAquamiraeModSounds {
	public static final Map<ResourceLocation, SoundEvent> REGISTRY = new LinkedHashMap<>();
	static {
		// Example: "item.pouch.open" becomes the key ob_aquamirae:item.pouch.open, and the event
		// is built on an equal location. A repeated name would overwrite the earlier entry.
		for (String name : new String[]{"music_disc", "entity.drowned_captain.tp", "entity.drowned_captain.rage", "entity.drowned_captain.horn", "ambient.ship_horn",
				"music.ice_maze_theme", "item.pouch.open"})
			REGISTRY.put(new ResourceLocation("ob_aquamirae", name), new SoundEvent(new ResourceLocation("ob_aquamirae", name)));
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// LinkedHashMap iteration follows the array order, and each event is named from its own
		// key before it is registered.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}
}
