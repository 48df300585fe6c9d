/*
 * Monster that runs MawUpdateProcedure on itself after each inherited m_6075_ update. Unlike
 * Cornelia's procedure, this one receives only the entity.
 */
package net.midelix.aquamirae.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.midelix.aquamirae.procedures.MawUpdateProcedure;

public class MawEntity extends Monster {
	public MawEntity(EntityType<MawEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		MawUpdateProcedure.execute(this);
	}
}
