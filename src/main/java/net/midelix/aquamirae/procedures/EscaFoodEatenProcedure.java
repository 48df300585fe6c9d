package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.midelix.aquamirae.ObAquamiraeMod;

/**
 * Only a living entity is affected: 200 ticks at amplifier 0, then 100 ticks at amplifier 1. At 20
 * ticks per second these are 10 s and 5 s.
 */
public class EscaFoodEatenProcedure {

   public static void executeProcedure(Map<String, Object> dependencies) {
      // Null ends the call. The warning is logged only when the key is absent.
      if (dependencies.get("entity") == null) {
         if (!dependencies.containsKey("entity"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure EscaFoodEaten!");
         return;
      }
      Entity entity = (Entity) dependencies.get("entity");

      if (entity instanceof LivingEntity)
         ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_188423_x, (int) 200, (int) 0));
      if (entity instanceof LivingEntity)
         ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, (int) 100, (int) 1));
   }
}
