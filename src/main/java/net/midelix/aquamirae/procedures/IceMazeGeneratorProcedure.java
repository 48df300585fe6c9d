/*
 * Places one of several stored structure templates at the caller's x and z, triggered by a
 * generator entity. Each call runs only on a server level. It switches to the level for a fixed
 * World key and bumps a counter in the entity's persistent data. Only when that counter passes 10
 * does it pick a variant, load the template and place it at a fixed height, then remove the
 * entity. The entity's persistent data is the only state kept between calls, so the delay depends
 * on the same entity being passed in each time.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.midelix.aquamirae.ObAquamiraeMod;

public class IceMazeGeneratorProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each required key is checked in turn. A missing key logs a warning, a key mapped to null
		// returns quietly, and in both cases nothing is placed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure IceMazeGenerator!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency x for procedure IceMazeGenerator!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency z for procedure IceMazeGenerator!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure IceMazeGenerator!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Accepts the coordinate boxed as Integer or Double; any other boxed number type makes the
		// cast throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		double maze_var = 0;
		// Client-side levels fail this check, so nothing happens there.
		if (world instanceof ServerWorld) {
			IWorld _worldorig = world;
			// Placement always targets the server's level for this fixed key, whatever level the
			// caller ran in. If that level is not available, the whole body is skipped but the
			// counter is not touched.
			world = ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_);
			if (world != null) {
				// A missing "load" key reads as 0, so successive calls store 1, 2, … 10 without
				// placing anything. The eleventh call stores 11, passes the > 10 test and builds
				// the maze.
				entity.getPersistentData().func_74780_a("load", (entity.getPersistentData().func_74769_h("load") + 1));
				if (entity.getPersistentData().func_74769_h("load") > 10) {
					// pick one of twelve maze variants (template and orientation)
					maze_var = Math.round(Math.random() * 11);
					// Values 0–7 all use the same template at height 51. They combine four
					// rotations with mirroring off (0–3) or FRONT_BACK (4–7).
					if (maze_var == 0) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							// If no template is found under this name, this variant places
							// nothing, but the entity is still removed below.
							if (template != null) {
								// The (int) casts truncate toward zero, so x = -3.7 anchors at -3.
								// The placement random is the target level's own generator.
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 1) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_90).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 2) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_180).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 3) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.COUNTERCLOCKWISE_90).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 4) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.FRONT_BACK).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 5) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_90).func_186214_a(Mirror.FRONT_BACK).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 6) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_180).func_186214_a(Mirror.FRONT_BACK).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 7) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_11_48"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 51, (int) z), new PlacementSettings().func_186220_a(Rotation.COUNTERCLOCKWISE_90).func_186214_a(Mirror.FRONT_BACK).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 8) {
						// Values 8 and 9 use a different template anchored at height 56, either
						// unrotated or turned clockwise 90.
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_6_20"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 56, (int) z), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 9) {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_6_20"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 56, (int) z), new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_90).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else if (maze_var == 10) {
						// Value 10 and the final else, which can only be 11, both use the spiral
						// template at height 61. They differ only in the mirror setting.
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_spiral_1_12"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 61, (int) z), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					} else {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("ob_aquamirae", "maze_spiral_1_12"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) 61, (int) z), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.FRONT_BACK).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
					}
					// Removal happens only after a placement attempt and only off the client. This
					// stops the same entity from building again on later calls, when the counter
					// would still be above 10.
					if (!entity.field_70170_p.func_201670_d()) {
						entity.func_70106_y();
					}
				}
			}
			// Puts the caller's level back in the local variable after the detour through the
			// fixed-key level.
			world = _worldorig;
		}
	}
}
