// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the client's own player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/**
	 * Reads an ability flag here; the game checks for creative mode in the connection's player
	 * info for this player.
	 */
	@Override
	public boolean m_7500_() {
		return m_150110_().f_35937_;
	}
}
