/*
 * Shared setup for the tests. load() hands the mod to ModLoader for the client side, and
 * playerOnNewServer() loads it and then builds a fresh server and player on every call, so tests
 * never share a world, inventory or effects.
 */
package net.midelix.aquamirae;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Test helper: loads the mod through the stand-in host once, and makes a server with a player in it. */
public final class Mods {
	private Mods() {
	}

	public static void load() {
		ModLoader.load(Dist.CLIENT);
	}

	public static ServerPlayer playerOnNewServer() {
		load();
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "tester"));
		// Adding the player to the level lets later ticks and entity lookups in that level find
		// it.
		level.m_7967_(player);
		return player;
	}
}
