/*
 * When a LivingEntity's m_21205_ stack is REMNANTS_SABER and m_20071_() is true, applies
 * POWER_OF_THE_DEPTHS at amplifier 0 for 10 ticks, with both boolean flags false. The short
 * duration runs out unless execute is called again.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModMobEffects;

public class RemnantsSaberHandProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == ObAquamiraeModItems.REMNANTS_SABER.get()
				&& (entity.m_20071_())) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(ObAquamiraeModMobEffects.POWER_OF_THE_DEPTHS.get(), 10, 0, false, false));
		}
	}
}
