/*
 * Deferred register for three simple particle types that carry no extra data, each created when
 * the particle type registry event fires.
 */
package net.midelix.aquamirae.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ObAquamiraeModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "ob_aquamirae");
	/**
	 * The false argument keeps these particles under the client's usual particle limit. Drawing
	 * them also needs a client provider registered for the same id.
	 */
	public static final RegistryObject<SimpleParticleType> SHINE = REGISTRY.register("shine", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GHOST_SHINE = REGISTRY.register("ghost_shine", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GHOST = REGISTRY.register("ghost", () -> new SimpleParticleType(false));
}
