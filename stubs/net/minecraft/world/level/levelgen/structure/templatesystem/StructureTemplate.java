// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a structure template; placing it records the placement
// in the server level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
	private final ResourceLocation id;

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
	}

	public boolean m_74536_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
		level.m_6018_().placedStructures.add(new ServerLevel.PlacedStructure(id, pos, settings.m_74404_(), settings.m_74401_()));
		// Always true here; the game's returns false for a template without blocks.
		return true;
	}
}
