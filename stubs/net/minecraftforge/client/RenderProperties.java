// Stand-in for the host (Minecraft 1.18.2 / Forge 40): an item's client render hooks.
package net.minecraftforge.client;

import net.minecraft.world.item.Item;

public class RenderProperties {
	private static final IItemRenderProperties DUMMY = new IItemRenderProperties() {
	};

	public static IItemRenderProperties get(Item item) {
		return item.getRenderPropertiesInternal() instanceof IItemRenderProperties p ? p : DUMMY;
	}
}
