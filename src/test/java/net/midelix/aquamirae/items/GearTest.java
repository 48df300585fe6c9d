/*
 * Exercises the gear through the same hooks the host calls: m_41640_ for a sword hit, m_8119_ for
 * a player tick and m_41651_ for tooltips, plus registry, brewing and render lookups. Each test
 * builds a fresh server player. Tests that change shared static state, Screen.shiftDown or the
 * client's player, restore it in a finally block so later tests see the old value.
 */
package net.midelix.aquamirae.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.midelix.aquamirae.Mods;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModMobEffects;
import net.midelix.aquamirae.init.ObAquamiraeModPotions;
import net.midelix.aquamirae.init.ObAquamiraeModTabs;

/** Swords, abyssal armour, the music disc, the tab, brewing and the dead sea scroll, driven through the host. */
class GearTest {
	@BeforeAll
	static void load() {
		Mods.load();
	}

	/**
	 * PathfinderMob is abstract, so an empty anonymous subclass is made. The raw cast lets any
	 * EntityType be passed, whatever entity class it normally builds. The mob is added to the
	 * player's level, so its drops land where emeralds() counts them.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static PathfinderMob mob(ServerPlayer player, EntityType<?> type) {
		PathfinderMob mob = new PathfinderMob((EntityType) type, player.f_19853_) {
		};
		player.f_19853_.m_7967_(mob);
		return mob;
	}

	/**
	 * Puts a new stack in the main hand and returns that same stack, so callers can read its
	 * damage afterwards.
	 */
	private static ItemStack hold(ServerPlayer player, Item item) {
		ItemStack stack = new ItemStack(item);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/**
	 * Counts item entities in the level that hold Items.f_42616_, which is how dagger drops are
	 * measured.
	 */
	private static long emeralds(ServerPlayer player) {
		return player.f_19853_.m_8583_().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Items.f_42616_).count();
	}

	@Test
	void swordHitsPutTheirEffectOnTheStruckEntityOnly() {
		Map<Item, MobEffect> hits = Map.of(ObAquamiraeModItems.DIVIDER.get(), MobEffects.f_19597_, ObAquamiraeModItems.POISONED_BLADE.get(), MobEffects.f_19614_,
				ObAquamiraeModItems.WHISPER_OF_THE_ABYSS.get(), MobEffects.f_19610_);
		hits.forEach((sword, effect) -> {
			ServerPlayer player = Mods.playerOnNewServer();
			PathfinderMob zombie = mob(player, EntityType.f_20501_);
			// Calls m_41640_ with the zombie as the target and the player as the attacker.
			hold(player, sword).m_41640_(zombie, player);
			assertTrue(zombie.m_21023_(effect), sword + " puts " + effect + " on the struck");
			// An empty effect list on the player shows that the effect went only to the target.
			assertTrue(player.m_21220_().isEmpty(), sword + " leaves the attacker alone");
		});
	}

	@Test
	void daggerOfGreedDropsAnEmeraldAndWearsOnAGreedyHit() {
		ServerPlayer player = Mods.playerOnNewServer();
		ItemStack dagger = hold(player, ObAquamiraeModItems.DAGGER_OF_GREED.get());
		dagger.m_41640_(mob(player, EntityType.f_20492_), player);
		assertEquals(1, emeralds(player));
		// 1001 damage is the ordinary wear of 1, which the zombie hit in the next test confirms,
		// plus 1000 for the greedy hit.
		assertEquals(1001, dagger.m_41773_());
	}

	@Test
	void daggerOfGreedDropsMoreOnAKill() {
		ServerPlayer player = Mods.playerOnNewServer();
		int kills = 20;
		for (int i = 0; i < kills; i++) {
			PathfinderMob villager = mob(player, EntityType.f_20492_);
			// Health 0 makes this hit count as a kill.
			villager.m_21153_(0);
			hold(player, ObAquamiraeModItems.DAGGER_OF_GREED.get()).m_41640_(villager, player);
		}
		// The bound applies to the total over 20 kills, so a single kill that drops only one
		// emerald does not fail the test.
		assertTrue(emeralds(player) > kills, "kills drop more than one emerald each, on the whole");
	}

