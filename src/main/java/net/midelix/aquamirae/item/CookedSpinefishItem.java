/*
 * Defines a stackable food item that, once eaten, hands back one spinefish-bones stack: the bones
 * replace the held stack when it is used up, and otherwise go to the player's inventory through
 * m_36054_ or, if that fails, to m_36176_.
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

public class CookedSpinefishItem extends Item {
    public CookedSpinefishItem() {
        super(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(6).m_38758_(0.4F).m_38757_().m_38767_()));
    }

    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 0.0F;
    }

    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // The bones stack is created before super consumes the food, so it is ready for either
        // branch.
        ItemStack retval = new ItemStack(ObAquamiraeModItems.SPINEFISH_BONES.get());
        super.m_5922_(itemstack, world, entity);
        // An empty stack after super means the last item was eaten, so returning the bones puts
        // them in its place; in the other branch, entities that are not players get nothing extra.
        if (itemstack.m_41619_()) {
            return retval;
        } else {
            if (entity instanceof Player) {
                Player player = (Player)entity;
                if (!player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(retval)) {
                    player.m_36176_(retval, false);
                }
            }

            return itemstack;
        }
    }
}
