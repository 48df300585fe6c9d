// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a particle drawn from a sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	protected TextureAtlasSprite f_108321_;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public void m_108339_(SpriteSet sprites) {
		// Picks with the level's random here; the game passes the particle's own random.
		this.f_108321_ = sprites.m_142652_(f_107208_.f_46441_);
	}

	public TextureAtlasSprite sprite() {
		return f_108321_;
	}
}
