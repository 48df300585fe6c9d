/*
 * The Forge loader constructs this class for the id given in @Mod, and the constructor is its only
 * setup path. It loads the creative tab, attaches each content REGISTRY to the mod event bus, then
 * hands both config specs to the loading context.
 */
package net.midelix.aquamirae;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;
import net.midelix.aquamirae.init.ObAquamiraeModEnchantments;
import net.midelix.aquamirae.init.ObAquamiraeModEntities;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModMobEffects;
import net.midelix.aquamirae.init.ObAquamiraeModParticleTypes;
import net.midelix.aquamirae.init.ObAquamiraeModPotions;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;

@Mod("ob_aquamirae")
public class ObAquamiraeMod {
	/**
	 * One logger shared by the whole mod, named after this class.
	 */
	public static final Logger LOGGER = LogManager.getLogger(ObAquamiraeMod.class);

	public ObAquamiraeMod() {
		// The tab must exist before the item suppliers run, since every item points at it.
		ObAquamiraeModTabs.load();
		// Every REGISTRY below is attached to this mod event bus taken from the loading context.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ObAquamiraeModBlocks.REGISTRY.register(bus);
		ObAquamiraeModItems.REGISTRY.register(bus);
		ObAquamiraeModEntities.REGISTRY.register(bus);
		ObAquamiraeModMobEffects.REGISTRY.register(bus);
		ObAquamiraeModPotions.REGISTRY.register(bus);
		ObAquamiraeModParticleTypes.REGISTRY.register(bus);
		ObAquamiraeModEnchantments.REGISTRY.register(bus);
		// Fully qualified because this package has its own ModConfig, whose nested holders supply
		// the two specs passed here.
		ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.SERVER, ModConfig.ServerConfig.SPEC);
		ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.CLIENT, ModConfig.ClientConfig.SPEC);
	}
}
