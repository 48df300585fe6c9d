// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a player on the server, with its game mode and connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** Sets the game mode and the abilities that come with it. */
	public boolean m_143403_(GameType gameMode) {
		// Always true, even for an unchanged mode, where the real method returns false; spectator
		// abilities are skipped.
		f_8941_.gameMode = gameMode;
		boolean creative = gameMode == GameType.CREATIVE;
		m_150110_().f_35937_ = creative;
		m_150110_().f_35934_ = creative;
		m_150110_().f_35936_ = creative;
		return true;
	}

	@Override
	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}
}
