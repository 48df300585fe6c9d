// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the loaded mods.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return ModLoader.namespaces().contains(modId);
	}

	public Set<String> getModIds() {
		return ModLoader.namespaces();
	}
}
