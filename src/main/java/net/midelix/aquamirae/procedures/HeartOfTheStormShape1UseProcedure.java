/*
 * Handles a use of the first Heart of the Storm shape. The user swings the main hand. If the
 * offhand holds a sword without Piercing Strike, that sword gains the enchantment at level 1, its
 * name gets a color prefix, and a player loses one Heart of the Storm item. Otherwise players on
 * the server side get only a failure message.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.enchantment.PiercingStrikeEnchantment;
import net.midelix.aquamirae.item.HeartOfTheStormShape1Item;

/**
 * Has no state; all work runs through the static entry point, which reads its input from the
 * passed map.
 */
public class HeartOfTheStormShape1UseProcedure {
    public HeartOfTheStormShape1UseProcedure() {
    }

    /**
     * Expects the using entity under the key "entity". A missing key logs a warning, while a key
     * mapped to null returns without a word.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity")) {
                ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure HeartOfTheStormShape1Use!");
            }

        } else {
            Entity entity = (Entity)dependencies.get("entity");
            // The swing comes before any check, so it plays even when the enchanting fails.
            if (entity instanceof LivingEntity) {
                ((LivingEntity)entity).func_226292_a_(Hand.MAIN_HAND, true);
            }

            // The offhand item must be a sword without Piercing Strike
            if ((entity instanceof LivingEntity ? ((LivingEntity)entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() instanceof SwordItem) {
                // A level of 0 means the sword still lacks Piercing Strike. Any higher level takes
                // the failure branch, so a sword is never enchanted twice here.
                if (EnchantmentHelper.func_77506_a(PiercingStrikeEnchantment.enchantment, entity instanceof LivingEntity ? ((LivingEntity)entity).func_184592_cb() : ItemStack.field_190927_a) == 0) {
                    Entity _ent = entity;
                    // Runs only on the logical server, issuing the sound command at the entity's
                    // position at permission level 4 with feedback turned off.
                    if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
                        _ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "playsound minecraft:block.enchantment_table.use player @a ~ ~ ~ 1 1 0");
                    }

                    // The message is read from the offhand name before the rename that follows, so
                    // the chat line shows the untinted name; the pieces are joined with no
                    // separators.
                    if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
                        boolean actionBar = false;
                        PlayerEntity player = (PlayerEntity)entity;
                        String icon = (new TranslationTextComponent("info.icon")).getString();
                        player.func_146105_b(new StringTextComponent(icon + "" + (entity instanceof LivingEntity ? ((LivingEntity)entity).func_184592_cb() : ItemStack.field_190927_a).func_200301_q().getString() + "" + (new TranslationTextComponent("info.enchant")).getString() + "" + (new TranslationTextComponent("enchantment.ob_aquamirae.piercing_strike")).getString()), actionBar);
                    }

                    (entity instanceof LivingEntity ? ((LivingEntity)entity).func_184592_cb() : ItemStack.field_190927_a).func_200302_a(new StringTextComponent("§d" + (entity instanceof LivingEntity ? ((LivingEntity)entity).func_184592_cb() : ItemStack.field_190927_a).func_200301_q().getString()));
                    (entity instanceof LivingEntity ? ((LivingEntity)entity).func_184592_cb() : ItemStack.field_190927_a).func_77966_a(PiercingStrikeEnchantment.enchantment, 1);
                    // Only players pay for the enchantment; any other living entity keeps its
                    // item.
                    if (entity instanceof PlayerEntity) {
                        ItemStack _setstack = new ItemStack(HeartOfTheStormShape1Item.block);
                        ((PlayerEntity)entity).field_71071_by.func_234564_a_((p) -> {
                            // Matches by item type alone, and the count of 1 removes a single
                            // item.
                            return _setstack.func_77973_b() == p.func_77973_b();
                        }, 1, ((PlayerEntity)entity).field_71069_bz.func_234641_j_());
                    }
                } else if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
                    ((PlayerEntity)entity).func_146105_b(new StringTextComponent((new TranslationTextComponent("info.enchant_fail")).getString()), false);
                }
            } else if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
                ((PlayerEntity)entity).func_146105_b(new StringTextComponent((new TranslationTextComponent("info.enchant_fail")).getString()), false);
            }

        }
    }
}
