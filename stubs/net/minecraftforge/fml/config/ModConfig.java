// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a config a mod registered.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Unlike Forge's ModConfig, it holds no config file name or loaded config data.
 */
public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	public ModConfig.Type getType() {
		return type;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}
}
