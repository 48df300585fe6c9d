/*
 * A sword item that combines an anonymous constant Tier with damage 3 and attack speed -1f, and
 * runs PoisonedBladeAttackProcedure whenever the base hit logic fires. The tooltip has two views
 * chosen by Screen.m_96638_(): a one-line expand hint, or a collapse hint plus two icon-prefixed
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
import net.midelix.aquamirae.procedures.PoisonedBladeAttackProcedure;

public class PoisonedBladeItem extends SwordItem {
    public PoisonedBladeItem() {
        // Each Tier method returns a fixed number (500, 4f, 1f, 2, 6) and no state is kept, so
        // every instance has the same values.
        super(new Tier() {
            public int m_6609_() {
                return 500;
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
                return 6;
            }

            public Ingredient m_6282_() {
                // ANGLERS_FANG.get() is evaluated on each call to m_6282_, so that registry object
                // must be resolved by then; the Ingredient holds only this one item.
                return Ingredient.m_43927_(new ItemStack(ObAquamiraeModItems.ANGLERS_FANG.get()));
            }
        }, 3, -1f, new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB));
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // The base result is kept and returned unchanged, and the procedure is applied to `entity`
        // no matter what super returned.
        boolean retval = super.m_7579_(itemstack, entity, sourceentity);
        PoisonedBladeAttackProcedure.execute(entity);
        return retval;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // The expanded view adds three lines and the collapsed view adds one; both are appended
        // after whatever super placed in the list.
        if (Screen.m_96638_()) {
            list.add(new TranslatableComponent("tooltip.collapse"));
            // The icon.stick and ability translations are resolved to strings now and joined, so
            // each line becomes plain text and not a translatable component.
            list.add(new TextComponent(new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.attack").getString()));
            list.add(new TextComponent(new TranslatableComponent("icon.stick").getString() + new TranslatableComponent("ability.poisoned_blade").getString()));
        } else {
            list.add(new TranslatableComponent("tooltip.expand"));
        }
    }
}
