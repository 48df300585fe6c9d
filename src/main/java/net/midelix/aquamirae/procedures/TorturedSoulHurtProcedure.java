/*
 * Drives a mob's charged burst and its trailing particles, keeping counters in the entity's
 * persistent data between calls. A mob targeting a player, monster or animal gains one charge per
 * call while it lacks one effect. Past 200 the charge resets, and the mob gets two effects for 200
 * ticks, a particle burst and an upward push. While the mob has that effect, two more counters
 * pace small particle emissions.
 */
package net.midelix.aquamirae.procedures;

import java.util.Collection;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.midelix.aquamirae.ObAquamiraeMod;

public class TorturedSoulHurtProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure TorturedSoulHurt!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure TorturedSoulHurt!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// A non-MobEntity yields null here, which fails all three instanceof tests. Only a mob
		// with such a target builds charge, and only while it lacks the field_76441_p effect.
		if ((((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof PlayerEntity
				|| (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof MonsterEntity)
				|| (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof AnimalEntity)
				&& new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76441_p)
									return true;
							}
						}
						return false;
					}
				}.check(entity) == false) {
			{
				Entity _ent = entity;
				// The charge grows by one per call and lives in persistent data, so it carries
				// over from call to call.
				_ent.getPersistentData().func_74780_a("charge", (_ent.getPersistentData().func_74769_h("charge")) + 1);
			}
			// Starting from 0, the 201st call gives 201 > 200, which resets charge and fires the
			// burst. The field_76441_p effect given here also blocks charging for its 200 ticks.
			if ((entity.getPersistentData().func_74769_h("charge")) > 200) {
				{
					Entity _ent = entity;
					_ent.getPersistentData().func_74780_a("charge", 0);
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 2, (true), (false)));
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76441_p, 200, 0, (true), (false)));
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, (entity.func_226277_ct_()),
							(entity.func_226278_cu_() + 1), (entity.func_226281_cx_()), (int) 10, (double) 0.4, (double) 0.8, (double) 0.4,
							(double) 0);
				// The first and third components of func_213322_ci are kept, and the middle one is
				// replaced by 0.2.
				entity.func_213293_j((entity.func_213322_ci().func_82615_a()), 0.2, (entity.func_213322_ci().func_82616_c()));
			}
		}
		// While the effect lasts, flame and smoke each count calls. Smoke passes 1 on every second
		// call and flame passes 7 on every eighth, and each emits one particle 1.3 above the
		// entity.
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == Effects.field_76441_p)
							return true;
					}
				}
				return false;
			}
		}.check(entity) == true) {
			{
				Entity _ent = entity;
				_ent.getPersistentData().func_74780_a("flame", (_ent.getPersistentData().func_74769_h("flame")) + 1);
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().func_74780_a("smoke", (_ent.getPersistentData().func_74769_h("smoke")) + 1);
			}
			if ((entity.getPersistentData().func_74769_h("smoke")) > 1) {
				{
					Entity _ent = entity;
					_ent.getPersistentData().func_74780_a("smoke", 0);
				}
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, (entity.func_226277_ct_()),
							(entity.func_226278_cu_() + 1.3), (entity.func_226281_cx_()), (int) 1, (double) 0.14, (double) 0.2, (double) 0.14,
							(double) 0);
			}
			if ((entity.getPersistentData().func_74769_h("flame")) > 7) {
				{
					Entity _ent = entity;
					_ent.getPersistentData().func_74780_a("flame", 0);
				}
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_195598_a(ParticleTypes.field_239811_B_, (entity.func_226277_ct_()),
							(entity.func_226278_cu_() + 1.3), (entity.func_226281_cx_()), (int) 1, (double) 0.1, (double) 0.15, (double) 0.1,
							(double) 0);
			}
		}
	}
}
