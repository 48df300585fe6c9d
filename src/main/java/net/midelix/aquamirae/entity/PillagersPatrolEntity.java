/*
 * Behaviourless Monster subclass, registered as MISC and drawn by PillagersPatrolRenderer with a
 * slime model.
 */
package net.midelix.aquamirae.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class PillagersPatrolEntity extends Monster {
	public PillagersPatrolEntity(EntityType<PillagersPatrolEntity> type, Level world) {
		super(type, world);
	}
}
