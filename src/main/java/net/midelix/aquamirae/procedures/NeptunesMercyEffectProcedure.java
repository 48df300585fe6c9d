/*
 * Runs when a living entity dies and checks whether its chest-slot item carries the NEPTUNES_MERCY
 * enchantment. GlobalTrigger catches every LivingDeathEvent and packs the position, level, entity,
 * damage source's entity and the event into a string-keyed map. It then hands that map to
 * executeProcedure. If the enchantment is present, executeProcedure plays a sound and particles,
 * damages the chest item, leaves the entity at low health with a potion effect, and cancels the
 * death event. It then places snow blocks in a fixed pattern on three layers around the death
 * position.
 */
package net.midelix.aquamirae.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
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
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.init.ObAquamiraeModEnchantments;

public class NeptunesMercyEffectProcedure {

   /**
    * Reads its inputs from the map by key: "world", "x", "y", "z", "entity" and optionally
    * "event". If any required key is absent or null, the method does nothing else.
    */
   public static void executeProcedure(Map<String, Object> dependencies) {
      // A warning is logged only when the key is missing entirely. A key that is present but
      // mapped to null stops the procedure without logging.
      if(dependencies.get("world") == null) {
         if(!dependencies.containsKey("world"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency world for procedure NeptunesMercyEffect!");

      } else if(dependencies.get("x") == null) {
         if(!dependencies.containsKey("x"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency x for procedure NeptunesMercyEffect!");

      } else if(dependencies.get("y") == null) {
         if(!dependencies.containsKey("y"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency y for procedure NeptunesMercyEffect!");

      } else if(dependencies.get("z") == null) {
         if(!dependencies.containsKey("z"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency z for procedure NeptunesMercyEffect!");

      } else if(dependencies.get("entity") == null) {
         if(!dependencies.containsKey("entity"))
            ObAquamiraeMod.LOGGER.warn("Failed to load dependency entity for procedure NeptunesMercyEffect!");

      } else {
         LevelAccessor world = (LevelAccessor)dependencies.get("world");
         // Coordinates may arrive as Integer or Double, and both are widened to double. Any other
         // boxed type, such as Float, fails the Double cast with a ClassCastException.
         // GlobalTrigger always supplies Double.
         double       x     = dependencies.get("x") instanceof Integer?((Integer)dependencies.get("x")).intValue():((Double)dependencies.get("x")).doubleValue();
         double       y     = dependencies.get("y") instanceof Integer?((Integer)dependencies.get("y")).intValue():((Double)dependencies.get("y")).doubleValue();
         double       z     = dependencies.get("z") instanceof Integer?((Integer)dependencies.get("z")).intValue():((Double)dependencies.get("z")).doubleValue();
         Entity entity = (Entity)dependencies.get("entity");
         
         
         // An entity that is not a LivingEntity gets the fallback ItemStack constant instead of a
         // chest item, so an unenchanted result skips the whole effect. Only a nonzero level from
         // EnchantmentHelper enters the block.
         if (EnchantmentHelper.m_44843_(ObAquamiraeModEnchantments.NEPTUNES_MERCY.get(), entity instanceof LivingEntity ? ((LivingEntity)entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
            
            // The remaining durability is checked before the 100-point damage below is applied.
            // For example, with a maximum of 250 and current damage of 160, 90 is left; since 90
            // is at most 100, the player is sent the broken message. Non-player entities never get
            // a message.
            if ((entity instanceof LivingEntity ? ((LivingEntity)entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41776_() -
            		(entity instanceof LivingEntity ? ((LivingEntity)entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_() <= 100 &&
            		(entity instanceof Player && !entity.f_19853_.m_5776_())) {
               ((Player)entity).m_5661_(new TextComponent("? " + (entity instanceof LivingEntity ? ((LivingEntity)entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41786_().getString() + "\u00A7c was broken!"), (false));
            }

            // Runs a vanilla playsound command through the server's command dispatcher. The source
            // is built at (x, y, z), so "~ ~ ~" resolves to the death position, and uses
            // permission level 4. It only runs when the level is a ServerLevel.
            if (world instanceof ServerLevel) {
            
            	((Level)world).m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_,
                        new Vec3(x, y, z), Vec2.f_82462_, (ServerLevel)world, 4,
                        "", new TextComponent(""), ((Level)world).m_142572_(), null).m_81324_(),
                        "playsound minecraft:item.totem.use player @a ~ ~ ~ 1 1 0");
            }
            // Spawns 15 particles centred one block above the death position, with a spread of 0.5
            // on each axis and a speed of 0.1.
            if (world instanceof ServerLevel) {
                ((ServerLevel)world).m_8767_(ParticleTypes.f_123769_, x, y + 1., z, 15, 0.5D, 0.5D, 0.5D, 0.1D);
            }
            ItemStack _setstack = (entity instanceof LivingEntity ? ((LivingEntity)entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
        	// Applies 100 damage to the chest item using a fresh Random, with no player passed.
        	// When this call returns true, the stack is shrunk by one and its damage is reset to
        	// 0, which removes a single-item chestplate.
        	if (_setstack.m_41629_(100, new Random(), null)) {
                _setstack.m_41774_(1);
                _setstack.m_41721_(0);
            }
            // Health is set to exactly 1 regardless of maximum health. This only helps the entity
            // survive together with the event cancellation below.
            if (entity instanceof LivingEntity) {
               ((LivingEntity)entity).m_21153_(1f);
            }
            // MobEffectInstance takes the duration in ticks and then the amplifier. 100 ticks is 5
            // seconds at 20 ticks per second, and amplifier 1 is level II.
            if (entity instanceof LivingEntity) {
                ((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
             }

            // Cancel the death so the entity survives
            {
               // The event is optional in the map. Without a cancelable Event under "event", the
               // sound, particles, item damage and health change still happen, but the death
               // proceeds.
               Object _obj = dependencies.get("event");
               if (_obj instanceof Event) {
                  Event _evt = (Event)_obj;
                  if (_evt.isCancelable()) {
                     _evt.setCanceled(true);
                  }
               }
            }
            
            // Place snow on free air blocks above solid ground around the entity, over three layers
            x = Math.floor(x);
            // Flooring before the later int casts matters because a cast truncates toward zero. py
            // starts one below the entity's feet. For y = 64.5, py = floor(63.5) = 63, so the
            // layers placed are 63, 64 and 65, resting on 62, 63 and 64.
            z = Math.floor(z);
            double py = Math.floor(y-1);
    		{
        		// Each pass tests the same 17 fixed (dx, dz) offsets at height py. The offsets
        		// form an irregular ring spanning dx from -2 to +3 and dz from -2 to +3 around the
        		// floored position. Earlier passes can create the sturdy base a higher pass then
        		// builds on.
        		for (int index0 = 0; index0 < 3; index0++) {
        		// Each position gets snow only if the block below has a sturdy top face and the
        		// position itself is air, so existing blocks are never replaced. x, z and py are
        		// floored above, so for negative x or z the cell is the entity's own block: x = -3.4
        		// with +1 gives -3.
        		if(world.m_8055_(new BlockPos((int)(x),(int)(py-1),(int)(z))).m_60783_(world, new BlockPos((int)(x),(int)(py-1),(int)(z)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x),(int)(py),(int)(z)))).m_60734_() == Blocks.f_50016_){
		    		// The flag 3 passed to the block-setting call is the standard
		    		// block-update-plus-client-notify combination. Every placement in this method
		    		// uses the same default state of the same block.
		    		world.m_7731_(new BlockPos((int)(x),(int)(py),(int)(z)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+1),(int)(py-1),(int)(z))).m_60783_(world, new BlockPos((int)(x+1),(int)(py-1),(int)(z)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+1),(int)(py),(int)(z)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+1),(int)(py),(int)(z)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+1),(int)(py-1),(int)(z+1))).m_60783_(world, new BlockPos((int)(x+1),(int)(py-1),(int)(z+1)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+1),(int)(py),(int)(z+1)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+1),(int)(py),(int)(z+1)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		// The offsets are not symmetric around the entity's cell. For example, dz = +3 is
        		// tried only at dx = +2, and dx = +3 is tried for dz from -1 to +2, so any shape
        		// change must edit each coordinate triple separately.
        		if(world.m_8055_(new BlockPos((int)(x),(int)(py-1),(int)(z+2))).m_60783_(world, new BlockPos((int)(x),(int)(py-1),(int)(z+2)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x),(int)(py),(int)(z+2)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x),(int)(py),(int)(z+2)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x-1),(int)(py-1),(int)(z+2))).m_60783_(world, new BlockPos((int)(x-1),(int)(py-1),(int)(z+2)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x-1),(int)(py),(int)(z+2)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x-1),(int)(py),(int)(z+2)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x-2),(int)(py-1),(int)(z+1))).m_60783_(world, new BlockPos((int)(x-2),(int)(py-1),(int)(z+1)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x-2),(int)(py),(int)(z+1)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x-2),(int)(py),(int)(z+1)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x-2),(int)(py-1),(int)(z))).m_60783_(world, new BlockPos((int)(x-2),(int)(py-1),(int)(z)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x-2),(int)(py),(int)(z)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x-2),(int)(py),(int)(z)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x-2),(int)(py-1),(int)(z-1))).m_60783_(world, new BlockPos((int)(x-2),(int)(py-1),(int)(z-1)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x-2),(int)(py),(int)(z-1)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x-2),(int)(py),(int)(z-1)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x-1),(int)(py-1),(int)(z-2))).m_60783_(world, new BlockPos((int)(x-1),(int)(py-1),(int)(z-2)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x-1),(int)(py),(int)(z-2)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x-1),(int)(py),(int)(z-2)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x),(int)(py-1),(int)(z-2))).m_60783_(world, new BlockPos((int)(x),(int)(py-1),(int)(z-2)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x),(int)(py),(int)(z-2)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x),(int)(py),(int)(z-2)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+1),(int)(py-1),(int)(z-2))).m_60783_(world, new BlockPos((int)(x+1),(int)(py-1),(int)(z-2)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+1),(int)(py),(int)(z-2)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+1),(int)(py),(int)(z-2)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+2),(int)(py-1),(int)(z-2))).m_60783_(world, new BlockPos((int)(x+2),(int)(py-1),(int)(z-2)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+2),(int)(py),(int)(z-2)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+2),(int)(py),(int)(z-2)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+3),(int)(py-1),(int)(z-1))).m_60783_(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z-1)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+3),(int)(py),(int)(z-1)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+3),(int)(py),(int)(z-1)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+3),(int)(py-1),(int)(z))).m_60783_(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+3),(int)(py),(int)(z)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+3),(int)(py),(int)(z)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+3),(int)(py-1),(int)(z+1))).m_60783_(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z+1)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+3),(int)(py),(int)(z+1)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+3),(int)(py),(int)(z+1)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+3),(int)(py-1),(int)(z+2))).m_60783_(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z+2)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+3),(int)(py),(int)(z+2)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+3),(int)(py),(int)(z+2)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		if(world.m_8055_(new BlockPos((int)(x+2),(int)(py-1),(int)(z+3))).m_60783_(world, new BlockPos((int)(x+2),(int)(py-1),(int)(z+3)), Direction.UP) && (world.m_8055_(new BlockPos((int)(x+2),(int)(py),(int)(z+3)))).m_60734_() == Blocks.f_50016_){
		    		world.m_7731_(new BlockPos((int)(x+2),(int)(py),(int)(z+3)), Blocks.f_50125_.m_49966_(), 3);
		    	}
        		// Raising py by one after each pass means the three passes cover three consecutive
        		// heights. The loop count fixes the height of the pattern.
        		py = py + 1;
        	}}
         }
      }
   }

   @Mod.EventBusSubscriber
   private static class GlobalTrigger {

      @SubscribeEvent
      public static void onEntityDeath(LivingDeathEvent event) {
         // Only events with an entity proceed. The damage source is dereferenced without a check,
         // so the source must be non-null.
         if(event != null && event.getEntity() != null) {
            Entity entity = event.getEntity();
            Entity sourceentity = event.getSource().m_7639_();
            // The position is the entity's exact double coordinates at death. executeProcedure
            // floors them before placing blocks but uses them unchanged for the sound and
            // particles.
            double x = entity.m_20185_();
            double y = entity.m_20186_();
            double z = entity.m_20189_();
            Level world = entity.f_19853_;
            // The keys here must match the strings executeProcedure looks up. Renaming one here
            // without changing the other makes the procedure stop at that dependency and log a
            // warning.
            Map<String, Object> dependencies = new HashMap<>();
            dependencies.put("x", Double.valueOf(x));
            dependencies.put("y", Double.valueOf(y));
            dependencies.put("z", Double.valueOf(z));
            dependencies.put("world", world);
            dependencies.put("entity", entity);
            dependencies.put("sourceentity", sourceentity);
            // Passing the event itself is what lets executeProcedure cancel the death. Without it,
            // the entity would still die after the item damage and health change.
            dependencies.put("event", event);
            NeptunesMercyEffectProcedure.executeProcedure(dependencies);
         }
      }
   }
}
