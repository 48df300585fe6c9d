/*
 * Builds the mod's creative tab lazily: TAB_AQUAMIRAE_TAB stays null until load() runs, so load()
 * must be called before anything reads it.
 */
package net.midelix.aquamirae.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ObAquamiraeModTabs {
	public static CreativeModeTab TAB_AQUAMIRAE_TAB;

	public static void load() {
		TAB_AQUAMIRAE_TAB = new CreativeModeTab("tabaquamirae_tab") {
			@Override
			public ItemStack m_6976_() {
				// A fresh stack of RUNE_OF_THE_STORM is created on every call.
				return new ItemStack(ObAquamiraeModItems.RUNE_OF_THE_STORM.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
