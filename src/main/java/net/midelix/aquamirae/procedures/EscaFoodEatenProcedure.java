/*
 * Gives a LivingEntity two MobEffectInstance values through m_7292_, and execute wraps the entity
 * into the map that executeProcedure reads.
 */
package net.midelix.aquamirae.procedures;

import java.util.Collections;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.midelix.aquamirae.ObAquamiraeMod;

public class EscaFoodEatenProcedure {

   public static void execute(Entity entity) {
      executeProcedure(Collections.singletonMap("entity", entity));
   }

   public static void executeProcedure(Map<String, Object> dependencies) {
      // A missing key logs a warning, and a key mapped to null returns silently.
      if (dependencies.get("entity") == null) {
         if (!dependencies.containsKey("entity"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure EscaFoodEaten!");
         return;
      }
      Entity entity = (Entity) dependencies.get("entity");

      // Duration is in ticks and amplifier counts from zero, so 200, 0 means ten seconds at level
      // one.
      if (entity instanceof LivingEntity)
         ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
      // 100, 1 means five seconds at level two.
      if (entity instanceof LivingEntity)
         ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1));
   }
}
