/*
 * Gives a chest item with the Crystallization enchantment the power to stop its wearer's death.
 * GlobalTrigger receives each LivingDeathEvent and packs the position, level, dying entity, source
 * entity and event into a map, which executeProcedure reads back by key. When the entity
 * qualifies, the procedure plays a sound and messages a player. It also applies the
 * Crystallization effect, sends particles, calls m_41629_ on the chest stack, resets health and
 * cancels the event. It ends by placing snow on open ground around the body across three heights.
 */
package net.midelix.aquamirae.procedures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.core.Direction;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.init.ObAquamiraeModEnchantments;
import net.midelix.aquamirae.init.ObAquamiraeModMobEffects;

/**
 * Holds no state, so everything comes through the dependencies map: world, x, y, z and entity are
 * required, while event is optional and only used for cancelling.
 */
public class CrystallizationEnchantmentEffectProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityDeath(LivingDeathEvent event) {
			// Only the event and the dying entity are checked here; the source lookup's result is
			// put into the map as it comes.
			if (event != null && event.getEntity() != null) {
				Entity entity = event.getEntity();
				Entity sourceentity = event.getSource().m_7639_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				// Stored as a Level; executeProcedure reads it back as a LevelAccessor, which
				// Level implements.
				Level world = entity.f_19853_;
				// These keys are the contract with executeProcedure: renaming world, x, y, z or
				// entity here without changing the reads there makes the procedure return early.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("sourceentity", sourceentity);
				dependencies.put("event", event);
				// Runs inside the event handler, so cancelling the event there still affects this
				// death.
				executeProcedure(dependencies);
			}
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each required key is checked in turn: a missing key logs a warning, a key present with a
		// null value returns silently, and in both cases nothing further runs.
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
		LevelAccessor world = (LevelAccessor) dependencies.get("world");
		// Accepts x as an Integer or a Double. Integer 5 widens to 5.0, and any other boxed type
		// throws ClassCastException at the (double) cast; y and z behave the same way.
		double x = (dependencies.get("x") instanceof Integer) ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = (dependencies.get("y") instanceof Integer) ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = (dependencies.get("z") instanceof Integer) ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// entity is known to be non-null here but may not be living, so every later cast is
		// guarded by a LivingEntity or Player check.
		Entity entity = (Entity) dependencies.get("entity");
		// i becomes the working height of the snow loop; it is only set once the entity qualifies.
		double i = 0;
		// Skips when the entity already has the Crystallization effect, so a second death within
		// its 800 ticks (40 seconds at 20 ticks per second) goes through, or the Unluck mark that
		// CrystallizationActiveProcedure sets before its 999 damage, so the effect's own death
		// goes through too. Any enchantment level
		// above zero on the chest slot qualifies. Non-living entities read as an empty stack and
		// never pass.
		if (!(new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<MobEffectInstance> effects = ((LivingEntity) _entity).m_21220_();
					for (MobEffectInstance effect : effects) {
						if (effect.m_19544_() == ObAquamiraeModMobEffects.CRYSTALLIZATION.get() || effect.m_19544_() == MobEffects.f_19590_)
							return true;
					}
				}
				return false;
			}
		}.check(entity))
				&& EnchantmentHelper
				.m_44843_(ObAquamiraeModEnchantments.CRYSTALLIZATION.get(),
						entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
			{
				// The sound comes from a server command, run only when both checks on the entity's
				// level pass; the string plays the totem-use sound for @a at ~ ~ ~ with volume 1,
				// pitch 1 and minimum volume 0.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.f_19853_.m_142572_() != null)
					_ent.f_19853_.m_142572_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"playsound minecraft:item.totem.use player @a ~ ~ ~ 1 1 0");
			}
			// The chat text joins three translated strings resolved with getString and wraps them
			// in one plain TextComponent.
			if (entity instanceof Player && !entity.f_19853_.m_5776_())
				((Player) entity).m_5661_(new TextComponent(new TranslatableComponent("info.icon").getString() + ""
						+ new TranslatableComponent("enchantment.ob_aquamirae.crystallization").getString() + "" + new TranslatableComponent("info.crystallization").getString()), (false));
			// Amplifier 0 is the effect's first level.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).m_7292_(new MobEffectInstance(ObAquamiraeModMobEffects.CRYSTALLIZATION.get(), 800, 0));
			// The particle burst is placed one block above the stored y.
			if (world instanceof ServerLevel)
				((ServerLevel) world).m_8767_(ParticleTypes.f_123792_, x, y + 1, z, 15, 0.5, 0.5, 0.5, 0.1);
				{
					// Reads the chest stack again, using the empty stack for a non-living entity;
					// when m_41629_ with 50 and a new Random returns true, the count drops by one
					// and m_41721_ sets 0.
					ItemStack _ist = entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_;
					if (_ist.m_41629_(50, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			// Health is set to the value read from m_21233_; the outer instanceof check means the
			// -1 branch is not taken here.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).m_21153_(entity instanceof LivingEntity ? ((LivingEntity) entity).m_21233_() : -1);
			// Cancelling keeps the entity alive, because LivingDeathEvent is cancelable in Forge
			// and a cancelled death event stops the death. Without an event entry only health is
			// restored.
			if (dependencies.get("event") != null) {
				Object _obj = dependencies.get("event");
				if (_obj instanceof Event) {
					Event _evt = (Event) _obj;
					if (_evt.isCancelable())
						_evt.setCanceled(true);
				}
			}
			// Place snow on empty blocks resting on solid ground around the entity, over three height levels
			x = Math.floor(x);
			z = Math.floor(z);
			// Worked example: an entity standing on a block top at y = 64.0 gives i = 63. The
			// first pass needs support at 62 and air at 63, which the block underfoot fills, so
			// snow lands in the second pass at 64 (foot level) resting on 63. The third pass tries
			// 65.
			i = Math.floor(y - 1);
			// Exactly three passes; each one tests every offset at the current i before moving up.
			for (int index0 = 0; index0 < 3; index0++) {
				// A position gets snow only if the block beneath has a solid top face and its own
				// spot is plain air. Flag 3 on the set call updates neighbours and sends the
				// change to clients. x, z and i are floored above, so the (int) casts stay on the
				// entity's own block: x = -3.5 gives column -4. The 17 offsets form
				// a fixed, uneven pattern around (x, z) that includes the entity's own column.
				if (world.m_8055_(new BlockPos((int) (x), (int) (i - 1), (int) (z))).m_60783_(world, new BlockPos((int) (x), (int) (i - 1), (int) (z)), Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x), (int) (i), (int) (z))).m_60734_() == Blocks.f_50016_)) {
					// Existing non-air blocks are never replaced.
					world.m_7731_(new BlockPos((int) (x), (int) (i), (int) (z)), Blocks.f_50125_.m_49966_(), 3);
				}
				// Every offset block repeats the same two tests with a different (dx, dz) pair. To
				// change the pattern, edit the pair in all three BlockPos expressions of a block
				// together.
				if (world.m_8055_(new BlockPos((int) (x + 1), (int) (i - 1), (int) (z))).m_60783_(world, new BlockPos((int) (x + 1), (int) (i - 1), (int) (z)), Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 1), (int) (i), (int) (z))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 1), (int) (i), (int) (z)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 1), (int) (i - 1), (int) (z + 1))).m_60783_(world, new BlockPos((int) (x + 1), (int) (i - 1), (int) (z + 1)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 1), (int) (i), (int) (z + 1))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 1), (int) (i), (int) (z + 1)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x), (int) (i - 1), (int) (z + 2))).m_60783_(world, new BlockPos((int) (x), (int) (i - 1), (int) (z + 2)), Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x), (int) (i), (int) (z + 2))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x), (int) (i), (int) (z + 2)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x - 1), (int) (i - 1), (int) (z + 2))).m_60783_(world, new BlockPos((int) (x - 1), (int) (i - 1), (int) (z + 2)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x - 1), (int) (i), (int) (z + 2))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x - 1), (int) (i), (int) (z + 2)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x - 2), (int) (i - 1), (int) (z + 1))).m_60783_(world, new BlockPos((int) (x - 2), (int) (i - 1), (int) (z + 1)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x - 2), (int) (i), (int) (z + 1))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x - 2), (int) (i), (int) (z + 1)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x - 2), (int) (i - 1), (int) (z))).m_60783_(world, new BlockPos((int) (x - 2), (int) (i - 1), (int) (z)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x - 2), (int) (i), (int) (z))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x - 2), (int) (i), (int) (z)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x - 2), (int) (i - 1), (int) (z - 1))).m_60783_(world, new BlockPos((int) (x - 2), (int) (i - 1), (int) (z - 1)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x - 2), (int) (i), (int) (z - 1))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x - 2), (int) (i), (int) (z - 1)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x - 1), (int) (i - 1), (int) (z - 2))).m_60783_(world, new BlockPos((int) (x - 1), (int) (i - 1), (int) (z - 2)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x - 1), (int) (i), (int) (z - 2))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x - 1), (int) (i), (int) (z - 2)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x), (int) (i - 1), (int) (z - 2))).m_60783_(world, new BlockPos((int) (x), (int) (i - 1), (int) (z - 2)), Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x), (int) (i), (int) (z - 2))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x), (int) (i), (int) (z - 2)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 1), (int) (i - 1), (int) (z - 2))).m_60783_(world, new BlockPos((int) (x + 1), (int) (i - 1), (int) (z - 2)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 1), (int) (i), (int) (z - 2))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 1), (int) (i), (int) (z - 2)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 2), (int) (i - 1), (int) (z - 2))).m_60783_(world, new BlockPos((int) (x + 2), (int) (i - 1), (int) (z - 2)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 2), (int) (i), (int) (z - 2))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 2), (int) (i), (int) (z - 2)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z - 1))).m_60783_(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z - 1)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 3), (int) (i), (int) (z - 1))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 3), (int) (i), (int) (z - 1)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z))).m_60783_(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z)), Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 3), (int) (i), (int) (z))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 3), (int) (i), (int) (z)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 1))).m_60783_(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 1)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 3), (int) (i), (int) (z + 1))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 3), (int) (i), (int) (z + 1)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 2))).m_60783_(world, new BlockPos((int) (x + 3), (int) (i - 1), (int) (z + 2)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 3), (int) (i), (int) (z + 2))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 3), (int) (i), (int) (z + 2)), Blocks.f_50125_.m_49966_(), 3);
				}
				if (world.m_8055_(new BlockPos((int) (x + 2), (int) (i - 1), (int) (z + 3))).m_60783_(world, new BlockPos((int) (x + 2), (int) (i - 1), (int) (z + 3)),
						Direction.UP)
						&& (world.m_8055_(new BlockPos((int) (x + 2), (int) (i), (int) (z + 3))).m_60734_() == Blocks.f_50016_)) {
					world.m_7731_(new BlockPos((int) (x + 2), (int) (i), (int) (z + 3)), Blocks.f_50125_.m_49966_(), 3);
				}
				// Raising i by one per pass covers heights floor(y) - 1 to floor(y) + 1, so snow
				// can settle on ground up to one block above or below the entity.
				i = i + 1;
			}
		}
	}
}
