/*
 * Replaces the block at (x, y, z) with the default state of Blocks.f_50016_. Then, on a
 * ServerLevel, it places one maze_11_48 template 11 blocks down in one of four corners, 20 blocks
 * off on x and z. Each Math.random() is a new draw, so each corner has a 0.5 × 0.5 = 25% chance.
 * The corners are NONE at x-20, z-20; CLOCKWISE_90 at x+20, z-20; CLOCKWISE_180 at x+20, z+20; and
 * COUNTERCLOCKWISE_90 at x-20, z+20.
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

public class IceMazeGround2PlaceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The block is replaced before any random draw, so this happens even when no template gets
		// placed.
		world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		if (Math.random() > 0.5) {
			if (Math.random() > 0.5) {
				{
					if (world instanceof ServerLevel _serverworld) {
						// A null template or a non-ServerLevel world leaves only the replaced
						// block, with no maze.
						StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_11_48")));
						if (template != null) {
							template.m_74536_(_serverworld, new BlockPos(x - 20, y - 11, z - 20), new BlockPos(x - 20, y - 11, z - 20),
									new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
						}
					}
				}
			} else {
				{
					if (world instanceof ServerLevel _serverworld) {
						StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_11_48")));
						if (template != null) {
							template.m_74536_(_serverworld, new BlockPos(x + 20, y - 11, z - 20), new BlockPos(x + 20, y - 11, z - 20),
									new StructurePlaceSettings().m_74379_(Rotation.CLOCKWISE_90).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
						}
					}
				}
			}
		} else if (Math.random() > 0.5) {
			{
				if (world instanceof ServerLevel _serverworld) {
					StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_11_48")));
					if (template != null) {
						template.m_74536_(_serverworld, new BlockPos(x + 20, y - 11, z + 20), new BlockPos(x + 20, y - 11, z + 20),
								new StructurePlaceSettings().m_74379_(Rotation.CLOCKWISE_180).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
					}
				}
			}
		} else {
			{
				if (world instanceof ServerLevel _serverworld) {
					StructureTemplate template = (_serverworld.m_8875_().m_74341_(new ResourceLocation("ob_aquamirae", "maze_11_48")));
					if (template != null) {
						template.m_74536_(_serverworld, new BlockPos(x - 20, y - 11, z + 20), new BlockPos(x - 20, y - 11, z + 20),
								new StructurePlaceSettings().m_74379_(Rotation.COUNTERCLOCKWISE_90).m_74377_(Mirror.NONE).m_74392_(false), _serverworld.f_46441_, 3);
					}
				}
			}
		}
	}
}
