package net.midelix.aquamirae.procedures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.enchantment.CrystallizationEnchantment;
import net.midelix.aquamirae.potion.CrystallizationEffectPotionEffect;

/**
 * Gives a wearer whose chest item carries Crystallization one escape from death. The death is
 * cancelled, health is refilled, the item takes wear and snow is laid around the spot. The effect
 * it grants blocks a second trigger while it lasts.
 */
public class CrystallizationEnchantmentEffectProcedure {
	/**
	 * The annotation makes Forge register the static handler below on its event bus, so nothing
	 * else has to call it.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityDeath(LivingDeathEvent event) {
			if (event != null && event.getEntity() != null) {
				Entity entity = event.getEntity();
				// The killer may be null, as with fall damage. executeProcedure never reads
				// "sourceentity", so a null here changes nothing.
				Entity sourceentity = event.getSource().func_76346_g();
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				World world = entity.field_70170_p;
				// Keys must match the names executeProcedure looks up. A missing world, x, y, z or
				// entity stops the procedure before any effect.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("sourceentity", sourceentity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Expects world, x, y, z and entity; sourceentity and event are optional. An absent key logs a
	 * warning, while a key mapped to null returns silently. x, y and z may be Integer or Double;
	 * any other boxed type fails the cast.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure CrystallizationEnchantmentEffect!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency x for procedure CrystallizationEnchantmentEffect!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency y for procedure CrystallizationEnchantmentEffect!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency z for procedure CrystallizationEnchantmentEffect!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure CrystallizationEnchantmentEffect!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		double x = (dependencies.get("x") instanceof Integer) ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = (dependencies.get("y") instanceof Integer) ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = (dependencies.get("z") instanceof Integer) ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		double i = 0;
		// Skips when the entity already has the Crystallization effect, so a second death within
		// its 800 ticks (40 seconds at 20 ticks per second) goes through. Any enchantment level
		// above zero on the chest slot qualifies. Non-living entities read as an empty stack and
		// never pass.
		if (!(new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == CrystallizationEffectPotionEffect.potion)
							return true;
					}
				}
				return false;
			}
		}.check(entity))
				&& EnchantmentHelper
				.func_77506_a(CrystallizationEnchantment.enchantment,
						entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a) != 0) {
			{
				Entity _ent = entity;
				// Only the logical server runs the command. Permission level 4 lets it run, and
				// the entity's position makes "~ ~ ~" resolve to where it died.
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null)
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"playsound minecraft:item.totem.use player @a ~ ~ ~ 1 1 0");
			}
			// Sent from the server side only, so the player gets the line once.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(new TranslationTextComponent("info.icon").getString() + ""
						+ new TranslationTextComponent("enchantment.ob_aquamirae.crystallization").getString() + "" + new TranslationTextComponent("info.crystallization").getString()), (false));
			// 800 ticks at amplifier 0, which is level I. This is the effect the check above looks
			// for.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(CrystallizationEffectPotionEffect.potion, (int) 800, (int) 0));
			// This if governs only the particle call; the block below runs on every world type.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197609_b, (double) x, (double) (y + 1), (double) z, (int) 15, (double) 0.5, (double) 0.5, (double) 0.5, (double) 0.1);
				{
					ItemStack _ist = entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a;
					// A true return means the 50 points of damage used up the item's durability.
					// The stack then shrinks by one and its damage resets to zero; a single item
					// leaves the slot empty.
					if (_ist.func_96631_a(50, new Random(), null)) {
						_ist.func_190918_g(1);
						_ist.func_196085_b(0);
					}
				}
			// Refills health to the maximum before the death is cancelled; cancelling alone would
			// leave the entity with no health.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_70606_j((float) (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1));
			// LivingDeathEvent is cancelable, so cancelling here stops the death. Calls without an
			// "event" key skip this step but still get every other effect.
			if (dependencies.get("event") != null) {
				Object _obj = dependencies.get("event");
				if (_obj instanceof Event) {
					Event _evt = (Event) _obj;
					if (_evt.isCancelable())
						_evt.setCanceled(true);
				}
			}
			// Place snow on empty blocks resting on solid ground around the entity, over three height levels
			i = y - 1;
			// Example: y = 64.0 fills levels 63, 64 and 65, each tested against the block just
			// beneath it.
			for (int index0 = 0; index0 < (int) (3); index0++) {
				// A position gets snow only if the block beneath has a solid top face and its own
				// spot is plain air. Flag 3 on the set call updates neighbours and sends the
				// change to clients. The (int) casts truncate toward zero instead of flooring: x =
				// -3.5 gives column -3, though the entity stands in block -4. The 17 offsets form
				// a fixed, uneven pattern around (x, z) that includes the entity's own column.
				if (world.func_180495_p(new BlockPos((int) (x), (int) (i - 1), (int) (z))).func_224755_d(world, new BlockPos((int) (x), (int) (i - 1), (int) (z)), Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x), (int) (i), (int) (z))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x), (int) (i), (int) (z)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 1), (int) (i - 1), (int) (z))).func_224755_d(world, new BlockPos((int) (x + 1), (int) (i - 1), (int) (z)), Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 1), (int) (i), (int) (z))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 1), (int) (i), (int) (z)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 1), (int) (i - 1), (int) (z + 1))).func_224755_d(world, new BlockPos((int) (x + 1), (int) (i - 1), (int) (z + 1)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 1), (int) (i), (int) (z + 1))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 1), (int) (i), (int) (z + 1)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x), (int) (i - 1), (int) (z + 2))).func_224755_d(world, new BlockPos((int) (x), (int) (i - 1), (int) (z + 2)), Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x), (int) (i), (int) (z + 2))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x), (int) (i), (int) (z + 2)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x - 1), (int) (i - 1), (int) (z + 2))).func_224755_d(world, new BlockPos((int) (x - 1), (int) (i - 1), (int) (z + 2)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x - 1), (int) (i), (int) (z + 2))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x - 1), (int) (i), (int) (z + 2)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x - 2), (int) (i - 1), (int) (z + 1))).func_224755_d(world, new BlockPos((int) (x - 2), (int) (i - 1), (int) (z + 1)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x - 2), (int) (i), (int) (z + 1))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x - 2), (int) (i), (int) (z + 1)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x - 2), (int) (i - 1), (int) (z))).func_224755_d(world, new BlockPos((int) (x - 2), (int) (i - 1), (int) (z)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x - 2), (int) (i), (int) (z))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x - 2), (int) (i), (int) (z)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x - 2), (int) (i - 1), (int) (z - 1))).func_224755_d(world, new BlockPos((int) (x - 2), (int) (i - 1), (int) (z - 1)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x - 2), (int) (i), (int) (z - 1))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x - 2), (int) (i), (int) (z - 1)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x - 1), (int) (i - 1), (int) (z - 2))).func_224755_d(world, new BlockPos((int) (x - 1), (int) (i - 1), (int) (z - 2)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x - 1), (int) (i), (int) (z - 2))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x - 1), (int) (i), (int) (z - 2)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x), (int) (i - 1), (int) (z - 2))).func_224755_d(world, new BlockPos((int) (x), (int) (i - 1), (int) (z - 2)), Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x), (int) (i), (int) (z - 2))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x), (int) (i), (int) (z - 2)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 1), (int) (i - 1), (int) (z - 2))).func_224755_d(world, new BlockPos((int) (x + 1), (int) (i - 1), (int) (z - 2)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 1), (int) (i), (int) (z - 2))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 1), (int) (i), (int) (z - 2)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 2), (int) (i - 1), (int) (z - 2))).func_224755_d(world, new BlockPos((int) (x + 2), (int) (i - 1), (int) (z - 2)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 2), (int) (i), (int) (z - 2))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 2), (int) (i), (int) (z - 2)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z - 1))).func_224755_d(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z - 1)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i), (int) (z - 1))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 3), (int) (i), (int) (z - 1)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z))).func_224755_d(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z)), Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i), (int) (z))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 3), (int) (i), (int) (z)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 1))).func_224755_d(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 1)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i), (int) (z + 1))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 3), (int) (i), (int) (z + 1)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 2))).func_224755_d(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 2)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 3), (int) (i), (int) (z + 2))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 3), (int) (i), (int) (z + 2)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				if (world.func_180495_p(new BlockPos((int) (x + 2), (int) (i - 1), (int) (z + 3))).func_224755_d(world, new BlockPos((int) (x + 2), (int) (i - 1), (int) (z + 3)),
						Direction.UP)
						&& (world.func_180495_p(new BlockPos((int) (x + 2), (int) (i), (int) (z + 3))).func_177230_c() == Blocks.field_150350_a)) {
					world.func_180501_a(new BlockPos((int) (x + 2), (int) (i), (int) (z + 3)), Blocks.field_150433_aE.func_176223_P(), 3);
				}
				i = (double) (i + 1);
			}
		}
	}
}
