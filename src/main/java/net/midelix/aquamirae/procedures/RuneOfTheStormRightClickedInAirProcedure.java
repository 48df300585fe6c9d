/*
 * Handles a right-click with the rune by checking the stack that the messages call the second
 * hand, read through func_184592_cb when the entity is a LivingEntity. Four cases are tried in
 * order: an item in the forge:chestplate tag, Items.field_151153_ao, the item of
 * Blocks.field_150350_a, and anything else. The first case renames an unenchanted stack, enchants
 * it with NeptunesMercyEnchantment at level 1 and takes a rune. The second grants an advancement
 * and replaces the main-hand stack. The last two only send chat lines.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.enchantment.NeptunesMercyEnchantment;
import net.midelix.aquamirae.item.RuneOfTheStormItem;

public class RuneOfTheStormRightClickedInAirProcedure {

	/**
	 * Each held-stack lookup below re-evaluates the same conditional expression rather than
	 * caching it, so later lookups see changes made by earlier steps.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A key mapped to null returns silently; only a key absent from the map logs the
			// warning.
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure RuneOfTheStormRightClickedInAir!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The tag named forge:chestplate is looked up and tested against the held stack's item. A
		// non-living entity is tested with ItemStack.field_190927_a instead.
		if (ItemTags.func_199903_a().func_241834_b(new ResourceLocation(("forge:chestplate"))).func_230235_a_(((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b())) {
			// Only a stack for which func_77948_v returns false gets enchanted. Otherwise the else
			// branch tells the player the item already has an enchantment.
			if (!((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77948_v()) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
				// These lines are sent before the rename below, so the first one shows the stack's
				// name as it was. Each send needs a PlayerEntity and a false result from
				// func_201670_d.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("?" + " " + (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_200301_q().getString() + "\u00A76" + " was reinforced with"))), (false));
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A76" + "    " + "a legendary enchantment!")), (false));
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7f" + "    " + "Neptune's Mercy can keep you from dying,")), (false));
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7f" + "    " + "but the enchanted item breaks quickly")), (false));
				((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_200302_a((new StringTextComponent(

						"\u00A7f" + "?" + " " + "\u00A7d" + ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
								.func_200301_q().getString())));
				((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77966_a(NeptunesMercyEnchantment.enchantment, (int) 1);
				// Removes the rune with a predicate that matches by item identity against
				// RuneOfTheStormItem.block and a count argument of 1.
				if (entity instanceof PlayerEntity) {
					ItemStack _stktoremove = new ItemStack(RuneOfTheStormItem.block);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) (1), ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
			} else if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("?" + " " + (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_200301_q().getString() + "\u00A7c" + " "
						+ "already has an enchantment!"))), (false));
		} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == Items.field_151153_ao) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// For a server player, the advancement ob_aquamirae:deleted_mod_element is loaded. If
			// func_192105_a on its progress is false, every criterion name from func_192107_d is
			// passed to func_192750_a.
			if (entity instanceof ServerPlayerEntity) {
				Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK().func_192778_a(new ResourceLocation("ob_aquamirae:deleted_mod_element"));
				AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
				if (!_ap.func_192105_a()) {
					for (String _criterion : _ap.func_192107_d())
						((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, _criterion);
				}
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("?" + " " + (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_200301_q().getString() + "\u00A76" + " was enchanted!"))), (false));
			if (entity instanceof PlayerEntity) {
				ItemStack _stktoremove = new ItemStack(Items.field_151153_ao);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) (1), ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			// A new Items.field_196100_at stack with count 1 replaces whatever was in the main
			// hand. For a server player, func_70296_d is then called on the inventory.
			if (entity instanceof LivingEntity) {
				ItemStack _setstack = new ItemStack(Items.field_196100_at);
				_setstack.func_190920_e((int) (1));
				((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
		} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
			// Reached when the held item equals the item of Blocks.field_150350_a. Any other item
			// falls through to the can't-be-enchanted message.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("?" + " " + "\u00A7cTake the item you wand to enchant")), (false));
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7c" + "    " + "in the second hand!")), (false));
		} else if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent((
					"?" + " " + ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_200301_q().getString() + "\u00A7c" + " " + "can't be enchanted with this rune!")),
					(false));
	}

}
