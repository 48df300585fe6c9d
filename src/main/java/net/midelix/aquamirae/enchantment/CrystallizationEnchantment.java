package net.midelix.aquamirae.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ObjectHolder;
import net.midelix.aquamirae.ObAquamiraeModElements;

@ObAquamiraeModElements.ModElement.Tag
public class CrystallizationEnchantment extends ObAquamiraeModElements.ModElement {
    /**
     * Stays null until the registry injects the entry registered as crystallization.
     */
    @ObjectHolder("ob_aquamirae:crystallization")
    public static final Enchantment enchantment = null;

    public CrystallizationEnchantment(ObAquamiraeModElements instance) {
        super(instance, 188);
    }

    @Override
    public void initElements() {
        // The registry name must match the ObjectHolder path, or the field stays null.
        elements.enchantments.add(() -> new CustomEnchantment(EquipmentSlotType.MAINHAND).setRegistryName("crystallization"));
    }

    public static class CustomEnchantment extends Enchantment {
        public CustomEnchantment(EquipmentSlotType... slots) {
            // Registered with category ARMOR_CHEST and slot MAINHAND.
            super(Rarity.VERY_RARE, EnchantmentType.ARMOR_CHEST, slots);
        }

        @Override
        public int func_77319_d() {
            return 1;
        }

        @Override
        public int func_77325_b() {
            return 1;
        }

        @Override
        public boolean func_185261_e() {
            return true;
        }

        @Override
        public boolean func_190936_d() {
            return false;
        }

        /**
         * Forge hook: returning false keeps this enchantment off enchanted books.
         */
        @Override
        public boolean isAllowedOnBooks() {
            return false;
        }

        @Override
        public boolean func_230310_i_() {
            return false;
        }

        @Override
        public boolean func_230309_h_() {
            return false;
        }
    }
}
