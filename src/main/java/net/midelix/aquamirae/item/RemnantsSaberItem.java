/*
 * Sword with the same tier values and attack modifiers as FinCutterItem, except 1800 in place of
 * 1500 and a different repair stack. An m_6883_ override passes the holder to
 * RemnantsSaberHandProcedure.
 */
package net.midelix.aquamirae.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.RemnantsSaberHandProcedure;

public class RemnantsSaberItem extends SwordItem {
	public RemnantsSaberItem() {
		// The SwordItem arguments 3 and -2.4f give 1.6 attacks per second from the base speed of
		// 4.
		super(new Tier() {
			public int m_6609_() {
				return 1800;
			}

			public float m_6624_() {
				return 6f;
			}

			public float m_6631_() {
				return 2f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 14;
			}

			public Ingredient m_6282_() {
				// Repaired with SHIP_GRAVEYARD_ECHO, resolved through get() only when the
				// ingredient is requested.
				return Ingredient.m_43927_(new ItemStack(ObAquamiraeModItems.SHIP_GRAVEYARD_ECHO.get()));
			}
		}, 3, -2.4f, new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB));
	}

	/**
	 * Runs the passive only while the saber is the selected stack.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Only the entity reaches the procedure, so it cannot tell which slot or stack it was
		// called for.
		if (selected)
			RemnantsSaberHandProcedure.execute(entity);
	}
}
