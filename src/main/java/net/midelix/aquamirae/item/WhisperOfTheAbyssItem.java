/*
 * A sword item built from an anonymous constant Tier, with 3 and -3.2f as SwordItem's damage and
 * attack-speed modifiers, in TAB_AQUAMIRAE_TAB. Each hit runs the SwordItem logic and then
 * WhisperOfTheAbyssAttackProcedure on the struck entity argument. The tooltip, switched by
 * Screen.m_96638_(), shows either an expand hint or a collapse hint with three icon-prefixed
 * ability lines.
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
import net.midelix.aquamirae.procedures.WhisperOfTheAbyssAttackProcedure;

public class WhisperOfTheAbyssItem extends SwordItem {
    public WhisperOfTheAbyssItem() {
        // The Tier keeps no state. It returns 1400, 6f, 10f, 3 and 14 and uses the same two-item
        // repair ingredient as DividerItem, differing from it only in the first and third values.
        super(new Tier() {
            public int m_6609_() {
                return 1400;
            }

            public float m_6624_() {
                return 6f;
            }

            public float m_6631_() {
                return 10f;
            }

            public int m_6604_() {
                return 3;
            }

            public int m_6601_() {
                return 14;
            }

            public Ingredient m_6282_() {
                // Both registry objects are read when this method is called, so they must be
                // registered before anything asks this Tier for its ingredient.
                return Ingredient.m_43927_(new ItemStack(ObAquamiraeModItems.SHIP_GRAVEYARD_ECHO.get()),
                        new ItemStack(ObAquamiraeModItems.ABYSSAL_AMETHYST.get()));
            }
        }, 3, -3.2f, new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41486_());
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // Super's boolean is captured before the procedure runs and returned unchanged; the
        // procedure gets `entity`, not `sourceentity`.
        boolean retval = super.m_7579_(itemstack, entity, sourceentity);
        WhisperOfTheAbyssAttackProcedure.execute(entity);
        return retval;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Expanded adds four lines and collapsed adds one, appended after whatever super placed in
        // the list.
        if (Screen.m_96638_()) {
            list.add(new TranslatableComponent("tooltip.collapse"));
            // Each line joins the resolved icon.stick and ability strings into one plain
            // TextComponent, so later language changes do not affect an already built tooltip.
            list.add(new TextComponent(new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.attack").getString()));
            list.add(new TextComponent(new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.whisper_of_the_abyss_line1").getString()));
            list.add(new TextComponent(new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.whisper_of_the_abyss_line2").getString()));
        } else {
            list.add(new TranslatableComponent("tooltip.expand"));
        }
    }
}
