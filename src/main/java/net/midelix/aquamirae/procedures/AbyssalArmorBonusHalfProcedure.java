/*
 * Recounts the worn abyssal pieces on every call and reapplies the effect while there are enough.
 * Nothing is removed here, so once the count drops the effect simply runs out.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.midelix.aquamirae.item.AbyssalItem;

/**
 * Half-set bonus: with two or more abyssal pieces worn, night vision for the next 220 ticks, so it
 * never flickers while the set stays on.
 */
public class AbyssalArmorBonusHalfProcedure {
	public static void execute(Entity entity) {
		// Entities that are not living have no armour slots, so they are skipped.
		if (!(entity instanceof LivingEntity _entity))
			return;
		int pieces = 0;
		// Only the four armour slots are checked, so an AbyssalItem held in either hand never
		// counts.
		for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
			if (_entity.m_6844_(slot).m_41720_() instanceof AbyssalItem)
				pieces++;
		// The chestplate alone counts 1 and gives nothing, and adding the helmet makes 2, as
		// GearTest checks. The false, false arguments make the instance non-ambient with hidden
		// particles.
		if (pieces >= 2)
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
	}
}
