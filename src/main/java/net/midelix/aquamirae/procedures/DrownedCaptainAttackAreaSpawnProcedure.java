/*
 * Plays the drowned captain attack-charge sound through a server command run with the entity as
 * its source.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.midelix.aquamirae.ObAquamiraeMod;

public class DrownedCaptainAttackAreaSpawnProcedure {
   public static void executeProcedure(Map<String, Object> dependencies) {
      // A key mapped to null returns silently, and only an absent key logs the warning.
      if(dependencies.get("entity") == null) {
         if(!dependencies.containsKey("entity"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure DrownedCaptainAttackAreaSpawn!");
         return;
      }
      Entity entity = (Entity) dependencies.get("entity");
      Entity _ent = entity;
      // Nothing runs on the side flagged by field_72995_K or without a server; the sound reaches
      // every player (@a) at the source position.
      if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null)
         _ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "playsound ob_aquamirae:entity.drowned_captain.attack_charge hostile @a ~ ~ ~ 1 1 0");
   }
}
