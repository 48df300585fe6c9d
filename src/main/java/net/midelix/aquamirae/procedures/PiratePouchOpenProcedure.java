/*
 * Consumes one item from the entity's m_21205_ stack. It then builds and runs a /give command for
 * a random leather armor piece with a translated name, a random colour and two attribute
 * modifiers. Rounded random draws pick the armor slot and the set; the set decides the name key
 * and the second modifier's attribute. A pouch sound for all players and the give command run only
 * where m_5776_() is false and m_20194_() is non-null.
 */
package net.midelix.aquamirae.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class PiratePouchOpenProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double randomItem = 0;
		double randomSet = 0;
		String commandTarget = "";
		String commandItem = "";
		String commandName = "";
		String commandAttribute1 = "";
		String commandAttribute2 = "";
		String itemColor = "";
		String itemSlot = "";
		String itemPart = "";
		String commandFinal = "";
		// A stack above one is reduced by one via m_41764_. A count of one or less is replaced
		// instead: a one-count stack of Blocks.f_50016_ goes into MAIN_HAND, and for a Player
		// m_150109_().m_6596_() is also called.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_() > 1) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41764_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_() - 1);
		} else {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(Blocks.f_50016_);
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		}
		if (entity instanceof LivingEntity _entity)
			_entity.m_21011_(InteractionHand.MAIN_HAND, true);
		// Rounding skews the draws. randomItem is 1 or 2 with chance 1/3 each, and 0 or 3 with 1/6
		// each. randomSet is 1 with chance 1/2, and 0 or 2 with 1/4 each.
		randomItem = Math.round(3 * Math.random());
		randomSet = Math.round(2 * Math.random());
		commandTarget = "/give @s ";
		// The green channel ranges from 100 to 200 over a fixed blue of 200. For example, r = 0.5
		// gives 150 × 256 + 200 = 38600, formatted with no fraction digits.
		itemColor = new DecimalFormat("#######").format((100 + 100 * Math.random()) * 256 + 200);
		if (randomItem == 1) {
			commandItem = "minecraft:leather_helmet";
			itemSlot = "head";
			itemPart = "hat";
			commandAttribute1 = "{Slot:\"" + itemSlot + "\", AttributeName:\"generic.armor\", Name:\"armor\", Amount:" + Math.round(1 + 2 * Math.random()) + ", Operation:0, UUID:[I; 234, 2, 1, 1]}";
		} else if (randomItem == 2) {
			commandItem = "minecraft:leather_chestplate";
			itemSlot = "chest";
			itemPart = "doublet";
			commandAttribute1 = "{Slot:\"" + itemSlot + "\", AttributeName:\"generic.armor\", Name:\"armor\", Amount:" + Math.round(3 + 2 * Math.random()) + ", Operation:0, UUID:[I; 234, 2, 1, 2]}";
		} else if (randomItem == 3) {
			commandItem = "minecraft:leather_leggings";
			itemSlot = "legs";
			itemPart = "pants";
			commandAttribute1 = "{Slot:\"" + itemSlot + "\", AttributeName:\"generic.armor\", Name:\"armor\", Amount:" + Math.round(2 + 2 * Math.random()) + ", Operation:0, UUID:[I; 234, 2, 1, 3]}";
		} else {
			commandItem = "minecraft:leather_boots";
			itemSlot = "feet";
			itemPart = "boots";
			commandAttribute1 = "{Slot:\"" + itemSlot + "\", AttributeName:\"generic.armor\", Name:\"armor\", Amount:" + Math.round(1 + 2 * Math.random()) + ", Operation:0, UUID:[I; 234, 2, 1, 4]}";
		}
		if (randomSet == 1) {
			commandName = "{display:{Name:'{\"text\":\"" + new TranslatableComponent("set.ob_aquamirae.dead_sea_" + itemPart).getString() + "\",\"italic\":\"false\"}', color:" + itemColor + "},"
					+ "AttributeModifiers:[";
			// Putting the rounded long after "0.0" yields 0.01 to 0.05; a roll of 3 writes
			// Amount:0.03. The last UUID int comes from world.m_8044_().
			commandAttribute2 = ",{Slot:\"" + itemSlot + "\", AttributeName:\"generic.attack_damage\", Name:\"attack_damage\", Amount:0.0" + Math.round(1 + 4 * Math.random()) + ", Operation:1, UUID:[I; 234, 1, 1, "
					+ world.m_8044_() + "]}";
		} else if (randomSet == 2) {
			commandName = "{display:{Name:'{\"text\":\"" + new TranslatableComponent("set.ob_aquamirae.twilight_grotto_" + itemPart).getString() + "\",\"italic\":\"false\"}', color:" + itemColor + "},"
					+ "AttributeModifiers:[";
			commandAttribute2 = ",{Slot:\"" + itemSlot + "\", AttributeName:\"generic.attack_speed\", Name:\"attack_speed\", Amount:0.0" + Math.round(1 + 4 * Math.random()) + ", Operation:1, UUID:[I; 234, 1, 1, "
					+ world.m_8044_() + "]}";
		} else {
			// randomSet 0 lands here, with chance 1/4.
			commandName = "{display:{Name:'{\"text\":\"" + new TranslatableComponent("set.ob_aquamirae.sea_trumps_" + itemPart).getString() + "\",\"italic\":\"false\"}', color:" + itemColor + "},"
					+ "AttributeModifiers:[";
			commandAttribute2 = ",{Slot:\"" + itemSlot + "\", AttributeName:\"generic.movement_speed\", Name:\"movement_speed\", Amount:0.0" + Math.round(1 + 4 * Math.random()) + ", Operation:1, UUID:[I; 234, 1, 1, "
					+ world.m_8044_() + "]}";
		}
		// commandName opens the compound and the AttributeModifiers list. Attribute 1 has no
		// leading comma and attribute 2 has one. The trailing ]} closes the list and the compound,
		// so this order must stay as it is.
		commandFinal = commandTarget + commandItem + commandName + commandAttribute1 + commandAttribute2 + "]}";
		if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
			entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
					("playsound ob_aquamirae:item.pouch.open player @a ~0.5 ~0.5 ~0.5 1 1 0"));
		if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
			entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
					commandFinal);
	}
}
