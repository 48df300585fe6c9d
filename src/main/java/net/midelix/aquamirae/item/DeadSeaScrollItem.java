/*
 * Uncommon-rarity item whose glint is decided by DeadSeaScrollGlowProcedure, fed the client
 * player, instead of by the default rule.
 */
package net.midelix.aquamirae.item;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.DeadSeaScrollGlowProcedure;

public class DeadSeaScrollItem extends Item {
	public DeadSeaScrollItem() {
		super(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * The glint is drawn on the client, so it asks about the client's own player.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		// The stack argument is ignored, so every scroll the client draws shows or hides the glint
		// together.
		return DeadSeaScrollGlowProcedure.execute(Minecraft.m_91087_().f_91074_);
	}
}
