/*
 * With no placement hook, this holder stays where it is put until something else removes it,
 * unlike the first two ground holders.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;

/**
 * Placeholder for the third ice maze ground piece. Unlike the first two holders it runs no
 * procedure when placed.
 */
public class IceMazeGround3HolderBlock extends Block {
	public IceMazeGround3HolderBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(1f).m_60955_());
	}

	/**
	 * Client-only. It reads ICE_MAZE_GROUND_3_HOLDER, so block registration must be finished
	 * first.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.ICE_MAZE_GROUND_3_HOLDER.get(), RenderType.m_110463_());
	}
}
