/*
 * Replaces the block at (x, y, z) with the default state of Blocks.f_50016_. Then, on a
 * ServerLevel, it stamps ob_aquamirae maze templates around that point. Each maze_6_20 copy sits
 * 20 blocks off on both x and z and 6 blocks down, with a rotation tied to its corner. A rare
 * branch also adds maze_spiral_1_12. Every Math.random() call is a fresh draw, so the
 * probabilities multiply down the else-if chain.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class IceMazeGround1PlaceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		// About 5% of the time this places both z-20 maze_6_20 pieces (NONE at x-20, CLOCKWISE_90
		// at x+20). It also places maze_spiral_1_12 at offset -12, -1, -12.
		if (Math.random() > 0.95) {
			{
				if (world instanceof ServerLevel _serverworld) {
					// If the template lookup returns null, only this piece is skipped. On a
					// non-ServerLevel world nothing is placed, although the block at (x, y, z) was
					// already replaced.
					StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_6_20")));
					if (template != null) {
						template.m_74536_(_serverworld, new BlockPos(x - 20, y - 6, z - 20), new BlockPos(x - 20, y - 6, z - 20),
								new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
					}
				}
			}
			{
				if (world instanceof ServerLevel _serverworld) {
					StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_6_20")));
					if (template != null) {
						template.m_74536_(_serverworld, new BlockPos(x + 20, y - 6, z - 20), new BlockPos(x + 20, y - 6, z - 20),
								new StructurePlaceSettings().m_74379_(Rotation.CLOCKWISE_90).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
					}
				}
			}
			{
				if (world instanceof ServerLevel _serverworld) {
					StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_spiral_1_12")));
					if (template != null) {
						template.m_74536_(_serverworld, new BlockPos(x - 12, y - 1, z - 12), new BlockPos(x - 12, y - 1, z - 12),
								new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
					}
				}
			}
		} else if (Math.random() > 0.5) {
			if (Math.random() > 0.5) {
				{
					if (world instanceof ServerLevel _serverworld) {
						StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_6_20")));
						if (template != null) {
							template.m_74536_(_serverworld, new BlockPos(x - 20, y - 6, z - 20), new BlockPos(x - 20, y - 6, z - 20),
									new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
						}
					}
				}
			} else {
				{
					if (world instanceof ServerLevel _serverworld) {
						StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_6_20")));
						if (template != null) {
							template.m_74536_(_serverworld, new BlockPos(x + 20, y - 6, z - 20), new BlockPos(x + 20, y - 6, z - 20),
									new StructurePlaceSettings().m_74379_(Rotation.CLOCKWISE_90).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
						}
					}
				}
			}
		} else if (Math.random() > 0.5) {
			{
				if (world instanceof ServerLevel _serverworld) {
					StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_6_20")));
					if (template != null) {
						template.m_74536_(_serverworld, new BlockPos(x + 20, y - 6, z + 20), new BlockPos(x + 20, y - 6, z + 20),
								new StructurePlaceSettings().m_74379_(Rotation.CLOCKWISE_180).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
					}
				}
			}
		} else {
			{
				if (world instanceof ServerLevel _serverworld) {
					StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_6_20")));
					if (template != null) {
						template.m_74536_(_serverworld, new BlockPos(x - 20, y - 6, z + 20), new BlockPos(x - 20, y - 6, z + 20),
								new StructurePlaceSettings().m_74379_(Rotation.COUNTERCLOCKWISE_90).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
					}
				}
			}
		}
	}
}
