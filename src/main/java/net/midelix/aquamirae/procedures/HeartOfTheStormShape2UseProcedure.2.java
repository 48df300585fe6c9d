package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.enchantment.CrystallizationEnchantment;
import net.midelix.aquamirae.item.HeartOfTheStormShape2Item;

public class HeartOfTheStormShape2UseProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure HeartOfTheStormShape2Use!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Runs before any check, so it happens even when the enchanting below is refused.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
		// Any CHEST item except the item of Blocks.field_150350_a qualifies. There is no type
		// check here, unlike the SwordItem check in the Shape1 procedure.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a)
				.func_77973_b() != Blocks.field_150350_a.func_199767_j()) {
			// Proceeds only when func_77506_a returns 0 for CrystallizationEnchantment on the
			// CHEST stack. Otherwise info.enchant_fail is sent.
			if ((EnchantmentHelper.func_77506_a(CrystallizationEnchantment.enchantment,
					((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a)) == 0)) {
				{
					Entity _ent = entity;
					// Skipped when field_72995_K is true or when func_73046_m is null.
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"playsound minecraft:block.enchantment_table.use player @a ~ ~ ~ 1 1 0");
					}
				}
				// Same message layout as Shape1, but it names the CHEST stack and crystallization.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							new TranslationTextComponent("info.icon").getString() + ""
									+ ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST)
											: ItemStack.field_190927_a).func_200301_q().getString()
									+ "" + new TranslationTextComponent("info.enchant").getString() + ""
									+ new TranslationTextComponent("enchantment.ob_aquamirae.crystallization").getString()),
							(false));
				}
				((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a)
						.func_200302_a(new StringTextComponent("\u00A7d"
								+ ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST)
										: ItemStack.field_190927_a).func_200301_q().getString()));
				((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a)
						.func_77966_a(CrystallizationEnchantment.enchantment, (int) 1);
				if (entity instanceof PlayerEntity) {
					// The predicate matches any stack of HeartOfTheStormShape2Item.block by item;
					// the count is 1.
					ItemStack _setstack = new ItemStack(HeartOfTheStormShape2Item.block);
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
