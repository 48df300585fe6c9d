/*
 * Deferred register holding the mod's single brewable potion, built from one vanilla effect
 * instance.
 */
package net.midelix.aquamirae.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ObAquamiraeModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS, "ob_aquamirae");
	/**
	 * 3600 ticks at 20 per second is 180 seconds. Amplifier 0 is level I, and the two flags make
	 * the effect non-ambient with its particles shown.
	 */
	public static final RegistryObject<Potion> POTION_OF_TENACITY = REGISTRY.register("potion_of_tenacity",
			() -> new Potion(new MobEffectInstance(MobEffects.f_19606_, 3600, 0, false, true)));
}
