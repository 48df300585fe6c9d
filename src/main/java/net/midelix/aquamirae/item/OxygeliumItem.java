/*
 * Item whose UseOnContext override hands the level, the context position's integer x, y and z, and
 * the context's player to OxygeliumRightClickedOnBlockProcedure.
 */
package net.midelix.aquamirae.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;
import net.midelix.aquamirae.procedures.OxygeliumRightClickedOnBlockProcedure;

public class OxygeliumItem extends Item {
	public OxygeliumItem() {
		super(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB).m_41487_(64));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The parent result is discarded, and SUCCESS is always returned whatever the procedure
		// does.
		super.m_6225_(context);
		OxygeliumRightClickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(),
				context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
