/*
 * A food item that stacks to 64, built with food-builder values 1 and 0.0F plus an m_38757_()
 * call. It returns 24 from m_8105_, where the other food items shown return 32. After the base
 * finishing logic, SpinefishBonesEatenProcedure is applied to the entity.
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
import net.midelix.aquamirae.procedures.SpinefishBonesEatenProcedure;

public class SpinefishBonesItem extends Item {
    public SpinefishBonesItem() {
        super(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(64).m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.0F).m_38757_().m_38767_()));
    }

    public int m_8105_(ItemStack itemstack) {
        return 24;
    }

    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        return 0.0F;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // The stack from super is returned as is, and the procedure always runs afterward with the
        // same entity.
        ItemStack retval = super.m_5922_(itemstack, world, entity);
        SpinefishBonesEatenProcedure.execute(entity);
        return retval;
    }
}
