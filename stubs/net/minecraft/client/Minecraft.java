// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the client: its level, connection, particle engine, baked
// entity models and entity renderers (filled by the loader on the client side).
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
	private static Minecraft instance;
	public final ClientLevel f_91073_ = new ClientLevel();
	public final ParticleEngine f_91061_ = new ParticleEngine(f_91073_);
	public LocalPlayer f_91074_;
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ClientPacketListener connection = new ClientPacketListener();

	/**
	 * The first call here builds a new client; in the game this only returns the one client made
	 * at startup.
	 */
	public static synchronized Minecraft m_91087_() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}
}
