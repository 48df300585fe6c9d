/*
 * Builds the mod's creative item group as a mod element, passing 55 to the base constructor. The
 * group is only created when initElements runs, so the static tab stays null until that call.
 */
package net.midelix.aquamirae.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.ObAquamiraeModElements;
import net.midelix.aquamirae.item.RuneOfTheStormItem;

@ObAquamiraeModElements.ModElement.Tag
public class ColdViseItemGroup extends ObAquamiraeModElements.ModElement {
   /**
    * Shared static handle, null until initElements assigns it and replaced by a new group on any
    * later call.
    */
   public static ItemGroup tab;

   public ColdViseItemGroup(ObAquamiraeModElements instance) {
      super(instance, 55);
   }

   public void initElements() {
      // The anonymous subclass returns a new stack of RuneOfTheStormItem.block on each call
      // instead of caching one.
      tab = new ItemGroup("tabaquamirae_tab") {
         @OnlyIn(Dist.CLIENT)
         public ItemStack func_78016_d() {
            return new ItemStack(RuneOfTheStormItem.block);
         }

         // Client-only like the method above; returning false turns the search bar off for this
         // group.
         @OnlyIn(Dist.CLIENT)
         public boolean hasSearchBar() {
            return false;
         }
      };
   }
}
