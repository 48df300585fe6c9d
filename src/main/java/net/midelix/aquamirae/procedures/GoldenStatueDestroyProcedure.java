/*
 * Breaks a golden statue entity. Off the client it removes the entity, then on a server level it
 * bursts particles one block above the entity. It then drops two random-sized batches of two item
 * kinds at that same spot. The entity's coordinates are still read after the removal call, so the
 * effects appear where the statue stood.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.midelix.aquamirae.ObAquamiraeMod;

public class GoldenStatueDestroyProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent logs a warning, while a key that is present but mapped to null
		// returns silently; either way nothing happens.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure GoldenStatueDestroy!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure GoldenStatueDestroy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		if (!entity.field_70170_p.func_201670_d()) {
			entity.func_70106_y();
		}
		if (world instanceof ServerWorld)
			((ServerWorld) world).func_195598_a(ParticleTypes.field_197613_f, (entity.func_226277_ct_()), (entity.func_226278_cu_() + 1), (entity.func_226281_cx_()), 8, 0.4, 0.8, 0.4, 0.01);
		// The bound is redrawn from Math.random on every pass. The first pass always runs because
		// the bound is at least 1, and (int)(1 + r*4) never exceeds 4, so each loop drops one to
		// four items.
		for (int index0 = 0; index0 < (int) (1 + Math.random() * 4); index0++) {
			if (world instanceof World && !world.func_201670_d()) {
				ItemEntity entityToSpawn = new ItemEntity((World) world, (entity.func_226277_ct_()), (entity.func_226278_cu_() + 1), (entity.func_226281_cx_()), new ItemStack(Items.field_151043_k));
				// Sets a delay of 10 before the dropped stack can be collected.
				entityToSpawn.func_174867_a(10);
				world.func_217376_c(entityToSpawn);
			}
		}
		for (int index1 = 0; index1 < (int) (1 + Math.random() * 4); index1++) {
			if (world instanceof World && !world.func_201670_d()) {
				ItemEntity entityToSpawn = new ItemEntity((World) world, (entity.func_226277_ct_()), (entity.func_226278_cu_() + 1), (entity.func_226281_cx_()), new ItemStack(Items.field_151074_bl));
				entityToSpawn.func_174867_a(10);
				world.func_217376_c(entityToSpawn);
			}
		}
	}
}
