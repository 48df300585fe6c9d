/*
 * Deferred item register for the ob_aquamirae namespace. Each field stores a supplier that
 * constructs its item only when Forge fires the item registry event, so the item constructors, and
 * the tab they reference through ObAquamiraeModTabs, are first touched then. The sword tiers call
 * get() on fields here only when their repair methods run, after registration has finished.
 */
package net.midelix.aquamirae.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.midelix.aquamirae.item.AbyssalItem;
import net.midelix.aquamirae.item.CookedSpinefishItem;
import net.midelix.aquamirae.item.DaggerOfGreedItem;
import net.midelix.aquamirae.item.DeadSeaScrollItem;
import net.midelix.aquamirae.item.DividerItem;
import net.midelix.aquamirae.item.EscaItem;
import net.midelix.aquamirae.item.FinCutterItem;
import net.midelix.aquamirae.item.MusicdischorizonItem;
import net.midelix.aquamirae.item.OxygeliumItem;
import net.midelix.aquamirae.item.PiratePouchItem;
import net.midelix.aquamirae.item.PoisonedBladeItem;
import net.midelix.aquamirae.item.RemnantsSaberItem;
import net.midelix.aquamirae.item.SeaCasseroleItem;
import net.midelix.aquamirae.item.SpinefishBonesItem;
import net.midelix.aquamirae.item.SpinefishItem;
import net.midelix.aquamirae.item.WhisperOfTheAbyssItem;

public class ObAquamiraeModItems {
	/**
	 * Each string is the item's saved id under ob_aquamirae. Renaming one means existing stacks
	 * saved under the old id no longer load as this item.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "ob_aquamirae");
	/**
	 * Forge calls each supplier once, and the instance it returns is what get() hands out
	 * afterwards.
	 */
	public static final RegistryObject<Item> SPINEFISH = REGISTRY.register("spinefish", () -> new SpinefishItem());
	public static final RegistryObject<Item> COOKED_SPINEFISH = REGISTRY.register("cooked_spinefish", () -> new CookedSpinefishItem());
	public static final RegistryObject<Item> SPINEFISH_BONES = REGISTRY.register("spinefish_bones", () -> new SpinefishBonesItem());
	public static final RegistryObject<Item> ESCA = REGISTRY.register("esca", () -> new EscaItem());
	public static final RegistryObject<Item> SEA_CASSEROLE = REGISTRY.register("sea_casserole", () -> new SeaCasseroleItem());
	public static final RegistryObject<Item> DIVIDER = REGISTRY.register("divider", () -> new DividerItem());
	public static final RegistryObject<Item> POISONED_BLADE = REGISTRY.register("poisoned_blade", () -> new PoisonedBladeItem());
	public static final RegistryObject<Item> WHISPER_OF_THE_ABYSS = REGISTRY.register("whisper_of_the_abyss", () -> new WhisperOfTheAbyssItem());
	/**
	 * Its hit hook runs DaggerOfGreedAttackProcedure after the normal sword hit handling.
	 */
	public static final RegistryObject<Item> DAGGER_OF_GREED = REGISTRY.register("dagger_of_greed", () -> new DaggerOfGreedItem());
	/**
	 * FinCutterItem repairs with ANGLERS_FANG but reads that field lazily, so the registration
	 * order of these two entries does not matter.
	 */
	public static final RegistryObject<Item> FIN_CUTTER = REGISTRY.register("fin_cutter", () -> new FinCutterItem());
	/**
	 * RemnantsSaberItem likewise reads SHIP_GRAVEYARD_ECHO only inside its tier, long after both
	 * items are registered.
	 */
	public static final RegistryObject<Item> REMNANTS_SABER = REGISTRY.register("remnants_saber", () -> new RemnantsSaberItem());
	/**
	 * The four armour pieces come from separate nested classes of AbyssalItem, so each entry
	 * constructs its own item instance.
	 */
	public static final RegistryObject<Item> ABYSSAL_HELMET = REGISTRY.register("abyssal_helmet", () -> new AbyssalItem.Helmet());
	public static final RegistryObject<Item> ABYSSAL_CHESTPLATE = REGISTRY.register("abyssal_chestplate", () -> new AbyssalItem.Chestplate());
	public static final RegistryObject<Item> ABYSSAL_LEGGINGS = REGISTRY.register("abyssal_leggings", () -> new AbyssalItem.Leggings());
	public static final RegistryObject<Item> ABYSSAL_BOOTS = REGISTRY.register("abyssal_boots", () -> new AbyssalItem.Boots());
	public static final RegistryObject<Item> MUSIC_DISC_HORIZON = REGISTRY.register("music_disc_horizon", () -> new MusicdischorizonItem());
	public static final RegistryObject<Item> DEAD_SEA_SCROLL = REGISTRY.register("dead_sea_scroll", () -> new DeadSeaScrollItem());
	public static final RegistryObject<Item> OXYGELIUM = REGISTRY.register("oxygelium", () -> new OxygeliumItem());
	/**
	 * Opened only from the main hand; see PiratePouchItem.
	 */
	public static final RegistryObject<Item> PIRATE_POUCH = REGISTRY.register("pirate_pouch", () -> new PiratePouchItem());
	// Plain materials: the tab icon, repair ingredients and the brewing ingredient.
	public static final RegistryObject<Item> RUNE_OF_THE_STORM = REGISTRY.register("rune_of_the_storm", () -> new Item(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB)));
	public static final RegistryObject<Item> SHIP_GRAVEYARD_ECHO = REGISTRY.register("ship_graveyard_echo", () -> new Item(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB)));
	public static final RegistryObject<Item> ABYSSAL_AMETHYST = REGISTRY.register("abyssal_amethyst", () -> new Item(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB)));
	public static final RegistryObject<Item> ANGLERS_FANG = REGISTRY.register("anglers_fang", () -> new Item(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB)));
	/**
	 * Like the four entries above, a bare Item whose properties carry only
	 * ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB, so it has no use behaviour.
	 */
	public static final RegistryObject<Item> WISTERIA_NIVEIS = REGISTRY.register("wisteria_niveis", () -> new Item(new Item.Properties().m_41491_(ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB)));
}
