// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the shared properties the code names.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	/** WATERLOGGED. */
	public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
}
