/*
 * A sword item whose stats come from an anonymous Tier of constant values, and whose hit handling
 * runs DividerAttackProcedure after the normal SwordItem behaviour. The constructor passes that
 * Tier to SwordItem with 3 and -2.6f as its damage and attack-speed modifiers, and places the item
 * in TAB_AQUAMIRAE_TAB. The tooltip override shows either a short expand hint or a collapse hint
 * followed by ability lines, and Screen.m_96638_() decides which.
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
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.DividerAttackProcedure;

public class DividerItem extends SwordItem {
	public DividerItem() {
		// The anonymous Tier holds no state and each method returns a constant, so every
		// DividerItem built gets identical values.
		super(new Tier() {
			public int m_6609_() {
				return 2200;
			}

			public float m_6624_() {
				return 6f;
			}

			public float m_6631_() {
				return 3f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 14;
			}

			public Ingredient m_6282_() {
				// The registry objects are fetched with get() each time this method runs, not when
				// the Tier is created, so both must be resolved before the first call; the
				// Ingredient matches either item.
				return Ingredient.m_43927_(new ItemStack(ObAquamiraeModItems.SHIP_GRAVEYARD_ECHO.get()),
						new ItemStack(ObAquamiraeModItems.ABYSSAL_AMETHYST.get()));
			}
		}, 3, -2.6f,
				new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41486_());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Super runs first and its result is returned unchanged; the procedure always runs
		// afterward and receives `entity`, not `sourceentity`.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		DividerAttackProcedure.execute(entity);
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		if (Screen.m_96638_()) {
			list.add(new TranslatableComponent("tooltip.collapse"));
			// Each ability line is flattened to plain text: getString() resolves icon.stick and
			// the ability key at this moment, and the two strings are joined into one
			// TextComponent.
			list.add(new TextComponent(
					new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.attack").getString()));
			list.add(new TextComponent(new TranslatableComponent("icon.stick").getString()
					+ new TranslatableComponent("ability.divider_line1").getString()));
			list.add(new TextComponent(new TranslatableComponent("icon.stick").getString()
					+ new TranslatableComponent("ability.divider_line2").getString()));
		} else {
			list.add(new TranslatableComponent("tooltip.expand"));
		}
	}
}
