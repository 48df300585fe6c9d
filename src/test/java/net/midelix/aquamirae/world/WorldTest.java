/*
 * Checks level-wide behaviour on a test server: the crystallization effect, the ice-maze ambience
 * in a deep frozen ocean biome, and the ship generation condition. Tests set config values and the
 * biome directly, tick the player or the whole server, then read recorded commands, dropped item
 * entities, health and persistent-data counters. Config values are static and shared by every
 * test, so restoreConfig puts each value in CONFIG back to its default after each test.
 */
package net.midelix.aquamirae.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;
import net.midelix.aquamirae.ModConfig;
import net.midelix.aquamirae.Mods;
import net.midelix.aquamirae.init.ObAquamiraeModMobEffects;
import net.midelix.aquamirae.procedures.PillagersShipGenerationConditionProcedure;

/** The crystallization effect, the ice maze ambience, the pillagers' ship condition. */
class WorldTest {
	/**
	 * Every config value a test changes must be listed here, or its change leaks into later tests.
	 */
	private static final List<ForgeConfigSpec.ConfigValue<?>> CONFIG = List.of(ModConfig.ClientConfig.iceMazeParticles, ModConfig.ClientConfig.iceMazeAmbient,
			ModConfig.ClientConfig.iceMazeMusic, ModConfig.ClientConfig.iceMazeAmbientMin, ModConfig.ClientConfig.iceMazeAmbientMax,
			ModConfig.ClientConfig.iceMazeMusicMin, ModConfig.ClientConfig.iceMazeMusicMax, ModConfig.ServerConfig.generateStructures);
	/**
	 * The horn is matched only up to the first ~, because the offsets and volume after it vary.
	 */
	private static final String HORN = "playsound ob_aquamirae:ambient.ship_horn ambient @s ~";
	private static final String THEME = "playsound ob_aquamirae:music.ice_maze_theme ambient @s";
	private ServerPlayer player;
	private ServerLevel level;
	private MinecraftServer server;

	@BeforeEach
	void newServer() {
		player = Mods.playerOnNewServer();
		server = player.m_20194_();
		level = (ServerLevel) player.f_19853_;
	}

