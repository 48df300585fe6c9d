/*
 * A harmful effect whose per-tick hook passes the entity and its level (entity.f_19853_) to
 * CrystallizationActiveProcedure, which holds all the behaviour; m_6584_ returns true for any
 * duration or amplifier, so that hook is never skipped.
 */
package net.midelix.aquamirae.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.midelix.aquamirae.procedures.CrystallizationActiveProcedure;

public class CrystallizationMobEffect extends MobEffect {
	public CrystallizationMobEffect() {
		super(MobEffectCategory.HARMFUL, -6684673);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CrystallizationActiveProcedure.execute(entity.f_19853_, entity);
	}

	/** Every tick, so the procedure sees each of the last ten. */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
