package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.FinCutterItem;

/**
 * Acts only when the attacker's func_110143_aJ is below its func_110138_aP. The extra damage then
 * grows with that gap and is capped.
 */
public class FinCutterLivingEntityIsHitWithToolProcedure {

	/**
	 * If the key is absent, a warning is logged. If the key is present but the value is null, the
	 * method returns silently.
	 */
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
		// A non-LivingEntity attacker yields -1 on both sides, and -1 < -1 is false, so nothing
		// happens.
		if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_110143_aJ() : -1) < ((sourceentity instanceof LivingEntity)
				? ((LivingEntity) sourceentity).func_110138_aP() : -1)) {
			// Gap 20 - 13.5 = 6.5. With FinCutterItem.block this gives floor(13.0) = 13, capped at
			// 20. Otherwise it gives floor(6.5) = 6, capped at 10.
			if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb() : ItemStack.field_190927_a)
					.func_77973_b() == FinCutterItem.block) {
				entity.func_70097_a(DamageSource.field_76377_j,
						(float) (Math.floor((((sourceentity instanceof LivingEntity)
								? ((LivingEntity) sourceentity).func_110138_aP() : -1) - ((sourceentity instanceof LivingEntity)
										? ((LivingEntity) sourceentity).func_110143_aJ() : -1)) * 2) < 20
										? Math.floor((((sourceentity instanceof LivingEntity)
												? ((LivingEntity) sourceentity).func_110138_aP() : -1)
												- ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_110143_aJ() : -1)) * 2)
										: 20));
			} else {
				entity.func_70097_a(DamageSource.field_76377_j,
						(float) (Math.floor(((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_110138_aP() : -1)
								- ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_110143_aJ() : -1)) < 10
										? Math.floor(((sourceentity instanceof LivingEntity)
												? ((LivingEntity) sourceentity).func_110138_aP() : -1) - ((sourceentity instanceof LivingEntity)
														? ((LivingEntity) sourceentity).func_110143_aJ() : -1))
										: 10));
			}
		}
	}

}
