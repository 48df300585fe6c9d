/*
 * Updates a thrown chakram entity once per call, using the world and entity taken from the
 * dependency map. When the chakram lacks one effect and a MonsterEntity is near, it tags the
 * nearby monsters and runs a command at them. When it has a second effect, it destroys certain
 * blocks around itself. It then looks for an owner: an entity with the same display name that
 * holds PoisonedChakramItem.block. Each owner's stack is worn according to those two results. With
 * no owner found, the chakram is removed.
 */
package net.midelix.aquamirae.procedures;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.material.Material;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.PoisonedChakramItem;

public class PoisonChakramUpdateProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Both dependency checks return early, but the warning is logged only when the key is
		// absent; a key mapped to null returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure PoisonChakramUpdate!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure PoisonChakramUpdate!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// These flags carry results from the two effect branches to the owner scan: itemDamage for
		// a monster hit, itemDamageSilent for a broken block and chakramDespawn for removal.
		boolean itemDamage = false;
		boolean chakramDespawn = false;
		boolean itemDamageSilent = false;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		// The anonymous check scans the entity's active effects and gives false for any non-living
		// entity, so such an entity always enters the monster branch.
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == Effects.field_76421_d)
							return true;
					}
				}
				return false;
			}
		}.check(entity) == false) {
			// Only whether some MonsterEntity lies in the cube of half-width 1.5 around the
			// chakram matters here; the sort and findFirst pick one, but it is only tested against
			// null.
			if ((((Entity) (world.func_175647_a(MonsterEntity.class,
					new AxisAlignedBB(entity.func_226277_ct_() - 1.5, entity.func_226278_cu_() - 1.5,
							entity.func_226281_cx_() - 1.5, entity.func_226277_ct_() + 1.5, entity.func_226278_cu_() + 1.5,
							entity.func_226281_cx_() + 1.5),
					null).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing((_entcnd) -> {
								return _entcnd.func_70092_e(_x, _y, _z);
							});
						}
					}.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())).findFirst()
							.orElse(null)))) != null) {
				// Every entity in the same cube is visited, ordered by func_70092_e against the
				// chakram's position, and only the MonsterEntity ones are tagged and set
				// itemDamage.
				for (Entity entityiterator : (List<Entity>) (world.func_175647_a(Entity.class,
						new AxisAlignedBB(entity.func_226277_ct_() - 1.5, entity.func_226278_cu_() - 1.5,
								entity.func_226281_cx_() - 1.5, entity.func_226277_ct_() + 1.5, entity.func_226278_cu_() + 1.5,
								entity.func_226281_cx_() + 1.5),
						null).stream().sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparing((_entcnd) -> {
									return _entcnd.func_70092_e(_x, _y, _z);
								});
							}
						}.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
								.collect(Collectors.toList()))) {
					if (entityiterator instanceof MonsterEntity) {
						{
							Entity _ent = entityiterator;
							// The tag command is skipped on the client side and is issued from the
							// monster's own command source, so @s is that monster.
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null)
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "tag @s add chakram_attack_1");
						}
						itemDamage = true;
					}
				}
			}
			// This runs even when no monster was found. The source sits at the chakram's position,
			// so distance=0..4 is measured from the chakram and also catches monsters tagged by
			// earlier calls.
			if (world instanceof ServerWorld)
				((World) world).func_73046_m().func_195571_aL()
						.func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_,
										new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
										Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null).func_197031_a(),
								"execute as @e[distance=0..4,tag=chakram_attack_1] run chakram1");
		}
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == Effects.field_76420_g)
							return true;
					}
				}
				return false;
			}
		}.check(entity) == true) {
			// x and z are rounded while y is floored. For position (10.6, 64.9, -3.5) this gives
			// 11, 64 and -3, since Math.round rounds halves upward.
			posX = Math.round(entity.func_226277_ct_());
			posY = Math.floor(entity.func_226278_cu_());
			posZ = Math.round(entity.func_226281_cx_());
			// The chosen cell and its four horizontal neighbours each get the same four-material
			// test. Any match is destroyed with drops by a setblock command centred on that cell.
			if ((world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == Material.field_151582_l
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == Material.field_151584_j
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == Material.field_151585_k
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == Material.field_215713_z)) {
				if (world instanceof ServerWorld)
					((World) world).func_73046_m().func_195571_aL()
							.func_197059_a(
									new CommandSource(ICommandSource.field_213139_a_, new Vector3d(posX, posY, posZ),
											Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
											((World) world).func_73046_m(), null).func_197031_a(),
									"setblock ~ ~ ~ air destroy");
				// Set the same way however many of the five cells match, so the wear below runs
				// once per call for this flag.
				itemDamageSilent = true;
			}
			if ((world.func_180495_p(new BlockPos((int) (posX + 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_151582_l
					|| world.func_180495_p(new BlockPos((int) (posX + 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_151584_j
					|| world.func_180495_p(new BlockPos((int) (posX + 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_151585_k
					|| world.func_180495_p(new BlockPos((int) (posX + 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_215713_z)) {
				if (world instanceof ServerWorld)
					((World) world).func_73046_m().func_195571_aL()
							.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(posX + 1, posY, posZ),
									Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
									((World) world).func_73046_m(), null).func_197031_a(), "setblock ~ ~ ~ air destroy");
				itemDamageSilent = true;
			}
			if ((world.func_180495_p(new BlockPos((int) (posX - 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_151582_l
					|| world.func_180495_p(new BlockPos((int) (posX - 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_151584_j
					|| world.func_180495_p(new BlockPos((int) (posX - 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_151585_k
					|| world.func_180495_p(new BlockPos((int) (posX - 1), (int) posY, (int) posZ)).func_185904_a() == Material.field_215713_z)) {
				if (world instanceof ServerWorld)
					((World) world).func_73046_m().func_195571_aL()
							.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(posX - 1, posY, posZ),
									Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
									((World) world).func_73046_m(), null).func_197031_a(), "setblock ~ ~ ~ air destroy");
				itemDamageSilent = true;
			}
			if ((world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ + 1))).func_185904_a() == Material.field_151582_l
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ + 1))).func_185904_a() == Material.field_151584_j
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ + 1))).func_185904_a() == Material.field_151585_k
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ + 1))).func_185904_a() == Material.field_215713_z)) {
				if (world instanceof ServerWorld)
					((World) world).func_73046_m().func_195571_aL()
							.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(posX, posY, posZ + 1),
									Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
									((World) world).func_73046_m(), null).func_197031_a(), "setblock ~ ~ ~ air destroy");
				itemDamageSilent = true;
			}
			if ((world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ - 1))).func_185904_a() == Material.field_151582_l
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ - 1))).func_185904_a() == Material.field_151584_j
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ - 1))).func_185904_a() == Material.field_151585_k
					|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) (posZ - 1))).func_185904_a() == Material.field_215713_z)) {
				if (world instanceof ServerWorld)
					((World) world).func_73046_m().func_195571_aL()
							.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(posX, posY, posZ - 1),
									Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
									((World) world).func_73046_m(), null).func_197031_a(), "setblock ~ ~ ~ air destroy");
				itemDamageSilent = true;
			}
		}
		// Removal is assumed until an owner is found. If no PlayerEntity is within 15 blocks on
		// each axis, the scan is skipped and the chakram is removed.
		chakramDespawn = true;
		if (((Entity) (world.func_175647_a(PlayerEntity.class,
				new AxisAlignedBB(entity.func_226277_ct_() - 15.0, entity.func_226278_cu_() - 15.0,
						entity.func_226281_cx_() - 15.0, entity.func_226277_ct_() + 15.0, entity.func_226278_cu_() + 15.0,
						entity.func_226281_cx_() + 15.0),
				null).stream().sorted(new Object() {
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparing((_entcnd) -> {
							return _entcnd.func_70092_e(_x, _y, _z);
						});
					}
				}.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())).findFirst()
						.orElse(null))) != null) {
			// The owner scan uses a half-width of 16, wider than the 15 of the player test. An
			// owner 15.5 blocks away therefore counts only while some player is within 15.
			for (Entity entityiterator : (List<Entity>) (world.func_175647_a(Entity.class,
					new AxisAlignedBB(entity.func_226277_ct_() - 16.0, entity.func_226278_cu_() - 16.0,
							entity.func_226281_cx_() - 16.0, entity.func_226277_ct_() + 16.0, entity.func_226278_cu_() + 16.0,
							entity.func_226281_cx_() + 16.0),
					null).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing((_entcnd) -> {
								return _entcnd.func_70092_e(_x, _y, _z);
							});
						}
					}.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
							.collect(Collectors.toList()))) {
				// Names are compared as plain text. A non-living entity is tested with
				// ItemStack.field_190927_a instead of a held stack.
				if ((entityiterator.func_145748_c_().getString()).equals(entity.func_145748_c_().getString())
						&& (((entityiterator instanceof LivingEntity) ? ((LivingEntity) entityiterator).func_184592_cb()
								: ItemStack.field_190927_a)).func_77973_b() == PoisonedChakramItem.block
						) {
					// Every matching entity keeps the chakram and has its own stack worn, so two
					// matches mean two wear attempts for each flag set.
					chakramDespawn = false;
					if (itemDamage == true) {
						{
							ItemStack _ist = ((entityiterator instanceof LivingEntity) ? ((LivingEntity) entityiterator).func_184592_cb()
									: ItemStack.field_190927_a);
							// The shrink and reset run only when func_96631_a reports true. With
							// both flags set, the same stack is worn twice in one call.
							if (_ist.func_96631_a(1, new Random(), null)) {
								_ist.func_190918_g(1);
								_ist.func_196085_b(0);
							}
						}
						// Only a monster hit gives the chakram the effect that the first check
						// looks for, lasting 10 ticks. While it lasts, the tag-and-command branch
						// is skipped on later calls.
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 0));
					}
					if (itemDamageSilent == true) {
						{
							ItemStack _ist = ((entityiterator instanceof LivingEntity) ? ((LivingEntity) entityiterator).func_184592_cb()
									: ItemStack.field_190927_a);
							if (_ist.func_96631_a(1, new Random(), null)) {
								_ist.func_190918_g(1);
								_ist.func_196085_b(0);
							}
						}
					}
				}
			}
		}
		if (chakramDespawn == true) {
			// Removal happens only when func_201670_d on the chakram's world is false.
			if (!entity.field_70170_p.func_201670_d())
				entity.func_70106_y();
		}
	}

}
