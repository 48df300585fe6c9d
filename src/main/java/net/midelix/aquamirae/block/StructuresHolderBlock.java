/*
 * A plain holder block with no placement hook, only a property chain and a client render layer
 * call.
 */
package net.midelix.aquamirae.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;

public class StructuresHolderBlock extends Block {
	public StructuresHolderBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(1f).m_60955_());
	}

	/**
	 * Client-only. STRUCTURES_HOLDER must be registered in ObAquamiraeModBlocks before this is
	 * called.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(ObAquamiraeModBlocks.STRUCTURES_HOLDER.get(), RenderType.m_110463_());
	}
}
