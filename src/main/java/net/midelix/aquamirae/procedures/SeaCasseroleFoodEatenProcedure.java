/*
 * Returns on null and skips non-living entities; otherwise adds f_19608_ at amplifier 0, and
 * FoodsTest reads back exactly 1200 ticks after one serving.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Water breathing for 1200 ticks.
 */
public class SeaCasseroleFoodEatenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity)
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 1200, 0));
	}
}
