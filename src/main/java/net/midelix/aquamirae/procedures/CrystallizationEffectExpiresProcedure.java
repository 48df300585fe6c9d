/*
 * Reads the entity from a dependency map, then calls func_195061_cb on it and deals 999 damage
 * from DamageSource.field_76376_m. If either stack read through func_184614_ca or func_184592_cb
 * holds the item Items.field_190929_cY, nothing more is done. Otherwise it also applies the
 * crystallization effect for 20 ticks at amplifier 1 before dealing the damage.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.potion.CrystallizationEffectPotionEffect;

public class CrystallizationEffectExpiresProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, but a key present with a null value returns silently; both
		// cases skip the procedure.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure CrystallizationEffectExpires!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A non-living entity uses ItemStack.field_190927_a on both sides, so for it the branch
		// depends only on that stack's item.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Items.field_190929_cY
				|| ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == Items.field_190929_cY) {
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_195061_cb();
			}
			entity.func_70097_a(DamageSource.field_76376_m, 999);
		} else {
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_195061_cb();
			}
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_195064_c(new EffectInstance(CrystallizationEffectPotionEffect.potion, (int) 20, (int) 1));
			}
			// Both branches end with this same damage call; they differ only in the added effect.
			entity.func_70097_a(DamageSource.field_76376_m, 999);
		}
	}
}
