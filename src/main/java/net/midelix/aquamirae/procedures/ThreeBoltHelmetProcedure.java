/*
 * Answers whether the entity's HEAD slot holds ThreeBoltItem.helmet, and returns false when the
 * entity dependency is absent or null.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.ThreeBoltItem;

public class ThreeBoltHelmetProcedure {

    public static boolean executeProcedure(Map<String, Object> dependencies) {
        // Only an absent key is logged; a key mapped to null also yields false, but without a
        // warning.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure ThreeBoltHelmet!");
            return false;
        }
        Entity entity = (Entity) dependencies.get("entity");
        // Non-living entities are compared through ItemStack.field_190927_a instead of a slot
        // lookup.
        return ((((entity instanceof LivingEntity) ?
                ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD) :
                ItemStack.field_190927_a)).func_77973_b() == ThreeBoltItem.helmet);
    }
}
