/*
 * Drives a boss entity each time it is called, keeping every counter and flag in the entity's
 * persistent data rather than in the class. After Hekate updates the entity, a check on the
 * m_5448_ result picks at most one attack per call. The attack is a teleport onto that entity
 * while m_20069_ holds, a CorneliaAttackAreaEntity dropped on it once the tossing counter passes
 * 160, or a periodic speed effect while enraged. Health thresholds then add regeneration and a
 * one-time rage phase, the first call plays a horn, and two counters pace particles. Commands are
 * issued only when the entity's level is not client side and a server is present.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.midelix.aquamirae.Hekate;
import net.midelix.aquamirae.entity.CorneliaAttackAreaEntity;
import net.midelix.aquamirae.init.ObAquamiraeModEntities;
import net.midelix.aquamirae.init.ObAquamiraeModParticleTypes;

public class CorneliaUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Hekate.updateEntity(entity);
		if (Hekate.isPrepared(entity))
			Hekate.playPrepared(entity);

		// A non-Mob yields null here, which no instanceof matches, so the attack section runs only
		// for a Mob whose m_5448_ result is a player, pathfinder mob or monster.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof Player
				|| (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof PathfinderMob
				|| (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof Monster) {
			// The tossing counter grows on every qualifying call, by 2 when rage is set, so
			// crossing 160 takes 81 calls instead of 161. It also grows in water, so it may
			// already be past 160 when the entity leaves.
			entity.getPersistentData().m_128347_("tossing",
					entity.getPersistentData().m_128459_("tossing") + ((entity.getPersistentData().m_128471_("rage")) ? 2 : 1));
			if (entity.m_20069_()) {
				entity.getPersistentData().m_128347_("tpReload", entity.getPersistentData().m_128459_("tpReload") + 1);
				// Fires on the 21st in-water call since the last reset; outside water the counter
				// keeps its value, so it resumes rather than restarting.
				if (entity.getPersistentData().m_128459_("tpReload") > 20) {
					entity.getPersistentData().m_128347_("tpReload", 0);
					{
						Entity _ent = entity;
						// Moves the boss onto the coordinates of the m_5448_ result; a
						// ServerPlayer also has its connection sent the new position with its
						// current rotation.
						_ent.m_6021_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
								(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
								(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_());
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
									(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
					}
					Entity _ent = entity;
					// The command source comes from the entity through m_20203_ after the move, so
					// ~ ~ ~ in the playsound resolves at the new position.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
								"playsound ob_aquamirae:entity.drowned_captain.tp hostile @a ~ ~ ~ 2 1 0");
					}
				}
			} else if (entity.getPersistentData().m_128459_("tossing") > 160
					&& (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20096_()) {
				// Reached only out of water, with tossing above 160 and the m_5448_ result passing
				// m_20096_; until that holds, tossing keeps climbing. Because the reset comes
				// first, a world that is not a ServerLevel loses this attack while the count still
				// restarts.
				entity.getPersistentData().m_128347_("tossing", 0);
				if (world instanceof ServerLevel _level) {
					// The area entity is placed at the m_5448_ result's coordinates with zero
					// rotation, and (0, -0.6, 0) is passed to m_20334_.
					Entity entityToSpawn = new CorneliaAttackAreaEntity(ObAquamiraeModEntities.CORNELIA_ATTACK_AREA.get(), _level);
					entityToSpawn.m_7678_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
							(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
							(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 0, 0);
					entityToSpawn.m_5618_(0);
					entityToSpawn.m_5616_(0);
					entityToSpawn.m_20334_(0, -0.6, 0);
					// Only a Mob instance receives m_6518_; the entity is added to the world
					// either way.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					world.m_7967_(entityToSpawn);
				}
			} else if (entity.getPersistentData().m_128471_("rage")) {
				// The dash counter advances only while enraged and when neither earlier branch
				// applied, so in-water calls and attack calls do not count toward it.
				entity.getPersistentData().m_128347_("dash", entity.getPersistentData().m_128459_("dash") + 1);
				// On the 301st counting call the counter resets and the command gives speed for 3
				// seconds at amplifier 5.
				if (entity.getPersistentData().m_128459_("dash") > 300) {
					entity.getPersistentData().m_128347_("dash", 0);
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "effect give @s minecraft:speed 3 5");
					}
				}
			}
		}
		// Example: with m_21233_ of 100, regeneration 1 3 is issued at health 20 or less unless
		// f_19605_ is already active, which keeps it from being reissued on every call. A
		// non-living entity compares -1 with -0.2, which passes.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.2
				&& !((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19605_)))) {
			Entity _ent = entity;
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "effect give @s minecraft:regeneration 1 3");
			}
		}
		// Triggers at 30 percent (health 30 of 100). Because rage is set before anything else and
		// kept in persistent data, the block runs once per entity; a non-living entity also passes
		// the -1 against -0.3 comparison.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.3
				&& !(entity.getPersistentData().m_128471_("rage"))) {
			entity.getPersistentData().m_128379_("rage", true);
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// Adds the movement speed modifier named massacre at 0.2 multiply_base, issued
					// once because this block does not repeat.
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"attribute @s minecraft:generic.movement_speed modifier add 00000000-1112-0000-0000-000000000000 massacre 0.2 multiply_base");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"playsound ob_aquamirae:entity.drowned_captain.rage hostile @a ~ ~ ~ 2 1 0");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "playsound ob_aquamirae:entity.drowned_captain.horn hostile @a ~ ~ ~ 2 1 0");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "effect give @s minecraft:levitation 5 1 false");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "effect give @s minecraft:regeneration 6 6");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// The weather and time commands act on the whole level, not just the area
					// around the boss.
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "weather thunder");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "time set noon");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// Four drowned are summoned one block up and one block out along +x, -x, +z
					// and -z, each with the same persistence, loot table and equipment NBT.
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"summon minecraft:drowned ~1 ~1 ~ {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"summon minecraft:drowned ~-1 ~1 ~ {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"summon minecraft:drowned ~ ~1 ~1 {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"summon minecraft:drowned ~ ~1 ~-1 {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			// A lightning bolt is created, given m_20874_(true) and added at the BlockPos built
			// from the boss's coordinates.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())));
				if (entityToSpawn instanceof LightningBolt _lightningBolt)
					_lightningBolt.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
		}
		// The horn flag starts unset, so the first call plays the horn and gives f_19620_ for 120
		// ticks; setting the flag first limits this to once per entity.
		if (!(entity.getPersistentData().m_128471_("horn"))) {
			entity.getPersistentData().m_128379_("horn", true);
			Entity _ent = entity;
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "playsound ob_aquamirae:entity.drowned_captain.horn hostile @a ~ ~ ~ 2 1 0");
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 120, 0, true, false));
		}
		// While f_19620_ is active, par1 goes 0, 1, 2 and resets at 2, so one GHOST particle is
		// sent on every second call, one block below the entity.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19620_)) {
			entity.getPersistentData().m_128347_("par1", entity.getPersistentData().m_128459_("par1") + 1);
			if (entity.getPersistentData().m_128459_("par1") > 1) {
				entity.getPersistentData().m_128347_("par1", 0);
				if (world instanceof ServerLevel _level) {
					_level.m_8767_(ObAquamiraeModParticleTypes.GHOST.get(), entity.m_20185_(), entity.m_20186_() - 1, entity.m_20189_(), 1, 0.3, 0.1, 0.3,
							0.1);
				}
			}
		}
		// par2 counts on every call whatever the state and passes 9 on every tenth call, emitting
		// one GHOST_SHINE particle 1.7 above the entity.
		entity.getPersistentData().m_128347_("par2", entity.getPersistentData().m_128459_("par2") + 1);
		if (entity.getPersistentData().m_128459_("par2") > 9) {
			entity.getPersistentData().m_128347_("par2", 0);
			if (world instanceof ServerLevel _level) {
				_level.m_8767_(ObAquamiraeModParticleTypes.GHOST_SHINE.get(), entity.m_20185_(), entity.m_20186_() + 1.7, entity.m_20189_(), 1, 0.15, 0.1,
						0.15, 0.1);
			}
		}
	}
}
