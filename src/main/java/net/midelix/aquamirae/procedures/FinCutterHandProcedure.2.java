package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.FinCutterItem;

/**
 * Sends the player a line with the fin cutter damage: 3 plus a missing-health bonus. A non-living
 * entity is never messaged, since the send requires a PlayerEntity.
 */
public class FinCutterHandProcedure {

   public static void executeProcedure(Map<String, Object> dependencies) {
      if (dependencies.get("entity") == null) {
         if (!dependencies.containsKey("entity"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure FinCutterHand!");
         return;
      }
      Entity entity = (Entity) dependencies.get("entity");

      // Dual-wielding doubles the missing-health bonus and raises its cap
      if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == FinCutterItem.block
            && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == FinCutterItem.block) {
         // Example: max 20, health 13.5, missing 6.5 gives floor(13.0) = 13, so 3 + 13 = 16. The
         // bonus tops out at 20, for 23 in total. Math.floor yields a double, so the text reads
         // "16.0".
         if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
            ((PlayerEntity) entity).func_146105_b(new StringTextComponent(
                  new TranslationTextComponent("fin_cutter_damage").getString() + ""
                        + (3 + (Math.floor((((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1)) * 2)) < 20
                              ? Math.floor((((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1)) * 2))
                              : 20))),
                  (true));
      } else {
         // One-hand example: missing 6.5 gives floor 6, so 9.0 is shown. The bonus caps at 10, for
         // 13 in total. At exactly 10, "<" picks the cap, which is the same value.
         if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
            ((PlayerEntity) entity).func_146105_b(new StringTextComponent(
                  new TranslationTextComponent("fin_cutter_damage").getString() + ""
                        + (3 + (Math.floor(((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1))) < 10
                              ? Math.floor(((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) - (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1)))
                              : 10))),
                  (true));
      }
   }
}
