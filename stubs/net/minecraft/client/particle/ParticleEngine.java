// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the particle providers by type, and the particles made.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
	private final ClientLevel level;
	public final Map<ResourceLocation, ParticleProvider<?>> f_107293_ = new LinkedHashMap<>();
	public final List<Particle> particles = new ArrayList<>();

	public ParticleEngine(ClientLevel level) {
		this.level = level;
	}

	/** Hands the registration the type's sprite set (one sprite named after the type). */
	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		TextureAtlasSprite sprite = new TextureAtlasSprite(String.valueOf(type.getRegistryName()));
		// The sprite set ignores age, lifetime and random and always gives one sprite named after
		// the type, whereas the real engine fills it from the type's particle texture list on
		// reload.
		f_107293_.put(type.getRegistryName(), registration.m_107419_(new SpriteSet() {
			@Override
			public TextureAtlasSprite m_5819_(int age, int lifetime) {
				return sprite;
			}

			@Override
			public TextureAtlasSprite m_142652_(Random random) {
				return sprite;
			}
		}));
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<T> provider = (ParticleProvider<T>) f_107293_.get(options.m_6012_().getRegistryName());
		Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}
}
