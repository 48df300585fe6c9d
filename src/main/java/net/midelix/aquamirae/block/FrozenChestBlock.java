/*
 * A plain block defined by its property chain, paired with a client call that puts it in the
 * RenderType.m_110466_() layer.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;

public class FrozenChestBlock extends Block {
	public FrozenChestBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5f).m_60955_());
	}

	/**
	 * Client-only. FROZEN_CHEST must already be registered in ObAquamiraeModBlocks when this runs.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.FROZEN_CHEST.get(), RenderType.m_110466_());
	}
}
