/*
 * Drives the mod's creatures on a test server and checks what they leave behind: commands whose
 * source is the entity, entities in the level, particles sent, and the animation name Hekate keeps
 * in persistent data. Some tests tick the whole server with ticks, which advances every entity's
 * counters together; others call one entity's own tick directly, which advances only that entity.
 * newServer puts the player at (10, 64, 0) with m_6853_(true), and cornelia spawns the boss at the
 * origin with f_22276_ set to 200, so health values read against 200: 60 is the 30 percent rage
 * point.
 */
package net.midelix.aquamirae.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.midelix.aquamirae.Hekate;
import net.midelix.aquamirae.Mods;
import net.midelix.aquamirae.entity.CaptainCorneliaEntity;
import net.midelix.aquamirae.entity.CorneliaAttackAreaEntity;
import net.midelix.aquamirae.entity.GoldenMothEntity;
import net.midelix.aquamirae.entity.MawEntity;
import net.midelix.aquamirae.init.ObAquamiraeModEntities;
import net.midelix.aquamirae.init.ObAquamiraeModItems;
import net.midelix.aquamirae.init.ObAquamiraeModParticleTypes;

/** The creatures' attributes, Cornelia's tick, the maw's tick through Hekate, the golden moth's death. */
class EntitiesTest {
	/**
	 * Matched with startsWith, so the category, position and volume that follow in the full
	 * command are ignored.
	 */
	private static final String HORN = "playsound ob_aquamirae:entity.drowned_captain.horn";
	private ServerPlayer player;
	private ServerLevel level;
	private MinecraftServer server;

	@BeforeEach
	void newServer() {
		player = Mods.playerOnNewServer();
		server = player.m_20194_();
		level = (ServerLevel) player.f_19853_;
		player.m_6034_(10, 64, 0);
		player.m_6853_(true);
	}

