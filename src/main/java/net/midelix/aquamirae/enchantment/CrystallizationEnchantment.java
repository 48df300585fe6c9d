/*
 * Defines a very rare enchantment in the chest-armor category for whatever slots the caller
 * passes. Every override returns a constant, and isAllowedOnBooks reports false.
 */
package net.midelix.aquamirae.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CrystallizationEnchantment extends Enchantment {
        /**
         * The slots are passed straight to Enchantment; an empty array means no slots are given.
         */
        public CrystallizationEnchantment(EquipmentSlot... slots) {
            super(Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, slots);
        }

        @Override
        public int m_44702_() {
            return 1;
        }

        @Override
        public int m_6586_() {
            return 1;
        }

        @Override
        public boolean m_6591_() {
            return true;
        }

        @Override
        public boolean m_6589_() {
            return false;
        }

        @Override
        public boolean isAllowedOnBooks() {
            return false;
        }

        @Override
        public boolean m_6594_() {
            return false;
        }

        @Override
        public boolean m_6592_() {
            return false;
        }
}
