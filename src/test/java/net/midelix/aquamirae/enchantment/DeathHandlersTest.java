/*
 * Drives lethal 100-point hits through m_6469_ at players who wear an abyssal chestplate. Each
 * outcome is read from the death flag, health, effects, the chestplate's damage and the snow
 * placed around the feet. Every case builds its own server through wearer(), so placed blocks and
 * effects never carry over from one case to the next.
 */
package net.midelix.aquamirae.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.midelix.aquamirae.Mods;
import net.midelix.aquamirae.init.ObAquamiraeModEnchantments;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModMobEffects;

/** The crystallization and Neptune's mercy enchantments cheating death, through the host's LivingDeathEvent. */
class DeathHandlersTest {
	/** A player on a stone floor (x 8..13, z 8..13 at y 63), standing at 10.5 64 10.5, wearing an enchanted abyssal chestplate. */
	private static ServerPlayer wearer(Supplier<Enchantment> enchantment) {
		ServerPlayer player = Mods.playerOnNewServer();
		for (int x = 8; x <= 13; x++)
			for (int z = 8; z <= 13; z++)
				player.f_19853_.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
		player.m_6034_(10.5, 64, 10.5);
		ItemStack chest = new ItemStack(ObAquamiraeModItems.ABYSSAL_CHESTPLATE.get());
		// Null gives an unenchanted chestplate, which the control case uses.
		if (enchantment != null)
			chest.m_41663_(enchantment.get(), 1);
		player.m_8061_(EquipmentSlot.CHEST, chest);
		return player;
	}

	/**
	 * Scans x and z from 7 to 14, one block wider than the floor on each side, so snow placed past
	 * the floor's edge is still counted.
	 */
	private static int snowAt(ServerLevel level, int y) {
		int count = 0;
		for (int x = 7; x <= 14; x++)
			for (int z = 7; z <= 14; z++)
				if (level.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50125_)
					count++;
		return count;
	}

	@Test
	void crystallizationCheatsDeathOnceWhileItsEffectLasts() {
		ServerPlayer player = wearer(ObAquamiraeModEnchantments.CRYSTALLIZATION);
		ServerLevel level = (ServerLevel) player.f_19853_;
		// A block already standing in the pattern is kept, and gets snow on top: snow goes only on
		// air over sturdy ground, over the three layers around the feet.
		level.m_7731_(new BlockPos(13, 64, 12), Blocks.f_50069_.m_49966_(), 3);
		// A 100-point hit is far above the player's health, so it kills unless a handler stops the
		// death.
		player.m_6469_(new DamageSource("test"), 100);
		assertFalse(player.f_20890_);
		// Health is put back to the full maximum, not just above zero.
		assertEquals(player.m_21233_(), player.m_21223_());
		MobEffectInstance crystallization = player.m_21124_(ObAquamiraeModMobEffects.CRYSTALLIZATION.get());
		// The save gives an 800-tick crystallization effect and costs the chestplate 50 damage.
		assertEquals(800, crystallization.m_19557_());
		assertEquals(50, player.m_6844_(EquipmentSlot.CHEST).m_41773_());
		// 16 blocks at y 64 plus one on top of the stone at 13, 64, 12 make the 17 positions of
		// the pattern. The floor is at y 63 and gets none.
		assertEquals(16, snowAt(level, 64));
		assertEquals(1, snowAt(level, 65));
		assertEquals(0, snowAt(level, 63));
		assertEquals(Blocks.f_50069_, level.m_8055_(new BlockPos(13, 64, 12)).m_60734_());
		// The totem sound is played by running a playsound command, and the test finds it among
		// the commands the server records.
		assertTrue(level.m_142572_().m_129892_().performed.stream().anyMatch(c -> c.command().startsWith("playsound minecraft:item.totem.use")));

		// The effect from the first save is still active, so this second lethal hit is let
		// through.
		player.m_6469_(new DamageSource("test"), 100);
		assertTrue(player.f_20890_);

		// The effect's own death (its effects cleared, marked with unluck two server ticks later) goes through.
		ServerPlayer crystallized = wearer(ObAquamiraeModEnchantments.CRYSTALLIZATION);
		// With only 10 ticks the effect starts already inside its final stretch, so the procedure
		// acts on the very next tick.
		crystallized.m_7292_(new MobEffectInstance(ObAquamiraeModMobEffects.CRYSTALLIZATION.get(), 10));
		crystallized.m_8119_();
		// Two server ticks let the delayed step run, and the supplier returning true gives each
		// tick all the time it needs.
		for (int tick = 0; tick < 2; tick++)
			crystallized.m_20194_().m_5705_(() -> true);
		// This death is not cancelled, even though the wearer has the enchantment.
		assertTrue(crystallized.f_20890_);
	}

	@Test
	void neptunesMercyKeepsTheWearerAtOneHealthAndWearsThePiece() {
		ServerPlayer player = wearer(ObAquamiraeModEnchantments.NEPTUNES_MERCY);
		player.m_6469_(new DamageSource("test"), 100);
		assertFalse(player.f_20890_);
		// Health is left at exactly 1 instead of being restored.
		assertEquals(1, player.m_21223_());
		MobEffectInstance absorption = player.m_21124_(MobEffects.f_19617_);
		assertEquals(100, absorption.m_19557_());
		assertEquals(1, absorption.m_19564_());
		ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
		// Each save costs the piece 100 damage, twice what crystallization costs.
		assertEquals(100, chest.m_41773_());
		// No message is sent while plenty of durability remains.
		assertTrue(player.shownMessages.isEmpty());
		// The same 17-position pattern is placed, and with nothing in the way all 17 land at y 64.
		assertEquals(16 + 1, snowAt((ServerLevel) player.f_19853_, 64));

		// With 100 or less durability left the player is told, and the hit breaks the piece.
		chest.m_41721_(chest.m_41776_() - 100);
		// m_41721_ leaves exactly 100 durability. The save still happens, one message is shown,
		// and the broken stack reports empty through m_41619_.
		player.m_6469_(new DamageSource("test"), 100);
		assertFalse(player.f_20890_);
		assertEquals(1, player.shownMessages.size());
		assertTrue(chest.m_41619_());
	}

	@Test
	void withoutEitherEnchantmentTheEntityDies() {
		ServerPlayer player = wearer(null);
		player.m_6469_(new DamageSource("test"), 100);
		assertTrue(player.f_20890_);
		// No handler ran, so no snow was placed.
		assertEquals(0, snowAt((ServerLevel) player.f_19853_, 64));

		// A non-player mob with no armour. The anonymous subclass is needed because PathfinderMob
		// is abstract.
		PathfinderMob zombie = new PathfinderMob((EntityType) EntityType.f_20501_, player.f_19853_) {
		};
		player.f_19853_.m_7967_(zombie);
		zombie.m_6469_(new DamageSource("test"), 100);
		// m_146910_ must be true after the lethal hit, so the death went through for mobs too.
		assertTrue(zombie.m_146910_());
	}
}
