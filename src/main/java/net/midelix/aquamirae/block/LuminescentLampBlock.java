/*
 * A plain block defined only by its property chain, with a client call that selects the
 * RenderType.m_110466_() layer.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;

public class LuminescentLampBlock extends Block {
	public LuminescentLampBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3f).m_60955_());
	}

	/**
	 * Client-side only. LUMINESCENT_LAMP must already be registered when this runs.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.LUMINESCENT_LAMP.get(), RenderType.m_110466_());
	}
}
