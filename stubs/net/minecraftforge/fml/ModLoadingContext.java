// Stand-in for the host (Minecraft 1.18.2 / Forge 40): what the mod being constructed may register (configs).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	/** Every config registered, in order. */
	public static final List<ModConfig> CONFIGS = new ArrayList<>();
	/**
	 * Always "minecraft" here, whereas Forge takes the mod id from the mod being loaded.
	 */
	String activeModId = "minecraft";

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		CONFIGS.add(new ModConfig(type, spec, activeModId));
	}
}
