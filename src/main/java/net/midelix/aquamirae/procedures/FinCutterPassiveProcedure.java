/*
 * Grants FURY to a LivingEntity whose m_21205_ stack holds FIN_CUTTER, but only when m_21233_
 * minus m_21223_ is at least 2. The effect gets stronger as that gap grows.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModMobEffects;

public class FinCutterPassiveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == ObAquamiraeModItems.FIN_CUTTER.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) >= 2
				&& entity instanceof LivingEntity _entity)
			_entity.m_7292_(new MobEffectInstance(ObAquamiraeModMobEffects.FURY.get(), 10,
					(int) (Math.floor(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) * 0.5) - 1 < 10
							? Math.floor(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) * 0.5) - 1
							: 9),
					false, false));
	}
}
