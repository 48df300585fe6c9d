// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a player's inventory: 36 item slots (the first 9 the
// hotbar), 4 armour slots and the off hand.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final SimpleContainer f_35974_ = new SimpleContainer(36);
	public final SimpleContainer f_35975_ = new SimpleContainer(4);
	public final SimpleContainer f_35976_ = new SimpleContainer(1);
	public int f_35977_;
	public final Player f_35978_;
	private int changes;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35974_.m_8020_(f_35977_);
	}

	/** Puts the stack into matching stacks, then empty slots; true when any of it went in. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		int before = stack.m_41613_();
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			ItemStack slot = f_35974_.m_8020_(i);
			// Matches by m_41720_ and m_41773_ only, ignoring tags, and never tries the selected
			// slot or the off hand first, as Minecraft does.
			if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && slot.m_41773_() == stack.m_41773_()) {
				int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
				slot.m_41769_(moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			if (f_35974_.m_8020_(i).m_41619_()) {
				f_35974_.m_6836_(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		}
		m_6596_();
		return stack.m_41613_() < before;
	}

	/** Removes up to max items that match, from the inventory then the given container; returns how many. */
	public int m_36022_(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		int removed = 0;
		for (Container container : new Container[]{f_35974_, f_35975_, f_35976_, craftSlots}) {
			// A negative max takes nothing here, while Minecraft treats it as no limit.
			for (int i = 0; i < container.m_6643_() && removed < max; i++) {
				ItemStack stack = container.m_8020_(i);
				if (!stack.m_41619_() && predicate.test(stack)) {
					int take = Math.min(max - removed, stack.m_41613_());
					stack.m_41774_(take);
					removed += take;
				}
			}
		}
		return removed;
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot < 36 ? f_35974_.m_8020_(slot) : slot < 40 ? f_35975_.m_8020_(slot - 36) : f_35976_.m_8020_(0);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		if (slot < 36)
			f_35974_.m_6836_(slot, stack);
		else if (slot < 40)
			f_35975_.m_6836_(slot - 36, stack);
		else
			f_35976_.m_6836_(0, stack);
	}

	@Override
	public void m_6596_() {
		changes++;
	}

	/** Ticks every held item, and the worn armour (Forge's onArmorTick). */
	public void m_36068_() {
		for (int i = 0; i < 36; i++) {
			ItemStack stack = f_35974_.m_8020_(i);
			if (!stack.m_41619_())
				stack.m_41666_(f_35978_.f_19853_, f_35978_, i, f_35977_ == i);
		}
		for (int i = 0; i < 4; i++) {
			ItemStack stack = f_35975_.m_8020_(i);
			if (!stack.m_41619_())
				stack.m_41720_().onArmorTick(stack, f_35978_.f_19853_, f_35978_);
		}
	}
}
