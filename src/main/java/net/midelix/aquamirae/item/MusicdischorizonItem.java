/*
 * A record item in TAB_AQUAMIRAE_TAB that stacks to 1 and gives RecordItem a comparator value of
 * 0. Its sound is looked up by "ob_aquamirae:music_disc" in ObAquamiraeModSounds.REGISTRY when the
 * constructor runs, so that entry must already exist by then.
 */
package net.midelix.aquamirae.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.midelix.aquamirae.init.ObAquamiraeModSounds;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;

public class MusicdischorizonItem extends RecordItem {
	public MusicdischorizonItem() {
		super(0,
				ObAquamiraeModSounds.REGISTRY
						.get(new ResourceLocation("ob_aquamirae:music_disc")),
				new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(1).m_41497_(Rarity.RARE));
	}
}