	@Test
	void daggerOfGreedPaysForEveryGreedyTypeAndNotForOthers() {
		// Each of these types must drop exactly one emerald on a hit that does not kill.
		for (EntityType<?> type : List.of(EntityType.f_20494_, EntityType.f_20513_, EntityType.f_20493_, EntityType.f_20568_, EntityType.f_20459_)) {
			ServerPlayer player = Mods.playerOnNewServer();
			hold(player, ObAquamiraeModItems.DAGGER_OF_GREED.get()).m_41640_(mob(player, type), player);
			assertEquals(1, emeralds(player), type.getRegistryName() + " is greedy");
		}
		ServerPlayer player = Mods.playerOnNewServer();
		ItemStack dagger = hold(player, ObAquamiraeModItems.DAGGER_OF_GREED.get());
		dagger.m_41640_(mob(player, EntityType.f_20501_), player);
		assertEquals(0, emeralds(player), "a zombie is not greedy");
		assertEquals(1, dagger.m_41773_(), "only the sword's own wear");
	}

	@Test
	void finCutterGivesFuryByMissingHealthAndFuryAddsAttackDamage() {
		ServerPlayer player = Mods.playerOnNewServer();
		// Records base attack damage before any effect, for comparison afterwards.
		double damage = player.m_21133_(Attributes.f_22281_);
		hold(player, ObAquamiraeModItems.FIN_CUTTER.get());
		// Health 11 on the default maximum of 20 leaves 9 missing, which gives amplifier 3, and
		// the modifier then adds (3 + 1) × 1.0 = 4.
		player.m_21153_(11);
		// One tick lets the held sword apply fury.
		player.m_8119_();
		assertEquals(3, player.m_21124_(ObAquamiraeModMobEffects.FURY.get()).m_19564_());
		assertEquals(damage + 4, player.m_21133_(Attributes.f_22281_));
	}

	@Test
	void furyNeedsTwoMissingHealthAndStopsAtLevelTen() {
		ServerPlayer player = Mods.playerOnNewServer();
		MobEffect fury = ObAquamiraeModMobEffects.FURY.get();
		hold(player, ObAquamiraeModItems.FIN_CUTTER.get());
		// A first tick at full health, so the checks start with no fury present.
		player.m_8119_();
		player.m_21153_(18.5f);
		player.m_8119_();
		assertFalse(player.m_21023_(fury), "1.5 missing gives no fury");
		player.m_21153_(18);
		player.m_8119_();
		assertEquals(0, player.m_21124_(fury).m_19564_(), "2 missing gives fury I");
		// Maximum 60 and health 1 leave 59 missing, far more than level X needs, so the amplifier
		// is held at 9.
		player.m_21051_(Attributes.f_22276_).m_22100_(60);
		player.m_21153_(1);
		player.m_8119_();
		assertEquals(9, player.m_21124_(fury).m_19564_(), "fury stops at X");
	}

	@Test
	void remnantsSaberGivesPowerOfTheDepthsOnlyInWaterOrRain() {
		ServerPlayer player = Mods.playerOnNewServer();
		MobEffect power = ObAquamiraeModMobEffects.POWER_OF_THE_DEPTHS.get();
		hold(player, ObAquamiraeModItems.REMNANTS_SABER.get());
		// 0.5, 64, 0.5 is the middle of a block, so m_142538_ is the block the feet stand in.
		player.m_6034_(0.5, 64, 0.5);
		player.m_8119_();
		assertFalse(player.m_21023_(power), "dry");
		BlockPos feet = player.m_142538_();
		player.f_19853_.m_7731_(feet, Blocks.f_49990_.m_49966_(), 3);
		player.m_8119_();
		assertTrue(player.m_21023_(power), "in water");
		// m_21219_ clears every effect, so the next case cannot pass on the effect left by the one
		// before.
		player.m_21219_();
		// A plain stem holds no water, so standing in it counts as dry.
		player.f_19853_.m_7731_(feet, ObAquamiraeModBlocks.OXYGELIUM_STEM.get().m_49966_(), 3);
		player.m_8119_();
		assertFalse(player.m_21023_(power), "in a dry stem");
		// The same stem with f_61362_ set to true counts as water.
		player.f_19853_.m_7731_(feet, ObAquamiraeModBlocks.OXYGELIUM_STEM.get().m_49966_().m_61124_(BlockStateProperties.f_61362_, true), 3);
		player.m_8119_();
		assertTrue(player.m_21023_(power), "in a waterlogged stem");
		// The feet block goes back to air before m_46734_ turns on rain, so only the rain can give
		// the effect.
		player.f_19853_.m_7731_(feet, Blocks.f_50016_.m_49966_(), 3);
		player.m_21219_();
		player.f_19853_.m_46734_(1f);
		player.m_8119_();
		assertTrue(player.m_21023_(power), "in rain");
	}

