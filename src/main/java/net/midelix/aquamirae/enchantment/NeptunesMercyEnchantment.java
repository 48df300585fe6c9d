/*
 * Defines a rare enchantment whose only setup is its category and slot array. It adds no override
 * of its own.
 */
package net.midelix.aquamirae.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Goes on chest armour, the slot NeptunesMercyEffectProcedure reads.
 */
public class NeptunesMercyEnchantment extends Enchantment {
	public NeptunesMercyEnchantment() {
		super(Rarity.RARE, EnchantmentCategory.ARMOR_CHEST, new EquipmentSlot[]{EquipmentSlot.CHEST});
	}
}
