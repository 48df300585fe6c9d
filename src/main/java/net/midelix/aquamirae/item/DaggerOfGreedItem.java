/*
 * Sword on a custom anonymous tier, with two additions. After each hit it runs
 * DaggerOfGreedAttackProcedure on the target, and its tooltip switches between a collapsed and an
 * expanded form.
 */
package net.midelix.aquamirae.item;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.DaggerOfGreedAttackProcedure;

/**
 * Sword whose hits on greedy entities take 1000 durability each, so its tier allows only a few.
 */
public class DaggerOfGreedItem extends SwordItem {
	public DaggerOfGreedItem() {
		// The SwordItem arguments 3 and -2f add to the tier's damage bonus and to the player's
		// base attack speed of 4, giving 2 attacks per second.
		super(new Tier() {
			public int m_6609_() {
				return 4000;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 1f;
			}

			public int m_6604_() {
				return 2;
			}

			public int m_6601_() {
				return 22;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43927_();
			}
		}, 3, -2f, new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The parent result is kept and returned unchanged, so the procedure cannot alter whether
		// the hit counts.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// The level and position come from the target entity, not from the attacker.
		DaggerOfGreedAttackProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, sourceentity, itemstack);
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// When Screen.m_96638_() is true, the expanded lines follow a collapse hint; otherwise
		// only the expand hint is shown.
		if (Screen.m_96638_()) {
			list.add(new TranslatableComponent("tooltip.collapse"));
			// Each line resolves both keys to strings right away and joins them, for example the
			// icon.stick text followed by the ability.attack text, so it is fixed to the language
			// active at that moment.
			list.add(new TextComponent(new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.attack").getString()));
			list.add(new TextComponent(new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.dagger_of_greed").getString()));
		} else {
			list.add(new TranslatableComponent("tooltip.expand"));
		}
	}
}
