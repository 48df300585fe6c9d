/*
 * Grants the ob_aquamirae:three_bolt_suit advancement to a server player whose HEAD slot holds
 * ThreeBoltItem.helmet, by passing each criterion it lists to func_192750_a.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.ThreeBoltItem;

@SuppressWarnings("unchecked")
public class ThreeBoltAdvProcedure {

    public static void executeProcedure(Map<String, Object> dependencies) {
        // A key mapped to null returns silently, and only a missing key is logged.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure ThreeBoltAdv!");
            return;
        }
        Entity entity = (Entity) dependencies.get("entity");
        // Non-living entities are compared through ItemStack.field_190927_a. Entities that pass
        // but are not players then stop at the ServerPlayerEntity test.
        if ((((entity instanceof LivingEntity)
                ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD)
                : ItemStack.field_190927_a)).func_77973_b() == ThreeBoltItem.helmet) {
            if (entity instanceof ServerPlayerEntity) {
                Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
                        .func_192778_a(new ResourceLocation("ob_aquamirae:three_bolt_suit"));
                AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
                // Skipped once func_192105_a is true, so a player who already has the advancement
                // costs only the lookup on each call.
                if (!_ap.func_192105_a()) {
                    for (String criteria : _ap.func_192107_d()) {
                        ((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
                    }
                }
            }
        }
    }
}
