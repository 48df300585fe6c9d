/*
 * Uncommon item whose use action runs PiratePouchOpenProcedure with the level and the player.
 */
package net.midelix.aquamirae.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.PiratePouchOpenProcedure;

public class PiratePouchItem extends Item {
	public PiratePouchItem() {
		super(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(16).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent result is computed first and returned unchanged, so the procedure's work
		// never changes what the use call reports.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Only the main hand triggers the procedure; a pouch used from the off hand gets only the
		// parent behaviour.
		if (hand == InteractionHand.MAIN_HAND)
			PiratePouchOpenProcedure.execute(world, entity);
		return ar;
	}
}
