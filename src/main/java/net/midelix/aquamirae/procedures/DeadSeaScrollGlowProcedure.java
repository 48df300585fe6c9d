/*
 * Returns true only for a living entity whose m_21205_ stack holds DEAD_SEA_SCROLL; null gives
 * false, and a non-living entity is checked against ItemStack.f_41583_ instead.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.midelix.aquamirae.init.ObAquamiraeModItems;

public class DeadSeaScrollGlowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == ObAquamiraeModItems.DEAD_SEA_SCROLL.get();
	}
}
