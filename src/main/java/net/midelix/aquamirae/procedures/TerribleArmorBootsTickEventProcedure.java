/*
 * Keeps two effects topped up on an entity taken from the dependency map, as long as its LEGS slot
 * holds TerribleArmorItem.legs, and may grant an advancement. The first effect branch needs
 * func_203005_aq. The second needs func_203008_ap without func_203005_aq, so at most one of the
 * two effects is applied per call. Each branch scans the entity's effects through throwaway
 * anonymous classes, first for presence and then for the value func_76459_b reports. The
 * advancement step also needs TerribleArmorItem.helmet in HEAD and TerribleArmorItem.body in
 * CHEST, and acts only for a ServerPlayerEntity.
 */
package net.midelix.aquamirae.procedures;

import java.util.Collection;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.item.TerribleArmorItem;

@SuppressWarnings("unchecked")
public class TerribleArmorBootsTickEventProcedure {

    public static void executeProcedure(Map<String, Object> dependencies) {
        // A key that is present but maps to null returns quietly, and only an absent key is
        // logged; both cases end the call before the cast.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure TerribleArmorBootsTickEvent!");
            return;
        }
        Entity entity = (Entity) dependencies.get("entity");
        // A non-living entity is compared through the item of ItemStack.field_190927_a instead of
        // a slot lookup.
        if ((((entity instanceof LivingEntity)
                ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.LEGS)
                : ItemStack.field_190927_a)).func_77973_b() == TerribleArmorItem.legs) {
            // Reapplies when the effect is absent or when its func_76459_b value is 200 or less;
            // for example 150 passes and 350 does not. The second scan runs only when the first
            // found the effect, so its 0 fallback is never used here.
            if (entity.func_203005_aq() && ((!(new Object() {
                boolean check(Entity _entity) {
                    if (_entity instanceof LivingEntity) {
                        Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
                        for (EffectInstance effect : effects) {
                            if (effect.func_188419_a() == Effects.field_206827_D)
                                return true;
                        }
                    }
                    return false;
                }
            }.check(entity)) || ((new Object() {
                int check(Entity _entity) {
                    if (_entity instanceof LivingEntity) {
                        Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
                        for (EffectInstance effect : effects) {
                            if (effect.func_188419_a() == Effects.field_206827_D)
                                return effect.func_76459_b();
                        }
                    }
                    return 0;
                }
            }.check(entity)) <= 200)))) {
                // Built with 400 and amplifier 0, which is twice the 200 threshold checked above.
                if (entity instanceof LivingEntity)
                    ((LivingEntity) entity).func_195064_c(
                            new EffectInstance(Effects.field_206827_D, 400, 0));
            }
            // Same refresh rule as above, but for Effects.field_76424_c, and only when
            // func_203008_ap holds while func_203005_aq does not.
            if ((entity.func_203008_ap() && !entity.func_203005_aq()) && ((!(new Object() {
                boolean check(Entity _entity) {
                    if (_entity instanceof LivingEntity) {
                        Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
                        for (EffectInstance effect : effects) {
                            if (effect.func_188419_a() == Effects.field_76424_c)
                                return true;
                        }
                    }
                    return false;
                }
            }.check(entity)) || ((new Object() {
                int check(Entity _entity) {
                    if (_entity instanceof LivingEntity) {
                        Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
                        for (EffectInstance effect : effects) {
                            if (effect.func_188419_a() == Effects.field_76424_c)
                                return effect.func_76459_b();
                        }
                    }
                    return 0;
                }
            }.check(entity)) <= 200)))) {
                if (entity instanceof LivingEntity)
                    ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 0));
            }
            // Head and chest are checked only inside the LEGS match, so all three pieces must be
            // worn for the advancement.
            if ((((entity instanceof LivingEntity)
                    ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD)
                    : ItemStack.field_190927_a)).func_77973_b() == TerribleArmorItem.helmet) {
                if ((((entity instanceof LivingEntity)
                        ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST)
                        : ItemStack.field_190927_a)).func_77973_b() == TerribleArmorItem.body) {
                    if (entity instanceof ServerPlayerEntity) {
                        // Looks up the advancement by the id ob_aquamirae:terrible_armor_set
                        // through the player's field_71133_b, then fetches this player's progress
                        // on it.
                        Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
                                .func_192778_a(new ResourceLocation("ob_aquamirae:terrible_armor_set"));
                        AdvancementProgress _ap =
                                ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
                        // Once func_192105_a is true the loop is skipped, so repeated calls do no
                        // further work; until then, every criterion from func_192107_d is passed
                        // to func_192750_a.
                        if (!_ap.func_192105_a()) {
                            for (String criteria : _ap.func_192107_d()) {
                                ((ServerPlayerEntity) entity).func_192039_O()
                                        .func_192750_a(_adv, criteria);
                            }
                        }
                    }
                }
            }
        }
    }
}
