/*
 * Prepares a drowned captain entity in a fixed order. It applies an effect, plays a horn sound,
 * then overwrites seven base attributes with server config values through attribute commands run
 * as the entity. Finally it sets the entity's health from func_110138_aP. The commands run only
 * when field_72995_K is false and a server exists.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.midelix.aquamirae.ModConfig;
import net.midelix.aquamirae.ObAquamiraeMod;

public class DrownedCaptainSpawnProcedure {
   public static void executeProcedure(Map<String, Object> dependencies) {
      // A key mapped to null returns silently, and only an absent key logs the warning.
      if(dependencies.get("entity") == null) {
         if(!dependencies.containsKey("entity"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure DrownedCaptainSpawn!");
         return;
      }
      Entity entity = (Entity) dependencies.get("entity");
      // Non-living entities skip this effect but still receive every command below. The effect
      // lasts 120 ticks, six seconds at 20 ticks per second, at amplifier 0.
      if (entity instanceof LivingEntity)
         ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_188424_y, 120, 0));
      Entity _ent = entity;
      // Each command repeats the same side and server check on its own, so a call on the client
      // runs none of them.
      if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null)
         _ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "playsound ob_aquamirae:entity.drowned_captain.horn hostile @a ~ ~ ~ 1 1 0");
      Entity _ent1 = entity;
      // The config value is appended to the command text as it is, so a speed of 0.3 gives "base
      // set 0.3". @s is the entity because the command source is built from it.
      if (!_ent1.field_70170_p.field_72995_K && _ent1.field_70170_p.func_73046_m() != null)
         _ent1.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent1.func_195051_bN().func_197031_a().func_197033_a(4), "attribute @s minecraft:generic.movement_speed base set " + ModConfig.ServerConfig.corneliaSpeed.get());
      Entity _ent2 = entity;
      // This has to run before the final heal so that the heal uses this value; a configured 100
      // ends with health 100.
      if (!_ent2.field_70170_p.field_72995_K && _ent2.field_70170_p.func_73046_m() != null)
         _ent2.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent2.func_195051_bN().func_197031_a().func_197033_a(4), "attribute @s minecraft:generic.max_health base set " + ModConfig.ServerConfig.corneliaHealth.get());
      Entity _ent3 = entity;
      if (!_ent3.field_70170_p.field_72995_K && _ent3.field_70170_p.func_73046_m() != null)
         _ent3.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent3.func_195051_bN().func_197031_a().func_197033_a(4), "attribute @s minecraft:generic.armor base set " + ModConfig.ServerConfig.corneliaArmor.get());
      Entity _ent4 = entity;
      if (!_ent4.field_70170_p.field_72995_K && _ent4.field_70170_p.func_73046_m() != null)
         _ent4.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent4.func_195051_bN().func_197031_a().func_197033_a(4), "attribute @s minecraft:generic.attack_damage base set " + ModConfig.ServerConfig.corneliaDamage.get());
      Entity _ent5 = entity;
      if (!_ent5.field_70170_p.field_72995_K && _ent5.field_70170_p.func_73046_m() != null)
         _ent5.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent5.func_195051_bN().func_197031_a().func_197033_a(4), "attribute @s minecraft:generic.knockback_resistance base set " + ModConfig.ServerConfig.corneliaKnockbackResistance.get());
      Entity _ent6 = entity;
      if (!_ent6.field_70170_p.field_72995_K && _ent6.field_70170_p.func_73046_m() != null)
         _ent6.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent6.func_195051_bN().func_197031_a().func_197033_a(4), "attribute @s minecraft:generic.attack_knockback base set " + ModConfig.ServerConfig.corneliaAttackKnockback.get());
      Entity _ent7 = entity;
      // This is the last server-only command. The heal below is outside these checks, so it also
      // runs on the client.
      if (!_ent7.field_70170_p.field_72995_K && _ent7.field_70170_p.func_73046_m() != null)
         _ent7.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent7.func_195051_bN().func_197031_a().func_197033_a(4), "attribute @s minecraft:generic.follow_range base set " + ModConfig.ServerConfig.corneliaFollowRange.get());
      // Heal to the newly configured max health
      if (entity instanceof LivingEntity)
         ((LivingEntity) entity).func_70606_j((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1));
   }
}
