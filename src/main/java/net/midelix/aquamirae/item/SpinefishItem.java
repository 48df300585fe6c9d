/*
 * A food item that yields a SPINEFISH_BONES stack once eaten. After the base finishing logic, the
 * bones either replace the held stack when itemstack.m_41619_() is true, or are handed to a Player
 * through the inventory or m_36176_.
 */
package net.midelix.aquamirae.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;

public class SpinefishItem extends Item {
    public SpinefishItem() {
        super(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(64).m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.0F).m_38757_().m_38767_()));
    }

    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        return 0.0F;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // A new single bones stack is built on each call, before super runs, so at most one bones
        // item is handed out per call.
        ItemStack retval = new ItemStack(ObAquamiraeModItems.SPINEFISH_BONES.get());
        // The return value of super is ignored; the rest of the method reads the itemstack that
        // was passed in.
        super.m_5922_(itemstack, world, entity);
        // When itemstack.m_41619_() is true, the bones stack becomes the result and the inventory
        // is not touched.
        if (itemstack.m_41619_())
            return retval;
        if (entity instanceof Player _player) {
            // Nothing is given when f_35937_ is true. Otherwise m_36054_ is tried first, and
            // m_36176_(retval, false) runs only if that returns false. Entities that are not
            // players receive no bones.
            if (!_player.m_150110_().f_35937_ && !_player.m_150109_().m_36054_(retval)) {
                _player.m_36176_(retval, false);
            }
        }
        return itemstack;
    }
}
