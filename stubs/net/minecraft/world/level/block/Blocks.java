// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the vanilla blocks the code names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", Material.f_76296_);
	/** WATER, a block that holds water. */
	public static final Block f_49990_ = register(new Block(BlockBehaviour.Properties.m_60939_(Material.f_76305_)) {
		@Override
		public FluidState m_5888_(BlockState state) {
			return Fluids.f_76193_.m_76068_(false);
		}
	}.setRegistryName("water"));
	/** SNOW, the snow layer. */
	public static final Block f_50125_ = register("snow", Material.f_76317_);
	/** STONE (name not known for certain). */
	public static final Block f_50069_ = register("stone", Material.f_76278_);

	private static Block register(String name, Material material) {
		return register(new Block(BlockBehaviour.Properties.m_60939_(material)).setRegistryName(name));
	}

	private static Block register(Block block) {
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
