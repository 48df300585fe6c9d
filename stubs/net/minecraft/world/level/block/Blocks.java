// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the vanilla blocks the code names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", Material.f_76296_);
	public static final Block f_49990_ = register("water", Material.f_76305_);
	/** SNOW, the snow layer. */
	public static final Block f_50125_ = register("snow", Material.f_76317_);
	/** STONE (name not known for certain). */
	public static final Block f_50069_ = register("stone", Material.f_76278_);

	private static Block register(String name, Material material) {
		Block block = new Block(BlockBehaviour.Properties.m_60939_(material)).setRegistryName(name);
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
