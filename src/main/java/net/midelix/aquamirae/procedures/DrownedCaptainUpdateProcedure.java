/*
 * Runs one update step for an entity whose behaviour is driven by counters and flags kept in its
 * persistent data, so each call advances timers that earlier calls left behind. executeProcedure
 * reads the world and entity from the dependency map and then works through independent stages in
 * a fixed order: an off-hand stack timer, stages keyed to the entity that func_70638_az returns,
 * low-health regeneration, a one-time rage transition, a one-time horn, and two particle counters.
 * Side effects are issued either directly on a ServerWorld or as command strings handed to the
 * server, and the stored counters change even when neither applies.
 */
package net.midelix.aquamirae.procedures;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.entity.DrownedCaptainAttackAreaEntity;
import net.midelix.aquamirae.particle.GhostParticle;
import net.midelix.aquamirae.particle.GhostShineParticle;

/**
 * Holds only the static entry point and keeps no fields, so all state between calls lives in the
 * entity's persistent data.
 */
public class DrownedCaptainUpdateProcedure {

	/**
	 * Expects "world" as an IWorld and "entity" as an Entity. A missing key logs a warning and
	 * returns, while a key that is present but mapped to null returns silently. Each call changes
	 * the stored counters, so calling it twice in one step advances every timer twice.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure DrownedCaptainUpdate!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure DrownedCaptainUpdate!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// aDelta is 60.1 divided by 20.1 times the stored aFps, so an aFps of 3 gives 60.1 / 60.3,
		// about 0.997. An aFps of 0, which the next line writes back, gives positive infinity
		// under Java double division rather than an exception.
		entity.getPersistentData().func_74780_a("aDelta", 60.1 / (entity.getPersistentData().func_74769_h("aFps") * 20.1));
		// Reset after reading, so aFps starts from zero for whatever adds to it before the next
		// call.
		entity.getPersistentData().func_74780_a("aFps", (double) 0);
		// The stack comes from func_184592_cb only for a LivingEntity; any other entity tests the
		// constant field_190927_a instead.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_190916_E() == 1) {
			entity.getPersistentData().func_74757_a("a1Animation", (true));
			// a1Timer climbs by one on each call where the count is 1. Starting from 0, it reaches
			// 12 on the twelfth such call, which is the first value past the limit of 11.
			entity.getPersistentData().func_74780_a("a1Timer", entity.getPersistentData().func_74769_h("a1Timer") + 1);
			if (entity.getPersistentData().func_74769_h("a1Timer") > 11 && entity instanceof LivingEntity) {
				{
					// The replacement is a new stack built from Blocks.field_150350_a with its
					// count forced to 0, and it is put into the OFF_HAND slot. A
					// ServerPlayerEntity also has its field_71071_by notified through
					// func_70296_d.
					ItemStack _setstack = new ItemStack(Blocks.field_150350_a);
					_setstack.func_190920_e((int) 0);
					((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
					if (entity instanceof ServerPlayerEntity)
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
				}
			}
		} else if (entity.getPersistentData().func_74767_n("a1Animation")) {
			// Runs once when the count stops being 1 while a1Animation is still set. It clears the
			// flag, the timer and a1Mod together, so the next run starts from zero.
			entity.getPersistentData().func_74757_a("a1Animation", (false));
			entity.getPersistentData().func_74780_a("a1Timer", (double) 0);
			entity.getPersistentData().func_74780_a("a1Mod", (double) 0);
		}
		// The three instanceof tests pass only if the entity from func_70638_az is a PlayerEntity,
		// a CreatureEntity or a MonsterEntity. A null result or a non-mob caller fails all three,
		// which is why the later calls on that entity need no null check.
		if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof PlayerEntity || (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof CreatureEntity
				|| (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof MonsterEntity) {
			// tossing rises by 2 when rage is set and by 1 otherwise. It keeps rising in both
			// sub-branches below, although only the else branch resets it.
			entity.getPersistentData().func_74780_a("tossing", entity.getPersistentData().func_74769_h("tossing")
					+ (entity.getPersistentData().func_74767_n("rage") ? 2 : 1));
			if (entity.func_70090_H()) {
				entity.getPersistentData().func_74780_a("tpReload", entity.getPersistentData().func_74769_h("tpReload") + 1);
				// tpReload resets after it exceeds 20, so the teleport fires on every 21st
				// consecutive call with func_70090_H true, counting from 0.
				if (entity.getPersistentData().func_74769_h("tpReload") > 20) {
					entity.getPersistentData().func_74780_a("tpReload", (double) 0);
					{
						Entity _ent = entity;
						// Moves the entity to the other entity's coordinates; the extra connection
						// call applies only if the entity itself is a ServerPlayerEntity.
						_ent.func_70634_a((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226277_ct_(),
								(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226278_cu_(),
								(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226281_cx_());
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(
									(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226277_ct_(),
									(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226278_cu_(),
									(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226281_cx_(), _ent.field_70177_z, _ent.field_70125_A,
									Collections.emptySet());
						}
					}
					{
						Entity _ent = entity;
						// Every command block in this method uses the same check: the string goes
						// to the server from func_73046_m only when field_72995_K is false and
						// that server is non-null. Otherwise no command runs, but the counters
						// above still change.
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
									"playsound ob_aquamirae:entity.drowned_captain.tp hostile @a ~ ~ ~ 2 1 0");
						}
					}
				}
			} else {
				// Both conditions must hold. Without func_233570_aj_ true on the other entity,
				// tossing keeps growing past 160. Counting from 0, the spawn needs 161 calls
				// without rage and 81 calls with rage (81 × 2 = 162).
				if (entity.getPersistentData().func_74769_h("tossing") > 160
						&& (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_233570_aj_()) {
					entity.getPersistentData().func_74780_a("tossing", (double) 0);
					if (world instanceof ServerWorld) {
						// The new entity is placed at the other entity's coordinates with zero
						// angles. func_213386_a is called only if the new entity is a MobEntity,
						// and then func_217376_c adds it to the world.
						Entity entityToSpawn = new DrownedCaptainAttackAreaEntity.CustomEntity(DrownedCaptainAttackAreaEntity.entity, (World) world);
						entityToSpawn.func_70012_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226277_ct_(),
								(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226278_cu_(),
								(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_226281_cx_(), (float) 0, (float) 0);
						entityToSpawn.func_181013_g((float) 0);
						entityToSpawn.func_70034_d((float) 0);
						entityToSpawn.func_213293_j(0, -0.6, 0);
						if (entityToSpawn instanceof MobEntity)
							((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world, world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED, (ILivingEntityData) null,
									(CompoundNBT) null);
						world.func_217376_c(entityToSpawn);
					}
				} else if (entity.getPersistentData().func_74767_n("rage")) {
					// Because this is an else-if, dash advances during rage only on calls where
					// the area spawn did not happen. Passing 300 means the 301st such call from 0
					// runs the speed command.
					entity.getPersistentData().func_74780_a("dash", entity.getPersistentData().func_74769_h("dash") + 1);
					if (entity.getPersistentData().func_74769_h("dash") > 300) {
						entity.getPersistentData().func_74780_a("dash", (double) 0);
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "effect give @s minecraft:speed 3 5");
							}
						}
					}
				}
			}
		}
		// A non-living entity compares -1 with -1 × 0.2 = -0.2, which holds, and its effect check
		// returns false, so it also reaches the command below. For a living entity with values 20
		// and 100, 20 ≤ 20 passes.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1) <= (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) * 0.2
				&& !new Object() {
					// Scans the active effects and reports whether field_76428_l is among them, so
					// the command is sent only while that effect is absent.
					boolean check(Entity entity) {
						if (entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76428_l)
									return true;
							}
						}
						return false;
					}
				}.check(entity)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"effect give @s minecraft:regeneration 1 3");
				}
			}
		}
		// The 0.3 limit is above the 0.2 one, so both branches can run in the same call. With a
		// second value of 100, a first value of 30 starts rage here, while 20 is needed for the
		// block above.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1) <= (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) * 0.3
				&& !entity.getPersistentData().func_74767_n("rage")) {
			// rage is set before any command runs, and nothing in this method clears it, so this
			// block runs at most once while the flag stays stored. Later calls use the flag to
			// double tossing and to enable dash.
			entity.getPersistentData().func_74757_a("rage", (true));
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"attribute @s minecraft:generic.movement_speed modifier add 00000000-1112-0000-0000-000000000000 massacre 0.2 multiply_base");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"playsound ob_aquamirae:entity.drowned_captain.rage hostile @a ~ ~ ~ 2 1 0");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"playsound ob_aquamirae:entity.drowned_captain.horn hostile @a ~ ~ ~ 2 1 0");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"effect give @s minecraft:levitation 5 1 false");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"effect give @s minecraft:regeneration 6 6");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "weather thunder");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "time set noon");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					// The four summons are identical except for their offsets, which place one
					// drowned one block up and one block away on each side along x and z.
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"summon minecraft:drowned ~1 ~1 ~ {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"summon minecraft:drowned ~-1 ~1 ~ {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"summon minecraft:drowned ~ ~1 ~1 {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"summon minecraft:drowned ~ ~1 ~-1 {PersistenceRequired:1b,DeathLootTable:\"ob_aquamirae:entities/maze_pillager\",HandItems:[{id:\"minecraft:trident\",tag:{Enchantments:[{id:channeling,lvl:1}]},Count:1},{}],ArmorItems:[{},{},{id:\"ob_aquamirae:three_bolt_chestplate\",Count:1},{id:\"ob_aquamirae:three_bolt_helmet\",Count:1}]}");
				}
			}
			if (world instanceof ServerWorld) {
				// The lightning entity is created only for a ServerWorld. It is positioned from a
				// BlockPos built from coordinates cast to int, and the cast truncates toward zero,
				// so -3.7 becomes -3 rather than -4.
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG.func_200721_a((World) world);
				_ent.func_233576_c_(Vector3d.func_237492_c_(new BlockPos((int) entity.func_226277_ct_(), (int) entity.func_226278_cu_(), (int) entity.func_226281_cx_())));
				_ent.func_233623_a_(true);
				((World) world).func_217376_c(_ent);
			}
		}
		// horn is set the first time the method runs for an entity without that flag, so the horn
		// sound and the EffectInstance below, built with 120 and 0, are applied once.
		if (!entity.getPersistentData().func_74767_n("horn")) {
			entity.getPersistentData().func_74757_a("horn", (true));
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"playsound ob_aquamirae:entity.drowned_captain.horn hostile @a ~ ~ ~ 2 1 0");
				}
			}
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_188424_y, 120, 0, (true), (false)));
		}
		// Runs the same scan as above but for field_188424_y, the effect the horn block applies,
		// so the par1 particles follow that effect's presence.
		if (new Object() {
			boolean check(Entity entity) {
				if (entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == Effects.field_188424_y)
							return true;
					}
				}
				return false;
			}
		}.check(entity)) {
			entity.getPersistentData().func_74780_a("par1", entity.getPersistentData().func_74769_h("par1") + 1);
			// par1 resets after passing 1, so one GhostParticle is sent every second call while
			// the effect lasts, one unit below the entity.
			if (entity.getPersistentData().func_74769_h("par1") > 1) {
				entity.getPersistentData().func_74780_a("par1", (double) 0);
				if (world instanceof ServerWorld) {
					((ServerWorld) world).func_195598_a(GhostParticle.particle, entity.func_226277_ct_(), entity.func_226278_cu_() - 1, entity.func_226281_cx_(), (int) 1, 0.3, 0.1, 0.3, 0.1);
				}
			}
		}
		// par2 counts on every call regardless of any state above. After passing 9 it resets, so
		// one GhostShineParticle appears every tenth call, 1.7 above the entity, and only in a
		// ServerWorld.
		entity.getPersistentData().func_74780_a("par2", entity.getPersistentData().func_74769_h("par2") + 1);
		if (entity.getPersistentData().func_74769_h("par2") > 9) {
			entity.getPersistentData().func_74780_a("par2", (double) 0);
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_195598_a(GhostShineParticle.particle, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.7, entity.func_226281_cx_(), 1, 0.15, 0.1, 0.15, 0.1);
			}
		}
	}
}
