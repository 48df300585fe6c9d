/*
 * Generation is set off purely by this block's m_6807_ override. Whatever places the block,
 * structure or otherwise, runs IceMazeGround1PlaceProcedure at that spot.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;
import net.midelix.aquamirae.procedures.IceMazeGround1PlaceProcedure;

/**
 * Placeholder left by the ice maze structures. Once placed it hands its position to
 * IceMazeGround1PlaceProcedure, which clears it and builds the ground piece there.
 */
public class IceMazeGround1HolderBlock extends Block {
	public IceMazeGround1HolderBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(1f).m_60955_());
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// The parent hook runs before the procedure, so any changes the procedure makes at this
		// position come after the parent's work.
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Only the world and the three integer coordinates are passed on; the old state and the
		// moving flag go no further.
		IceMazeGround1PlaceProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	/**
	 * Client-only. It reads ICE_MAZE_GROUND_1_HOLDER, so it must run after block registration.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.ICE_MAZE_GROUND_1_HOLDER.get(), RenderType.m_110463_());
	}
}