	/**
	 * The target may be null. Adding the entity to the level is what lets server ticks run it.
	 */
	private CaptainCorneliaEntity cornelia(LivingEntity target, float health) {
		CaptainCorneliaEntity cornelia = ObAquamiraeModEntities.CAPTAIN_CORNELIA.get().m_20615_(level);
		cornelia.m_6034_(0, 64, 0);
		cornelia.m_21051_(Attributes.f_22276_).m_22100_(200);
		cornelia.m_21153_(health);
		cornelia.m_6710_(target);
		level.m_7967_(cornelia);
		return cornelia;
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++)
			server.m_5705_(() -> true);
	}

	/**
	 * Source entities are compared by identity. An empty prefix returns all of that entity's
	 * commands.
	 */
	private List<String> commandsOf(Entity entity, String prefix) {
		return server.m_129892_().performed.stream().filter(p -> p.source().m_81373_() == entity).map(Commands.Performed::command).filter(c -> c.startsWith(prefix))
				.toList();
	}

	private long count(Class<?> type) {
		return level.m_8583_().stream().filter(type::isInstance).count();
	}

	private List<ServerLevel.SentParticles> particles(ParticleOptions type) {
		return level.sentParticles.stream().filter(p -> p.type() == type).toList();
	}

	/**
	 * Positions are compared as strings, so coordinates must match exactly, e.g. (2.5, 64.0,
	 * -3.5).
	 */
	private static String at(Entity entity) {
		return entity.m_20182_().toString();
	}

	@Test
	void livingTypesHaveTheirAttributesAndPowerOfTheDepthsAddsAttackDamageWhileItLasts() {
		CaptainCorneliaEntity cornelia = ObAquamiraeModEntities.CAPTAIN_CORNELIA.get().m_20615_(level);
		// A fresh entity, before the cornelia helper changes it, has 20 for both health readings
		// and 2 for f_22281_.
		assertEquals(20, cornelia.m_21233_());
		assertEquals(20, cornelia.m_21223_());
		assertEquals(2, cornelia.m_21133_(Attributes.f_22281_));
		// The player's value is recorded first so the saber's bonus is measured against it.
		double damage = player.m_21133_(Attributes.f_22281_);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ObAquamiraeModItems.REMNANTS_SABER.get()));
		level.m_7731_(player.m_142538_(), Blocks.f_49990_.m_49966_(), 3);
		// With the saber held and f_49990_ at the player's block, one tick must add exactly 1.
		player.m_8119_();
		assertEquals(damage + 1, player.m_21133_(Attributes.f_22281_));
		level.m_7731_(player.m_142538_(), Blocks.f_50016_.m_49966_(), 3);
		// After f_50016_ replaces that block, the value must return to the recorded one within ten
		// ticks.
		for (int i = 0; i < 10; i++)
			player.m_8119_();
		assertEquals(damage, player.m_21133_(Attributes.f_22281_));
	}

	@Test
	void corneliaWithATargetHornsOnceLevitatesAndTossesAnAttackAreaAtTheTarget() {
		CaptainCorneliaEntity cornelia = cornelia(player, 200);
		// The first server tick plays the horn once at Cornelia's position, gives her f_19620_ and
		// starts the "attack" animation.
		ticks(1);
		assertEquals(1, commandsOf(cornelia, HORN).size());
		// The horn is the first recorded command, so its source position is read here.
		assertEquals(at(cornelia), server.m_129892_().performed.get(0).source().m_81371_().toString());
		assertTrue(cornelia.m_21023_(MobEffects.f_19620_));
		assertEquals("attack", cornelia.getPersistentData().m_128461_(Hekate.PLAYING));
		// 161 ticks in all: the horn has not repeated, and one attack area sits on the player with
		// y motion -0.6.
		ticks(160);
		assertEquals(1, commandsOf(cornelia, HORN).size());
		List<Entity> areas = level.m_8583_().stream().filter(CorneliaAttackAreaEntity.class::isInstance).toList();
		assertEquals(1, areas.size());
		assertEquals(at(player), at(areas.get(0)));
		assertEquals(-0.6, areas.get(0).m_20184_().f_82480_);
	}

	@Test
	void anAttackAreaFollowsEachPassOfTossing160TwiceAsFastInRageAndOnlyAtAGroundedTarget() {
		// Only the targeted Cornelia tosses, so the count rises one at a time. The first area
		// comes on tick 161 and the second on tick 322.
		cornelia(player, 200);
		cornelia(null, 200);
		ticks(160);
		assertEquals(0, count(CorneliaAttackAreaEntity.class));
		ticks(1);
		assertEquals(1, count(CorneliaAttackAreaEntity.class));
		ticks(160);
		assertEquals(1, count(CorneliaAttackAreaEntity.class));
		ticks(1);
		assertEquals(2, count(CorneliaAttackAreaEntity.class));

		newServer();
		// At health 60 the pass halves, so the area comes on tick 81.
		cornelia(player, 60);
		ticks(80);
		assertEquals(0, count(CorneliaAttackAreaEntity.class));
		ticks(1);
		assertEquals(1, count(CorneliaAttackAreaEntity.class));

		newServer();
		// With m_6853_(false) nothing is tossed in 200 ticks. Setting it back to true gives an
		// area on the very next tick, so the count kept running and only the toss waited.
		player.m_6853_(false);
		cornelia(player, 200);
		ticks(200);
		assertEquals(0, count(CorneliaAttackAreaEntity.class));
		player.m_6853_(true);
		ticks(1);
		assertEquals(1, count(CorneliaAttackAreaEntity.class));
	}

	@Test
	void inWaterCorneliaTeleportsToItsTargetOnEvery21stTickAndTossesNothing() {
		// f_49990_ is placed at Cornelia's spawn block and at the player's. She then moves to the
		// player on tick 21 and again 21 ticks later, with one tp sound each time, and tosses
		// nothing in 221 ticks.
		level.m_7731_(new BlockPos(0, 64, 0), Blocks.f_49990_.m_49966_(), 3);
		level.m_7731_(player.m_142538_(), Blocks.f_49990_.m_49966_(), 3);
		CaptainCorneliaEntity cornelia = cornelia(player, 200);
		String tp = "playsound ob_aquamirae:entity.drowned_captain.tp";
		ticks(20);
		assertEquals(0, cornelia.m_20185_());
		assertEquals(0, commandsOf(cornelia, tp).size());
		ticks(1);
		assertEquals(at(player), at(cornelia));
		assertEquals(1, commandsOf(cornelia, tp).size());
		ticks(20);
		assertEquals(1, commandsOf(cornelia, tp).size());
		ticks(1);
		assertEquals(2, commandsOf(cornelia, tp).size());
		ticks(200);
		assertEquals(0, count(CorneliaAttackAreaEntity.class));
	}

	@Test
	void rageComesOnceAt30PercentHealthAndRegenerationAt20PercentWithoutIt() {
		// 61 is above the rage point, so one tick gives only the horn.
		CaptainCorneliaEntity calm = cornelia(null, 61);
		calm.m_8119_();
		assertFalse(calm.getPersistentData().m_128471_("rage"));
		assertEquals(List.of(HORN + " hostile @a ~ ~ ~ 2 1 0"), commandsOf(calm, ""));

		// Two direct ticks show rage fires once. That gives 12 commands: four summons, one each of
		// the six listed, and two horns. There is also one visual-only bolt at the bottom centre
		// of Cornelia's block: for (2.7, 64.2, -3.4) that is (2.5, 64.0, -3.5).
		CaptainCorneliaEntity raging = cornelia(null, 60);
		raging.m_6034_(2.7, 64.2, -3.4);
		raging.m_8119_();
		raging.m_8119_();
		List<String> commands = commandsOf(raging, "");
		assertEquals(4, commandsOf(raging, "summon minecraft:drowned ").size());
		for (String command : List.of("attribute @s minecraft:generic.movement_speed modifier add", "playsound ob_aquamirae:entity.drowned_captain.rage",
				"effect give @s minecraft:levitation 5 1", "effect give @s minecraft:regeneration 6 6", "weather thunder", "time set noon"))
			assertEquals(1, commandsOf(raging, command).size(), command);
		assertEquals(2, commandsOf(raging, HORN).size());
		assertEquals(12, commands.size());
		List<Entity> bolts = level.m_8583_().stream().filter(LightningBolt.class::isInstance).toList();
		assertEquals(1, bolts.size());
		assertEquals("(2.5, 64.0, -3.5)", at(bolts.get(0)));
		assertTrue(((LightningBolt) bolts.get(0)).isVisualOnly());

		String regeneration = "effect give @s minecraft:regeneration 1 3";
		// At 41 no regeneration command is given. At 40, the 20 percent point, each tick gives
		// one, until Cornelia already has f_19605_.
		CaptainCorneliaEntity weak = cornelia(null, 41);
		weak.m_8119_();
		assertEquals(0, commandsOf(weak, regeneration).size());
		weak.m_21153_(40);
		weak.m_8119_();
		weak.m_8119_();
		assertEquals(2, commandsOf(weak, regeneration).size());
		weak.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100));
		weak.m_8119_();
		assertEquals(2, commandsOf(weak, regeneration).size());
	}

	@Test
	void ghostParticlesComeEverySecondTickWhileLevitatingAndShineEveryTenth() {
		// Twenty direct ticks give a ghost on every second tick (10, at y 63, one below her feet)
		// and a shine on every tenth (2, at y 65.7). After f_19620_ is removed, the ghosts stay at
		// 10 while the shine reaches 4.
		CaptainCorneliaEntity cornelia = cornelia(null, 200);
		for (int i = 0; i < 20; i++)
			cornelia.m_8119_();
		List<ServerLevel.SentParticles> ghosts = particles(ObAquamiraeModParticleTypes.GHOST.get());
		assertEquals(10, ghosts.size());
		assertTrue(ghosts.stream().allMatch(p -> p.y() == 63));
		List<ServerLevel.SentParticles> shine = particles(ObAquamiraeModParticleTypes.GHOST_SHINE.get());
		assertEquals(2, shine.size());
		assertTrue(shine.stream().allMatch(p -> p.y() == 65.7));
		cornelia.m_21195_(MobEffects.f_19620_);
		for (int i = 0; i < 20; i++)
			cornelia.m_8119_();
		assertEquals(10, particles(ObAquamiraeModParticleTypes.GHOST.get()).size());
		assertEquals(4, particles(ObAquamiraeModParticleTypes.GHOST_SHINE.get()).size());
	}

	@Test
	void theMawPlaysAttackWithATargetMoveWithHorizontalMotionElseIdle() {
		// Each step sets the motion, runs one server tick and reads the animation. With a target
		// it is "attack" even while moving; without one, x or z motion gives "move" and purely
		// vertical motion gives "idle".
		MawEntity maw = ObAquamiraeModEntities.MAW.get().m_20615_(level);
		level.m_7967_(maw);
		maw.m_6710_(player);
		String[] expected = {"attack", "move", "idle", "move"};
		double[][] motions = {{0.2, 0, 0}, {0.2, 0, 0}, {0, -0.3, 0}, {0, 0, 0.1}};
		for (int i = 0; i < expected.length; i++) {
			if (i == 1)
				maw.m_6710_(null);
			maw.m_20334_(motions[i][0], motions[i][1], motions[i][2]);
			ticks(1);
			assertEquals(expected[i], maw.getPersistentData().m_128461_(Hekate.PLAYING));
			// Must be false after every tick.
			assertFalse(Hekate.isPrepared(maw));
		}
	}

	@Test
	void aKilledGoldenMothDiesAndLeavesTheLevel() {
		GoldenMothEntity moth = ObAquamiraeModEntities.GOLDEN_MOTH.get().m_20615_(level);
		level.m_7967_(moth);
		// 100 damage from a plain source kills the moth at once, and one server tick then removes
		// it from the level.
		moth.m_6469_(new DamageSource("x"), 100);
		assertTrue(moth.f_20890_);
		ticks(1);
		assertFalse(level.m_8583_().contains(moth));
	}
}
