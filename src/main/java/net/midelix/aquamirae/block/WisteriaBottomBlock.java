/*
 * A plain block whose property chain ends in m_60910_ and uses Material.f_76300_, as
 * WisteriaTopBlock does.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;

public class WisteriaBottomBlock extends Block {
	public WisteriaBottomBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60978_(0f).m_60955_().m_60910_());
	}

	/**
	 * Client-side only. It reads WISTERIA_BOTTOM, so it must run after blocks are registered.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.WISTERIA_BOTTOM.get(), RenderType.m_110463_());
	}
}
