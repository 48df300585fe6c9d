/*
 * Returns on null and skips non-living entities; otherwise adds f_19612_ at amplifier 0, and
 * FoodsTest eats one bones item and reads back exactly 200 ticks.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Bones leave the eater hungry: hunger for 200 ticks.
 */
public class SpinefishBonesEatenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity)
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 0));
	}
}
