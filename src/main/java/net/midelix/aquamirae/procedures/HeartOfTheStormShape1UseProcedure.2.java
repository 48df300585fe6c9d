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

public class HeartOfTheStormShape1UseProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure HeartOfTheStormShape1Use!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Runs before any check, so it happens even when the enchanting below is refused.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
		// Only a SwordItem from func_184592_cb qualifies. Any other item, or a non-living entity,
		// reaches info.enchant_fail.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() instanceof SwordItem) {
			// Proceeds only when func_77506_a returns 0 for PiercingStrikeEnchantment. Any other
			// value sends info.enchant_fail.
			if ((EnchantmentHelper.func_77506_a(PiercingStrikeEnchantment.enchantment,
					((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)) == 0)) {
				{
					Entity _ent = entity;
					// Skipped when field_72995_K is true or when there is no server, so the sound
					// comes from the server side only.
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"playsound minecraft:block.enchantment_table.use player @a ~ ~ ~ 1 1 0");
					}
				}
				// The message joins info.icon, the stack's current func_200301_q text,
				// info.enchant and the enchantment name. The empty "" pieces add nothing.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(
									new TranslationTextComponent("info.icon").getString()
											+ "" + ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
													.func_200301_q().getString()
											+ "" + new TranslationTextComponent("info.enchant").getString()
											+ "" + new TranslationTextComponent("enchantment.ob_aquamirae.piercing_strike").getString()),
							(false));
				}
				((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_200302_a(
						new StringTextComponent("\u00A7d"
								+ ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
										.func_200301_q().getString()));
				((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
						.func_77966_a(PiercingStrikeEnchantment.enchantment, (int) 1);
				// The name is changed and the enchantment added before this step. A non-player
				// entity still gets both, and nothing is passed to func_234564_a_ for it.
				if (entity instanceof PlayerEntity) {
					// The predicate compares items only, so any stack of
					// HeartOfTheStormShape1Item.block matches; the count is 1.
					ItemStack _setstack = new ItemStack(HeartOfTheStormShape1Item.block);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(), 1,
							((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(new TranslationTextComponent("info.enchant_fail").getString()), (false));
				}
			}
		} else {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent(new TranslationTextComponent("info.enchant_fail").getString()), (false));
			}
		}
	}

}
