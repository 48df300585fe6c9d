// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the vanilla particle types the code names.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	/** ANGRY_VILLAGER (name not known for certain). */
	public static final SimpleParticleType f_123792_ = register("angry_villager");
	/** SPLASH (name not known for certain). */
	public static final SimpleParticleType f_123769_ = register("splash");

	private static SimpleParticleType register(String name) {
		SimpleParticleType type = new SimpleParticleType(false);
		ForgeRegistries.PARTICLE_TYPES.register(type.setRegistryName(name));
		return type;
	}
}
