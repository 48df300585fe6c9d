/*
 * Monster subclass with no added behaviour, registered in the MISC category with Monster's default
 * attributes.
 */
package net.midelix.aquamirae.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class MazeStructureGeneratorEntity extends Monster {
	public MazeStructureGeneratorEntity(EntityType<MazeStructureGeneratorEntity> type, Level world) {
		super(type, world);
	}
}
