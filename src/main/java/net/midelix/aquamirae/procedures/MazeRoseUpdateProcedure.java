/*
 * Runs one update step for a Maze Rose chakram entity, taking the world and the chakram from a
 * dependency map. Unless the chakram carries a certain effect, it tags every monster within 1.5
 * blocks and runs the chakram2 command on tagged entities near it. While it carries a second
 * effect, it breaks blocks of four materials at its rounded position and at the four horizontal
 * neighbours. Two flags record whether either step found something. The last step charges
 * durability to the off-hand Maze Rose of each nearby entity sharing the chakram's display name,
 * or removes the chakram when none is found.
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
import net.midelix.aquamirae.item.MazeRoseItem;

/**
 * Holds only the static entry point and keeps no state between calls, so each call starts with
 * fresh flags and coordinates.
 */
public class MazeRoseUpdateProcedure {

    /**
     * Expects non-null "world" and "entity" entries; the casts throw ClassCastException if other
     * types are stored. It is meant to be called repeatedly, since the effect applied near the end
     * is what spaces out monster hits between calls.
     */
    public static void executeProcedure(final Map<String, Object> dependencies) {
        // A key that is present with a null value returns silently; only a key that is missing
        // altogether logs a warning.
        if (dependencies.get("world") == null) {
            if (!dependencies.containsKey("world"))
                ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure MazeRoseUpdate!");
            return;
        }
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure MazeRoseUpdate!");
            return;
        }
        IWorld world = (IWorld) dependencies.get("world");
        Entity entity = (Entity) dependencies.get("entity");
        // Set when at least one monster was found in the tagging loop; it later costs one
        // durability and applies the pause effect.
        boolean DoDamage = false;
        boolean Despawn = false;
        // Set when any of the five checked positions matched a cuttable material, even on a world
        // that is not a ServerWorld, where no block is actually removed.
        boolean DoDamage2 = false;
        // Block coordinates for the cutting step; they stay at zero when that step does not run.
        double x = 0;
        double y = 0;
        double z = 0;
        // Tag and hit nearby monsters unless the chakram is slowed
        if (!new Object() {
            // Returns true only for a living entity whose active effect instances include the
            // constant's effect; a non-living entity always counts as not having it.
            boolean check(Entity _ent) {
                if (_ent instanceof LivingEntity) {
                    Collection<EffectInstance> _lstE = ((LivingEntity) _ent).func_70651_bq();
                    for (EffectInstance effect : _lstE) {
                        if (effect.func_188419_a() == Effects.field_76421_d)
                            return true;
                    }
                }
                return false;
            }
        }.check(entity)) {
            // The nearest-monster lookup serves only as an existence test: sorting by squared
            // distance and taking the first gives null only when the 3x3x3 box around the chakram
            // holds no monster.
            if (((Entity) world
                    .func_175647_a(MonsterEntity.class,
                            new AxisAlignedBB(entity.func_226277_ct_() - (1.5), entity.func_226278_cu_() - (1.5),
                                    entity.func_226281_cx_() - (1.5), entity.func_226277_ct_() + (1.5), entity.func_226278_cu_() + (1.5),
                                    entity.func_226281_cx_() + (1.5)), null)
                    .stream().sorted(new Object() {
                        Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                            return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
                        }
                    }.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())).findFirst().orElse(null)) != null) {
                // Rescans the same box for every entity type, nearest first, but acts only on
                // monsters, so the sort order only decides the order of tagging.
                for (Entity entityiterator : ((List<Entity>) world
                        .func_175647_a(Entity.class,
                                new AxisAlignedBB(entity.func_226277_ct_() - (1.5), entity.func_226278_cu_() - (1.5),
                                        entity.func_226281_cx_() - (1.5), entity.func_226277_ct_() + (1.5), entity.func_226278_cu_() + (1.5),
                                        entity.func_226281_cx_() + (1.5)), null)
                        .stream().sorted(new Object() {
                            Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
                            }
                        }.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
                        .collect(Collectors.toList()))) {
                    if (entityiterator instanceof MonsterEntity) {
                        {
                            Entity _ent = entityiterator;
                            // Commands are issued only on the server and only when a server
                            // instance exists; the source is the monster itself at permission
                            // level 4, so @s names that monster.
                            if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
                                _ent.field_70170_p.func_73046_m().func_195571_aL()
                                        .func_197059_a(
                                                _ent.func_195051_bN().func_197031_a()
                                                        .func_197033_a(4),
                                                "tag @s add chakram_attack_2");
                            }
                        }
                        // Set even when the side check above skips the tag command.
                        DoDamage = true;
                    }
                }
            }
            // Runs on every call while the first check is false, even when no monster was tagged.
            // The selector reaches 4 blocks, wider than the 1.5-block tagging box, so any tagged
            // entity within that radius is included.
            if (world instanceof ServerWorld)
                ((World) world).func_73046_m().func_195571_aL()
                        .func_197059_a(
                                new CommandSource(ICommandSource.field_213139_a_, new Vector3d((entity.func_226277_ct_()),
                                        (entity.func_226278_cu_()), (entity.func_226281_cx_())), Vector2f.field_189974_a, (ServerWorld) world, 4,
                                        "", new StringTextComponent(""), ((World) world).func_73046_m(), null)
                                        .func_197031_a(),
                                ("execute as @e[distance=0..4,tag=chakram_attack_2] run chakram2"));
        }
        // Cut plant blocks at and beside the chakram
        if (new Object() {
            boolean check(Entity _ent) {
                if (_ent instanceof LivingEntity) {
                    Collection<EffectInstance> _lstE = ((LivingEntity) _ent).func_70651_bq();
                    for (EffectInstance effect : _lstE) {
                        if (effect.func_188419_a() == Effects.field_76420_g)
                            return true;
                    }
                }
                return false;
            }
        }.check(entity)) {
            // x and z are rounded to the nearest whole number while y is floored. For example, a
            // chakram at (10.4, 64.9, -3.6) checks (10, 64, -4) plus (11, 64, -4), (9, 64, -4),
            // (10, 64, -3) and (10, 64, -5).
            x = Math.round((entity.func_226277_ct_()));
            y = Math.floor((entity.func_226278_cu_()));
            z = Math.round((entity.func_226281_cx_()));
            // Each position reads its block state up to four times, once per material compared;
            // the first match short-circuits the rest.
            if (world.func_180495_p(new BlockPos((int) x, (int) y, (int) z)).func_185904_a() == Material.field_151582_l
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) z)).func_185904_a() == Material.field_151584_j
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) z)).func_185904_a() == Material.field_151585_k
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) z))
                            .func_185904_a() == Material.field_215713_z) {
                // The command source sits at the checked position, so ~ ~ ~ targets that block;
                // destroy mode breaks it with drops instead of silently replacing it.
                if (world instanceof ServerWorld)
                    ((World) world).func_73046_m().func_195571_aL()
                            .func_197059_a(
                                    new CommandSource(ICommandSource.field_213139_a_, new Vector3d((x), (y), (z)), Vector2f.field_189974_a,
                                            (ServerWorld) world, 4, "", new StringTextComponent(""),
                                            ((World) world).func_73046_m(), null).func_197031_a(),
                                    (("setblock ~ ~ ~ air destroy")));
                DoDamage2 = true;
            }
            // The four neighbours repeat the same test with a single offset along x or z; y never
            // changes, so blocks above or below are never cut.
            if (world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z)).func_185904_a() == Material.field_151582_l
                    || world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z))
                            .func_185904_a() == Material.field_151584_j
                    || world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z))
                            .func_185904_a() == Material.field_151585_k
                    || world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z))
                            .func_185904_a() == Material.field_215713_z) {
                if (world instanceof ServerWorld)
                    ((World) world).func_73046_m().func_195571_aL()
                            .func_197059_a(
                                    new CommandSource(ICommandSource.field_213139_a_, new Vector3d((x + 1), (y), (z)),
                                            Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
                                            ((World) world).func_73046_m(), null).func_197031_a(),
                                    (("setblock ~ ~ ~ air destroy")));
                DoDamage2 = true;
            }
            if (world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z)).func_185904_a() == Material.field_151582_l
                    || world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z))
                            .func_185904_a() == Material.field_151584_j
                    || world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z))
                            .func_185904_a() == Material.field_151585_k
                    || world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z))
                            .func_185904_a() == Material.field_215713_z) {
                if (world instanceof ServerWorld)
                    ((World) world).func_73046_m().func_195571_aL()
                            .func_197059_a(
                                    new CommandSource(ICommandSource.field_213139_a_, new Vector3d((x - 1), (y), (z)),
                                            Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
                                            ((World) world).func_73046_m(), null).func_197031_a(),
                                    (("setblock ~ ~ ~ air destroy")));
                DoDamage2 = true;
            }
            if (world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1))).func_185904_a() == Material.field_151582_l
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)))
                            .func_185904_a() == Material.field_151584_j
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)))
                            .func_185904_a() == Material.field_151585_k
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)))
                            .func_185904_a() == Material.field_215713_z) {
                if (world instanceof ServerWorld)
                    ((World) world).func_73046_m().func_195571_aL()
                            .func_197059_a(
                                    new CommandSource(ICommandSource.field_213139_a_, new Vector3d((x), (y), (z + 1)),
                                            Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
                                            ((World) world).func_73046_m(), null).func_197031_a(),
                                    (("setblock ~ ~ ~ air destroy")));
                DoDamage2 = true;
            }
            if (world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1))).func_185904_a() == Material.field_151582_l
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)))
                            .func_185904_a() == Material.field_151584_j
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)))
                            .func_185904_a() == Material.field_151585_k
                    || world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)))
                            .func_185904_a() == Material.field_215713_z) {
                if (world instanceof ServerWorld)
                    ((World) world).func_73046_m().func_195571_aL()
                            .func_197059_a(
                                    new CommandSource(ICommandSource.field_213139_a_, new Vector3d((x), (y), (z - 1)),
                                            Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
                                            ((World) world).func_73046_m(), null).func_197031_a(),
                                    (("setblock ~ ~ ~ air destroy")));
                DoDamage2 = true;
            }
        }
        // The chakram stays only while a nearby entity with the same display name holds a Maze Rose in the off hand
        Despawn = true;
        // The player lookup only gates the search: if no player is within 15 blocks on every axis,
        // the chakram despawns without checking other holders.
        if (((Entity) world
                .func_175647_a(PlayerEntity.class,
                        new AxisAlignedBB(entity.func_226277_ct_() - (15), entity.func_226278_cu_() - (15), entity.func_226281_cx_() - (15),
                                entity.func_226277_ct_() + (15), entity.func_226278_cu_() + (15), entity.func_226281_cx_() + (15)), null)
                .stream().sorted(new Object() {
                    Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                        return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
                    }
                }.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())).findFirst().orElse(null)) != null) {
            // The owner search box is 16 blocks, one wider than the player gate, and covers any
            // entity type, so a non-player holder in range still counts once some player is near.
            for (Entity entityiterator : ((List<Entity>) world
                    .func_175647_a(Entity.class,
                            new AxisAlignedBB(entity.func_226277_ct_() - (16), entity.func_226278_cu_() - (16), entity.func_226281_cx_() - (16),
                                    entity.func_226277_ct_() + (16), entity.func_226278_cu_() + (16), entity.func_226281_cx_() + (16)), null)
                    .stream().sorted(new Object() {
                        Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                            return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
                        }
                    }.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
                    .collect(Collectors.toList()))) {
                // Ownership is matched by display-name text alone, and a non-living entity
                // contributes the empty stack instead of a held item. The loop never breaks, so
                // every matching entity keeps the chakram alive and is charged separately.
                if (((entityiterator.func_145748_c_().getString()).equals((entity.func_145748_c_().getString()))
                        && ((entityiterator instanceof LivingEntity ? ((LivingEntity) entityiterator).func_184592_cb()
                                : ItemStack.field_190927_a).func_77973_b() == MazeRoseItem.block))) {
                    Despawn = false;
                    if ((DoDamage == true)) {
                        {
                            ItemStack _ist = (entityiterator instanceof LivingEntity
                                    ? ((LivingEntity) entityiterator).func_184592_cb()
                                    : ItemStack.field_190927_a);
                            // One point of damage is applied with a fresh Random and no player;
                            // when the call returns true, the stack is shrunk by one and its
                            // damage reset to zero.
                            if (_ist.func_96631_a((int) 1, new Random(), null)) {
                                _ist.func_190918_g(1);
                                _ist.func_196085_b(0);
                            }
                        }
                        // This effect lasts 10 ticks and is the one the first check tests, so
                        // monster tagging and the chakram2 command pause until it runs out.
                        if (entity instanceof LivingEntity) {
                            ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 0));
                        }
                    }
                    // Cutting costs one durability per call, however many of the five positions
                    // matched.
                    if ((DoDamage2 == true)) {
                        {
                            ItemStack _ist = (entityiterator instanceof LivingEntity
                                    ? ((LivingEntity) entityiterator).func_184592_cb()
                                    : ItemStack.field_190927_a);
                            if (_ist.func_96631_a((int) 1, new Random(), null)) {
                                _ist.func_190918_g(1);
                                _ist.func_196085_b(0);
                            }
                        }
                    }
                }
            }
        }
        // Removal happens only when no holder matched and the world's side check returns false.
        if ((Despawn == true) && !(entity.field_70170_p.func_201670_d())) {
            entity.func_70106_y();
        }
    }
}
