// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the render layer of each block (solid unless set).
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
	private static final Map<Block, RenderType> TYPE_BY_BLOCK = new LinkedHashMap<>();

	public static void setRenderLayer(Block block, RenderType type) {
		TYPE_BY_BLOCK.put(block, type);
	}

	public static RenderType m_109282_(BlockState state) {
		return TYPE_BY_BLOCK.getOrDefault(state.m_60734_(), RenderType.m_110451_());
	}

	/** Stand-in: every layer set, by block. */
	public static Map<Block, RenderType> all() {
		return Collections.unmodifiableMap(TYPE_BY_BLOCK);
	}
}
