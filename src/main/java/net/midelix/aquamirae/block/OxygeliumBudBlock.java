/*
 * A block with one boolean state flag, WATERLOGGED. m_7926_ declares the flag and the constructor
 * makes false its default. m_5888_ turns a true flag into a fluid state from Fluids.f_76193_ and
 * otherwise defers to Block.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;

public class OxygeliumBudBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public OxygeliumBudBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76301_).m_60978_(0.5f).m_60955_());
		// Setting the default is valid only because m_7926_ added WATERLOGGED to the state
		// definition this reads.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Without this call, no state of this block would carry WATERLOGGED, and the default set
		// in the constructor would have no property to set.
		builder.m_61104_(WATERLOGGED);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A true flag gives Fluids.f_76193_.m_76068_(false). A false flag falls through, so an
		// unflagged bud reports the parent's fluid state.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.OXYGELIUM_BUD.get(), RenderType.m_110463_());
	}
}
