// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the vanilla items the code names.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	/**
	 * A plain item here; the game's potion has its own class that drinks the potion.
	 */
	public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
	public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
	/** The brewing recipe's input (official name not known for certain). */
	public static final Item f_42787_ = register("brewing_input", new Item(new Item.Properties()));

	static {
		Item.f_41373_.put(Blocks.f_50016_, f_41852_);
	}

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(item.setRegistryName(name));
		return item;
	}
}
