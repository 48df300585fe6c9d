/*
 * Sends a player a line showing the fin cutter damage value, worked out from the gap between the
 * entity's func_110138_aP and func_110143_aJ. Holding FinCutterItem.block in both the
 * func_184614_ca and func_184592_cb stacks doubles the gap and raises its cap from 10 to 20. The
 * value 3 is added in either case.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.FinCutterItem;

public class FinCutterHandProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure FinCutterHand!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Both stacks must hold FinCutterItem.block; for a non-living entity the empty stack is
		// compared instead, so the else branch runs. Example: a gap of 4.5 gives floor(9) = 9,
		// shown as 12; a gap of 12 gives 24, capped at 20 and shown as 23.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == FinCutterItem.block
				&& (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == FinCutterItem.block) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(new TranslationTextComponent("fin_cutter_damage").getString() + ""
						+ (3 + ((Math.floor(((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1))
								* 2.0F) < 20.0) ? Math.floor(((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1))
								* 2.0F) : 20))), (true));
		} else {
			// With one fin cutter or none, the gap is floored and capped at 10: a gap of 4.5 shows
			// 7 and a gap of 15 shows 13.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(new TranslationTextComponent("fin_cutter_damage").getString() + ""
						+ (3
						+ (Math.floor((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1)) < 10.0
						? Math.floor((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1))
						: 10))), (true));
		}
	}
}
