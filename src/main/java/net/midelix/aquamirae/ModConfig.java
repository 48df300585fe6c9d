/*
 * Both specs are built by static initialisers, so each holder's fields run in declaration order
 * and SPEC, built last, holds every value defined above it. ObAquamiraeMod registers
 * ServerConfig.SPEC as the server config and ClientConfig.SPEC as the client config.
 */
package net.midelix.aquamirae;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's two configs. Each holder builds its own spec, so reading one value loads only that
 * holder.
 */
public class ModConfig {
	public static class ServerConfig {
		private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
		public static final ForgeConfigSpec.BooleanValue generateStructures = BUILDER.comment("Generate the mod's structures").define("generateStructures", true);
		public static final ForgeConfigSpec SPEC = BUILDER.build();
	}

	public static class ClientConfig {
		/**
		 * push opens an iceMaze section, so every client value defined below is stored under that
		 * name until pop.
		 */
		private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder().push("iceMaze");
		public static final ForgeConfigSpec.BooleanValue iceMazeParticles = BUILDER.define("iceMazeParticles", true);
		public static final ForgeConfigSpec.BooleanValue iceMazeAmbient = BUILDER.define("iceMazeAmbient", true);
		public static final ForgeConfigSpec.BooleanValue iceMazeMusic = BUILDER.define("iceMazeMusic", true);
		// Countdowns in seconds.
		public static final ForgeConfigSpec.IntValue iceMazeAmbientMin = BUILDER.defineInRange("iceMazeAmbientMin", 20, 1, 3600);
		public static final ForgeConfigSpec.IntValue iceMazeAmbientMax = BUILDER.defineInRange("iceMazeAmbientMax", 60, 1, 3600);
		public static final ForgeConfigSpec.IntValue iceMazeMusicMin = BUILDER.defineInRange("iceMazeMusicMin", 240, 1, 3600);
		public static final ForgeConfigSpec.IntValue iceMazeMusicMax = BUILDER.defineInRange("iceMazeMusicMax", 480, 1, 3600);
		/**
		 * pop closes the section before build. Moving SPEC above any define would leave that value
		 * out of the built spec, because static fields initialise top to bottom.
		 */
		public static final ForgeConfigSpec SPEC = BUILDER.pop().build();
	}
}
