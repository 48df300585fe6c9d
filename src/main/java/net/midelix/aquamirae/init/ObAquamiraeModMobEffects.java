/*
 * Deferred register for the mod's three mob effects in the ob_aquamirae namespace. Each effect
 * class is constructed once, when Forge's effect registry event runs, and is reached through these
 * entries afterwards.
 */
package net.midelix.aquamirae.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.midelix.aquamirae.potion.CrystallizationMobEffect;
import net.midelix.aquamirae.potion.FuryMobEffect;
import net.midelix.aquamirae.potion.PowerOfTheDepthsMobEffect;

public class ObAquamiraeModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ob_aquamirae");
	/**
	 * Shares the id crystallization with an enchantment; an id only needs to be unique within one
	 * registry.
	 */
	public static final RegistryObject<MobEffect> CRYSTALLIZATION = REGISTRY.register("crystallization", () -> new CrystallizationMobEffect());
	public static final RegistryObject<MobEffect> FURY = REGISTRY.register("fury", () -> new FuryMobEffect());
	public static final RegistryObject<MobEffect> POWER_OF_THE_DEPTHS = REGISTRY.register("power_of_the_depths", () -> new PowerOfTheDepthsMobEffect());
}
