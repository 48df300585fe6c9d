/*
 * Registers a very rare main-hand weapon enchantment through the mod's element system.
 * initElements queues a supplier that builds the enchantment and names it piercing_strike. Forge's
 * ObjectHolder later injects the registered instance into the static field, which stays null until
 * then, so readers must not use it before registration.
 */
package net.midelix.aquamirae.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ObjectHolder;
import net.midelix.aquamirae.ObAquamiraeModElements;

@ObAquamiraeModElements.ModElement.Tag
public class PiercingStrikeEnchantment extends ObAquamiraeModElements.ModElement {
    @ObjectHolder("ob_aquamirae:piercing_strike")
    public static final Enchantment enchantment = null;

    public PiercingStrikeEnchantment(ObAquamiraeModElements instance) {
        super(instance, 200);
    }

    @Override
    public void initElements() {
        // The supplier defers construction until the element system calls it. The registry name is
        // set here, and the ObjectHolder key expects that name under ob_aquamirae.
        elements.enchantments.add(() -> new CustomEnchantment(EquipmentSlotType.MAINHAND).setRegistryName("piercing_strike"));
    }

    public static class CustomEnchantment extends Enchantment {
        public CustomEnchantment(EquipmentSlotType... slots) {
            // The slots given by the caller are passed through unchanged; this element passes only
            // MAINHAND.
            super(Rarity.VERY_RARE, EnchantmentType.WEAPON, slots);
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
        public int func_77318_a(int level, DamageSource source) {
            // The result is linear in level and ignores source; for example, level 1 gives 1 and
            // level 3 gives 3.
            return level * 1;
        }

        @Override
        public boolean func_185261_e() {
            return true;
        }

        @Override
        public boolean func_190936_d() {
            return false;
        }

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