	/**
	 * Unlike the helper in ClientTest, this passes the player to m_41651_.
	 */
	private static List<String> tooltip(ServerPlayer player, Item item) {
		return new ItemStack(item).m_41651_(player, TooltipFlag.Default.NORMAL).stream().map(Component::getString).toList();
	}

	@Test
	void swordAndAbyssalTooltipsShowTheirAbilitiesOnlyWithShift() {
		// Builds the full abyssal block: the half-set header and two lines, the first full-set
		// bonus with four lines, then the second with three, 12 keys in all.
		List<String> abyssal = new ArrayList<>(List.of("setbonus.half", "setbonus.abyssal_half_line1", "setbonus.abyssal_half_line2", "setbonus.abyssal_full1"));
		for (int i = 1; i <= 4; i++)
			abyssal.add("setbonus.abyssal_full1_line" + i);
		abyssal.add("setbonus.abyssal_full2");
		for (int i = 1; i <= 3; i++)
			abyssal.add("setbonus.abyssal_full2_line" + i);
		Map<Item, List<String>> abilities = Map.of(ObAquamiraeModItems.DIVIDER.get(), List.of("ability.attack", "ability.divider_line1", "ability.divider_line2"),
				ObAquamiraeModItems.POISONED_BLADE.get(), List.of("ability.attack", "ability.poisoned_blade"), ObAquamiraeModItems.WHISPER_OF_THE_ABYSS.get(),
				List.of("ability.attack", "ability.whisper_of_the_abyss_line1", "ability.whisper_of_the_abyss_line2"), ObAquamiraeModItems.DAGGER_OF_GREED.get(),
				List.of("ability.attack", "ability.dagger_of_greed"), ObAquamiraeModItems.ABYSSAL_HELMET.get(), abyssal, ObAquamiraeModItems.ABYSSAL_CHESTPLATE.get(),
				abyssal, ObAquamiraeModItems.ABYSSAL_LEGGINGS.get(), abyssal, ObAquamiraeModItems.ABYSSAL_BOOTS.get(), abyssal);
		ServerPlayer player = Mods.playerOnNewServer();
		// Screen.shiftDown is static and shared by every test, so its value is saved here and
		// restored in the finally block.
		boolean shift = Screen.shiftDown;
		try {
			abilities.forEach((item, keys) -> {
				// The expected shift block is tooltip.collapse followed by each key prefixed with
				// icon.stick.
				List<String> lines = new ArrayList<>(List.of("tooltip.collapse"));
				keys.forEach(k -> lines.add("icon.stick" + k));
				Screen.shiftDown = true;
				// indexOfSubList > 0 needs the block as one unbroken run and not at index 0, where
				// the name sits.
				assertTrue(Collections.indexOfSubList(tooltip(player, item), lines) > 0, item + " with shift: " + tooltip(player, item));
				Screen.shiftDown = false;
				List<String> collapsed = tooltip(player, item);
				assertTrue(collapsed.contains("tooltip.expand"), item + " without shift");
				// Without shift only the expand hint shows, and neither the collapse line nor the
				// first ability key may appear.
				assertFalse(collapsed.contains("tooltip.collapse") || collapsed.contains(lines.get(1)), item + " without shift: " + collapsed);
			});
		} finally {
			Screen.shiftDown = shift;
		}
	}

