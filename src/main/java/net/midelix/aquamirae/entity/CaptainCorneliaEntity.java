/*
 * Monster whose m_6075_ override adds one step, passing the entity's level field and the entity
 * itself to CorneliaUpdateProcedure.
 */
package net.midelix.aquamirae.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.midelix.aquamirae.procedures.CorneliaUpdateProcedure;

/**
 * All of Cornelia's own behaviour lives in CorneliaUpdateProcedure, which runs after the parent's
 * per-tick update.
 */
public class CaptainCorneliaEntity extends Monster {
	public CaptainCorneliaEntity(EntityType<CaptainCorneliaEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// The parent call stays first, so the inherited mob processing has already run when the
		// custom step acts.
		super.m_6075_();
		CorneliaUpdateProcedure.execute(this.f_19853_, this);
	}
}
