/*
 * Adds bonus damage to the hit entity when the attacker, sourceentity, has func_110143_aJ below
 * func_110138_aP. The bonus uses the same formulas FinCutterHandProcedure displays, without its
 * added 3. Only the func_184592_cb stack is checked here: when it holds FinCutterItem.block the
 * gap is doubled and capped at 20, otherwise it is floored and capped at 10.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.FinCutterItem;

public class FinCutterLivingEntityIsHitWithToolProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure FinCutterLivingEntityIsHitWithTool!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency sourceentity for procedure FinCutterLivingEntityIsHitWithTool!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// A non-living source compares -1 with -1 and so adds nothing; at a zero gap no damage
		// call is made at all.
		if ((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110143_aJ() : -1) < (sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110138_aP() : -1)) {
			// Example: a gap of 3.25 gives floor(6.5) = 6 here and floor(3.25) = 3 in the other
			// branch; a gap of 15 reaches the caps, 20 and 10.
			if ((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == FinCutterItem.block) {
				// The double result is cast to float, and both branches use
				// DamageSource.field_76377_j.
				entity.func_70097_a(DamageSource.field_76377_j,
						(float) ((Math.floor(((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110138_aP() : -1) - (sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110143_aJ() : -1))
								* 2.0F) < 20.0) ? Math.floor(((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110138_aP() : -1) - (sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110143_aJ() : -1))
								* 2.0F) : 20));
			} else {
				entity.func_70097_a(DamageSource.field_76377_j,
						(float) ((Math.floor((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110138_aP() : -1) - (sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110143_aJ() : -1))
								< 10.0)
								? Math.floor((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110138_aP() : -1) - (sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).func_110143_aJ() : -1))
								: 10));
			}
		}
	}
}
