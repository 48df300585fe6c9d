/*
 * A stackable food item in TAB_AQUAMIRAE_TAB with food-builder values 6 and 0.4f, plus an extra
 * m_38765_() call on the builder. When eating finishes, the base logic runs first and
 * SeaCasseroleFoodEatenProcedure is applied to the eating entity afterward.
 */
package net.midelix.aquamirae.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.SeaCasseroleFoodEatenProcedure;

public class SeaCasseroleItem extends Item {
    public SeaCasseroleItem() {
        // Properties are chained in order: creative tab, stack size 64, COMMON rarity, then the
        // FoodProperties built just below.
        super(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(64).m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.4f).m_38765_().m_38767_()));
    }

    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        return 0.0F;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // The base result is returned untouched, and the procedure runs after super on every call.
        ItemStack retval = super.m_5922_(itemstack, world, entity);
        SeaCasseroleFoodEatenProcedure.execute(entity);
        return retval;
    }
}
