/*
 * Handles a hit on an entity whose type is tagged forge:ob_system/greed. It drops an
 * Items.f_42616_ at the given position, wears the itemstack through m_41629_ and adds extra drops
 * when the target's health is at or below zero. For types also tagged greed_bad it may give the
 * attacker a long effect.
 */
package net.midelix.aquamirae.procedures;

import java.util.Random;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DaggerOfGreedAttackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
		if (entity == null || sourceentity == null)
			return;
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("forge:ob_system/greed")))) {
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42616_));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			// When m_41629_(1000, ...) returns true, the stack is shrunk by one and m_41721_ is
			// set to 0.
			if (itemstack.m_41629_(1000, new Random(), null)) {
				itemstack.m_41774_(1);
				itemstack.m_41721_(0);
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) {
				// The bound is re-rolled on each check, so each extra drop needs a fresh draw
				// above its index: the first continues with chance 7/8, the second 6/8, and so on,
				// up to seven.
				for (int index0 = 0; index0 < (int) (Math.random() * 8); index0++) {
					if (world instanceof Level _level && !_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42616_));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
			if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("forge:ob_system/greed_bad")))) {
				// Math.random() * 2 > 1.9 holds when the draw exceeds 0.95, about 5 percent of
				// hits; the effect lasts 999999 ticks.
				if (Math.random() * 2 > 1.9) {
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 999999, 0));
				}
			}
		}
	}
}