	@AfterEach
	@SuppressWarnings({"unchecked", "rawtypes"})
	void restoreConfig() {
		// Raw types let one loop call set with each value's own default, whatever its type.
		for (ForgeConfigSpec.ConfigValue value : CONFIG)
			value.set(value.getDefault());
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++)
			server.m_5705_(() -> true);
	}

	private List<String> commands(String prefix) {
		return server.m_129892_().performed.stream().map(Commands.Performed::command).filter(c -> c.startsWith(prefix)).toList();
	}

	/**
	 * Fills both hands with f_42747_ and adds f_19620_ beside crystallization, so a test can see
	 * whether the effect dropped the items and cleared the other effect.
	 */
	private void crystallize(LivingEntity entity, int ticks) {
		entity.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42747_));
		entity.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42747_));
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100));
		entity.m_7292_(new MobEffectInstance(ObAquamiraeModMobEffects.CRYSTALLIZATION.get(), ticks));
	}

	private List<ItemEntity> drops() {
		return level.m_8583_().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
	}

	private boolean holdsTotems(LivingEntity entity) {
		return entity.m_21205_().m_41720_() == Items.f_42747_ && entity.m_21206_().m_41720_() == Items.f_42747_;
	}

	@Test
	void crystallizationDropsHeldTotemsClearsEffectsAndKillsTwoServerTicksLater() {
		// With 10 ticks left the first player tick acts. Each hand's item drops as a single-item
		// entity at y 65, both hands empty and every effect goes. Health is still 20 after one
		// server tick and 0 after the second.
		player.m_6034_(3, 64, 5);
		crystallize(player, 10);
		player.m_8119_();
		List<ItemEntity> drops = drops();
		assertEquals(2, drops.size());
		for (ItemEntity drop : drops) {
			assertEquals(Items.f_42747_, drop.m_32055_().m_41720_());
			assertEquals(1, drop.m_32055_().m_41613_());
			assertEquals(65, drop.m_20186_());
		}
		assertTrue(player.m_21205_().m_41619_() && player.m_21206_().m_41619_());
		assertTrue(player.m_21220_().isEmpty());
		ticks(1);
		assertEquals(20, player.m_21223_());
		ticks(1);
		assertEquals(0, player.m_21223_());
	}

	@Test
	void crystallizationWaitsForItsLastTenTicksAndSparesCreativePlayersAndTheDead() {
		// The mob is not added to the level, yet the kill still reaches it after two server ticks.
		PathfinderMob zombie = new PathfinderMob((EntityType) EntityType.f_20501_, level) {
		};
		// At 11 ticks the first direct tick does nothing and the second acts.
		crystallize(zombie, 11);
		zombie.m_8119_();
		assertTrue(holdsTotems(zombie));
		assertTrue(zombie.m_21023_(MobEffects.f_19620_));
		zombie.m_8119_();
		assertFalse(holdsTotems(zombie));
		assertTrue(zombie.m_21220_().isEmpty());
		ticks(2);
		assertTrue(zombie.f_20890_);

		// A creative player and an entity at 0 health both keep their items and effects through
		// ten direct ticks and two server ticks; the player's health stays 20. The 2 drops are the
		// zombie's.
		player.m_143403_(GameType.CREATIVE);
		crystallize(player, 10);
		PathfinderMob dead = new PathfinderMob((EntityType) EntityType.f_20501_, level) {
		};
		crystallize(dead, 10);
		dead.m_21153_(0);
		for (int i = 0; i < 10; i++) {
			player.m_8119_();
			dead.m_8119_();
		}
		ticks(2);
		assertTrue(holdsTotems(player) && holdsTotems(dead));
		assertTrue(player.m_21023_(MobEffects.f_19620_) && dead.m_21023_(MobEffects.f_19620_));
		assertEquals(20, player.m_21223_());
		assertEquals(2, drops().size());
	}

	@Test
	void aPlayerInTheDeepFrozenOceanGetsTheIceMazeParticlesHornAndMusic() {
		// Before the biome is set, a tick records no command.
		ticks(1);
		assertTrue(server.m_129892_().performed.isEmpty());
		level.setBiome(null, ForgeRegistries.BIOMES.getValue(new ResourceLocation("deep_frozen_ocean")));
		// One tick in deep_frozen_ocean gives one particle command, one stopsound, the theme and
		// one horn.
		ticks(1);
		assertEquals(List.of("particle minecraft:white_ash ~ ~3 ~ 6 3 6 1 1"), commands("particle "));
		assertEquals(List.of("stopsound @s music"), commands("stopsound "));
		assertEquals(List.of(THEME), commands(THEME));
		List<String> horns = commands(HORN);
		assertEquals(1, horns.size());
		// After splitting on spaces, fields 4 and 6 are the x and z offsets after ~, field 5 is
		// the y offset and field 7 the volume. For example ~6 and ~8 give a distance of 10, the
		// upper bound.
		String[] horn = horns.get(0).split(" ");
		double distance = Math.hypot(Double.parseDouble(horn[4].substring(1)), Double.parseDouble(horn[6].substring(1)));
		assertTrue(distance >= 6 && distance <= 10, horns.get(0));
		assertEquals("~1", horn[5]);
		double volume = Double.parseDouble(horn[7]);
		assertTrue(volume >= 0.1 && volume <= 0.4, horns.get(0));
		// Every command must run with the player as source and pass m_6761_(4).
		assertTrue(server.m_129892_().performed.stream().allMatch(p -> p.source().m_81373_() == player && p.source().m_6761_(4)));
		double ambient = player.getPersistentData().m_128459_("iceMazeAmbient");
		double music = player.getPersistentData().m_128459_("iceMazeMusic");
		// The counters start inside the default ranges: 20 to 60 for ambient and 240 to 480 for
		// music.
		assertTrue(ambient >= 20 && ambient <= 60 && music >= 240 && music <= 480);
	}

	@Test
	void theIceMazeAmbienceCountsDownInPersistentDataAndHonoursEachSwitch() {
		level.setBiome(null, ForgeRegistries.BIOMES.getValue(new ResourceLocation("deep_frozen_ocean")));
		// Equal min and max make the counters exact. The first tick sets them to 7 and 300, and
		// the second takes 0.05 off each, giving 6.95 and 299.95.
		ModConfig.ClientConfig.iceMazeAmbientMin.set(7);
		ModConfig.ClientConfig.iceMazeAmbientMax.set(7);
		ModConfig.ClientConfig.iceMazeMusicMin.set(300);
		ModConfig.ClientConfig.iceMazeMusicMax.set(300);
		ticks(2);
		assertEquals(6.95, player.getPersistentData().m_128459_("iceMazeAmbient"), 1e-9);
		assertEquals(299.95, player.getPersistentData().m_128459_("iceMazeMusic"), 1e-9);
		// Horn and theme play only once over two ticks, while stopsound and particle run on every
		// tick.
		assertEquals(List.of(1, 1, 2, 2), List.of(commands(HORN).size(), commands(THEME).size(), commands("stopsound").size(), commands("particle").size()));
		// A counter at 0.05 runs out on the next tick, so horn and theme play again and ambient
		// goes back to 7.
		player.getPersistentData().m_128347_("iceMazeAmbient", 0.05);
		player.getPersistentData().m_128347_("iceMazeMusic", 0.05);
		ticks(1);
		assertEquals(List.of(2, 2), List.of(commands(HORN).size(), commands(THEME).size()));
		assertEquals(7, player.getPersistentData().m_128459_("iceMazeAmbient"));

		// Each switch is turned off in turn on a fresh server. Only its own commands disappear,
		// and with ambient off the iceMazeAmbient key is never written.
		for (ForgeConfigSpec.BooleanValue off : List.of(ModConfig.ClientConfig.iceMazeParticles, ModConfig.ClientConfig.iceMazeAmbient,
				ModConfig.ClientConfig.iceMazeMusic)) {
			// Resets first so the previous pass's switch and the pinned ranges do not carry over.
			restoreConfig();
			newServer();
			level.setBiome(null, ForgeRegistries.BIOMES.getValue(new ResourceLocation("deep_frozen_ocean")));
			off.set(false);
			ticks(1);
			assertEquals(off != ModConfig.ClientConfig.iceMazeParticles, !commands("particle").isEmpty());
			assertEquals(off != ModConfig.ClientConfig.iceMazeAmbient, !commands(HORN).isEmpty());
			assertEquals(off != ModConfig.ClientConfig.iceMazeAmbient, player.getPersistentData().m_128441_("iceMazeAmbient"));
			assertEquals(off != ModConfig.ClientConfig.iceMazeMusic, !commands("stopsound").isEmpty());
			assertEquals(off != ModConfig.ClientConfig.iceMazeMusic, !commands(THEME).isEmpty());
		}
	}

	@Test
	void thePillagersShipGeneratesAsTheServerConfigSays() {
		// With null passed both times, the result is true under the default config and false once
		// generateStructures is false.
		assertTrue(PillagersShipGenerationConditionProcedure.executeProcedure(null));
		ModConfig.ServerConfig.generateStructures.set(false);
		assertFalse(PillagersShipGenerationConditionProcedure.executeProcedure(null));
	}
}