	@Test
	void abyssalPiecesNameTheirTextures() {
		ServerPlayer player = Mods.playerOnNewServer();
		// Each texture is named after the piece's slot word, and the slot passed is the one the
		// item's own m_40402_ reports.
		Map.of("helmet", ObAquamiraeModItems.ABYSSAL_HELMET.get(), "chestplate", ObAquamiraeModItems.ABYSSAL_CHESTPLATE.get(), "leggings",
				ObAquamiraeModItems.ABYSSAL_LEGGINGS.get(), "boots", ObAquamiraeModItems.ABYSSAL_BOOTS.get()).forEach((piece, item) -> assertEquals(
						"ob_aquamirae:textures/abyssal_" + piece + ".png", item.getArmorTexture(new ItemStack(item), player, ((ArmorItem) item).m_40402_(), null)));
	}

	@Test
	void abyssalHalfSetBonusComesFromTwoPiecesNotOne() {
		ServerPlayer player = Mods.playerOnNewServer();
		// The chestplate alone is one piece, below the two needed. After the helmet is added and
		// one more tick runs, the effect appears.
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ObAquamiraeModItems.ABYSSAL_CHESTPLATE.get()));
		player.m_8119_();
		assertFalse(player.m_21023_(MobEffects.f_19611_), "one piece");
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ObAquamiraeModItems.ABYSSAL_HELMET.get()));
		player.m_8119_();
		assertTrue(player.m_21023_(MobEffects.f_19611_), "two pieces");
	}

	@Test
	void musicDiscPlaysItsSound() {
		ResourceLocation id = new ResourceLocation("ob_aquamirae:music_disc");
		// assertSame requires the disc to hold the registered sound instance itself, not just an
		// equal one.
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(id), ((RecordItem) ObAquamiraeModItems.MUSIC_DISC_HORIZON.get()).m_43051_());
		assertEquals(id, ((RecordItem) ObAquamiraeModItems.MUSIC_DISC_HORIZON.get()).m_43051_().m_11660_());
	}

	@Test
	void creativeTabShowsTheRuneOfTheStorm() {
		// m_40787_ gives the stack the tab shows.
		assertSame(ObAquamiraeModItems.RUNE_OF_THE_STORM.get(), ObAquamiraeModTabs.TAB_AQUAMIRAE_TAB.m_40787_().m_41720_());
	}

	@Test
	void brewingWisteriaNiveisMakesAPotionOfTenacity() {
		// Wisteria niveis brewed onto the base stack must yield Items.f_42589_ carrying the potion
		// of tenacity.
		ItemStack potion = BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42787_), new ItemStack(ObAquamiraeModItems.WISTERIA_NIVEIS.get()));
		assertSame(Items.f_42589_, potion.m_41720_());
		assertSame(ObAquamiraeModPotions.POTION_OF_TENACITY.get(), PotionUtils.m_43579_(potion));
		// Another ingredient on the same base gives an empty stack, so the recipe is tied to
		// wisteria niveis.
		assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42787_), new ItemStack(ObAquamiraeModItems.ANGLERS_FANG.get())).m_41619_());
	}

	@Test
	void deadSeaScrollGlintsOnlyInTheMainHand() {
		Minecraft client = Minecraft.m_91087_();
		// The client's player is swapped for a new one and put back in finally, because other
		// tests read client state.
		LocalPlayer before = client.f_91074_;
		LocalPlayer me = new LocalPlayer(client.f_91073_, new GameProfile(UUID.randomUUID(), "p"));
		client.f_91074_ = me;
		try {
			ItemStack scroll = new ItemStack(ObAquamiraeModItems.DEAD_SEA_SCROLL.get());
			me.m_21008_(InteractionHand.MAIN_HAND, scroll);
			// m_41790_ must report a glint while the scroll is in the main hand of the client's
			// player.
			assertTrue(scroll.m_41790_(), "in the main hand");
			// Emptying the main hand first leaves the off hand as the only place the scroll is
			// held.
			me.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			me.m_21008_(InteractionHand.OFF_HAND, scroll);
			assertFalse(scroll.m_41790_(), "in the off hand");
		} finally {
			client.f_91074_ = before;
		}
	}
}
