/*
 * Shares the buds' WATERLOGGED handling: false by default, declared in m_7926_, and mapped to a
 * Fluids.f_76193_ state in m_5888_. It also adds m_60910_ to the property chain and overrides
 * m_6227_.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.phys.BlockHitResult;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;
import net.midelix.aquamirae.procedures.OxygeliumStemOnBlockRightClickedProcedure;

/**
 * Waterloggable stem. Using it runs OxygeliumStemOnBlockRightClickedProcedure and always reports
 * SUCCESS, whatever the parent use returned.
 */
public class OxygeliumStemBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public OxygeliumStemBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76301_).m_60978_(0.5f).m_60955_().m_60910_());
		// Valid only because m_7926_ declares WATERLOGGED; a property missing from the definition
		// cannot be given a default.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The single property this block's states carry; both the constructor and m_5888_ depend
		// on it being declared here.
		builder.m_61104_(WATERLOGGED);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A flagged stem reports Fluids.f_76193_.m_76068_(false); an unflagged one reports
		// whatever Block gives.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent's result is discarded, so nothing it returns can stop the procedure from
		// running.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Called with no arguments. The procedure learns nothing about the world, position, player
		// or hand, so it cannot act on this particular stem.
		OxygeliumStemOnBlockRightClickedProcedure.execute();
		return InteractionResult.SUCCESS;
	}

	public static void registerRenderLayer() {
		// Client-only. It reads OXYGELIUM_STEM, which must already be registered.
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.OXYGELIUM_STEM.get(), RenderType.m_110463_());
	}
}
