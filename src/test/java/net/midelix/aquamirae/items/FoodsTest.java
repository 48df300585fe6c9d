/*
 * Eats a food by putting a stack in the main hand and calling m_41671_ to finish using it. Each
 * case then inspects the stack handed back, the inventory, the item entities dropped in the level,
 * and the effects on the player. Every case uses a fresh player from Mods.playerOnNewServer(), so
 * inventories and effects start empty.
 */
package net.midelix.aquamirae.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.midelix.aquamirae.Mods;
import net.midelix.aquamirae.init.ObAquamiraeModItems;

/** Eating: the host finishes using a food in the player's main hand. */
class FoodsTest {
	@BeforeAll
	static void load() {
		Mods.load();
	}

	/**
	 * Returns what finishing use hands back, which stands for what the hand holds after eating.
	 */
	private static ItemStack eat(ServerPlayer player, Item food, int count) {
		ItemStack stack = new ItemStack(food, count);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		return stack.m_41671_(player.f_19853_, player);
	}

	/**
	 * Sums counts across every inventory slot, so bones split over several stacks are all counted.
	 */
	private static int bones(ServerPlayer player) {
		int n = 0;
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			if (player.m_150109_().m_8020_(i).m_41720_() == ObAquamiraeModItems.SPINEFISH_BONES.get())
				n += player.m_150109_().m_8020_(i).m_41613_();
		return n;
	}

	/**
	 * Lists the stacks of every item entity in the level, and the filter drops the player and any
	 * other entity that is not an item.
	 */
	private static List<ItemStack> dropped(ServerPlayer player) {
		return player.f_19853_.m_8583_().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
	}

	@Test
	void spinefishHandBackBonesForTheLastBite() {
		// Eating the only fish leaves nothing in hand, so the bones take its place and exactly one
		// bones item comes back.
		for (Item fish : List.of(ObAquamiraeModItems.SPINEFISH.get(), ObAquamiraeModItems.COOKED_SPINEFISH.get())) {
			ItemStack left = eat(Mods.playerOnNewServer(), fish, 1);
			assertSame(ObAquamiraeModItems.SPINEFISH_BONES.get(), left.m_41720_(), fish + " hands back");
			assertEquals(1, left.m_41613_());
		}
	}

	@Test
	void bonesOfAPartStackGoToTheInventoryElseTheGroundAndNeverToACreativePlayer() {
		for (Item fish : List.of(ObAquamiraeModItems.SPINEFISH.get(), ObAquamiraeModItems.COOKED_SPINEFISH.get())) {
			ServerPlayer player = Mods.playerOnNewServer();
			// Eating one of two fish leaves one in hand, so the bones have to go elsewhere, here
			// to a free inventory slot.
			ItemStack left = eat(player, fish, 2);
			assertSame(fish, left.m_41720_(), fish + " keeps the rest of the stack in hand");
			assertEquals(1, left.m_41613_());
			assertEquals(1, bones(player), fish + ": bones in the inventory");
			assertTrue(dropped(player).isEmpty());

			ServerPlayer full = Mods.playerOnNewServer();
			// Slots 1 to 35 get full stacks of 64 while slot 0 holds the fish. One fish is still
			// left there after eating, so no slot can take the bones and they drop.
			for (int i = 1; i < 36; i++)
				full.m_150109_().m_6836_(i, new ItemStack(ObAquamiraeModItems.RUNE_OF_THE_STORM.get(), 64));
			eat(full, fish, 2);
			assertEquals(0, bones(full));
			List<ItemStack> drops = dropped(full);
			assertEquals(1, drops.size(), fish + ": bones dropped by a full inventory");
			assertSame(ObAquamiraeModItems.SPINEFISH_BONES.get(), drops.get(0).m_41720_());

			ServerPlayer creative = Mods.playerOnNewServer();
			creative.m_143403_(GameType.CREATIVE);
			// A creative player keeps the whole stack, and no bones appear in the inventory or on
			// the ground.
			left = eat(creative, fish, 1);
			assertSame(fish, left.m_41720_(), fish + ": a creative player keeps the fish");
			assertEquals(0, bones(creative), fish + ": no bones for a creative player");
			assertTrue(dropped(creative).isEmpty());
		}
	}

	/**
	 * Fails with the effect's name when it is missing, instead of throwing a NullPointerException
	 * on the next line.
	 */
	private static void assertEffect(ServerPlayer player, MobEffect effect, int duration, int amplifier) {
		MobEffectInstance instance = player.m_21124_(effect);
		assertTrue(instance != null, effect + " missing");
		assertEquals(duration, instance.m_19557_(), effect + " duration");
		assertEquals(amplifier, instance.m_19564_(), effect + " amplifier");
	}

	@Test
	void bonesEscaAndCasseroleGiveWhatTheirEatenProceduresGive() {
		ServerPlayer player = Mods.playerOnNewServer();
		// Each food gets a new player, so effects from an earlier meal cannot satisfy a later
		// check.
		eat(player, ObAquamiraeModItems.SPINEFISH_BONES.get(), 1);
		assertEffect(player, MobEffects.f_19612_, 200, 0);

		player = Mods.playerOnNewServer();
		eat(player, ObAquamiraeModItems.ESCA.get(), 1);
		assertEffect(player, MobEffects.f_19619_, 200, 0);
		assertEffect(player, MobEffects.f_19604_, 100, 1);

		player = Mods.playerOnNewServer();
		eat(player, ObAquamiraeModItems.SEA_CASSEROLE.get(), 1);
		assertEffect(player, MobEffects.f_19608_, 1200, 0);
	}
}
