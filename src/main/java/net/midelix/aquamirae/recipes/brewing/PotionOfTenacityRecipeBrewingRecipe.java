/*
 * Registers a Forge brewing recipe during common setup that brews one fixed vanilla item with the
 * mod's WISTERIA_NIVEIS into a stack carrying POTION_OF_TENACITY. The registry matches slots with
 * isInput and isIngredient, then calls getOutput, which checks both again.
 */
package net.midelix.aquamirae.recipes.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModPotions;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PotionOfTenacityRecipeBrewingRecipe implements IBrewingRecipe {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // enqueueWork runs the registration later on the main thread, because setup events can run
        // in parallel.
        event.enqueueWork(() -> {
            BrewingRecipeRegistry.addRecipe(new PotionOfTenacityRecipeBrewingRecipe());
        });
    }

    @Override
    public boolean isInput(ItemStack input) {
        // Only the item type is compared, so stack count and tags never affect matching.
        return input.m_41720_() == Items.f_42787_;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return ingredient.m_41720_() == ObAquamiraeModItems.WISTERIA_NIVEIS.get();
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // A mismatched pair gets a fixed ItemStack constant instead of the potion.
        if (!(isInput(input) && isIngredient(ingredient)))
            return ItemStack.f_41583_;

        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ObAquamiraeModPotions.POTION_OF_TENACITY.get());
    }
}
