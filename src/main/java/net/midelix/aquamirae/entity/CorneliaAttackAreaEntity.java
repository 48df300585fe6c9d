/*
 * Behaviourless Mob subclass whose constructor only forwards type and level. The entity registry
 * gives it Mob's default attributes rather than Monster's.
 */
package net.midelix.aquamirae.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Spawned by CorneliaUpdateProcedure at the position of Cornelia's target. It is a plain Mob
 * rather than a Monster.
 */
public class CorneliaAttackAreaEntity extends Mob {
	public CorneliaAttackAreaEntity(EntityType<CorneliaAttackAreaEntity> type, Level world) {
		super(type, world);
	}
}
