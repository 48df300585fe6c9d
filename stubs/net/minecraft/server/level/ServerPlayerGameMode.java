// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	GameType gameMode = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameMode;
	}
}
