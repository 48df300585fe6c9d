package net.midelix.aquamirae.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.ObAquamiraeMod;
import net.midelix.aquamirae.enchantment.NeptunesMercyEnchantment;

/**
 * Cheats death for any living entity whose chest-slot item carries NeptunesMercyEnchantment. The
 * wearer is kept alive at 1 health and given a timed effect, the chest item takes 100 durability,
 * and snow is laid around the spot.
 */
public class NeptunesMercyEffectProcedure {

   public static void executeProcedure(Map<String, Object> dependencies) {
      // Each dependency is checked in turn. An absent key logs a warning, but a key mapped to null
      // silently skips the procedure. "event" and "sourceentity" are not required here.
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
         IWorld world = (IWorld)dependencies.get("world");
         // Only Integer or Double values are accepted. Any other Number type fails the Double cast
         // with a ClassCastException.
         double       x     = dependencies.get("x") instanceof Integer?((Integer)dependencies.get("x")).intValue():((Double)dependencies.get("x")).doubleValue();
         double       y     = dependencies.get("y") instanceof Integer?((Integer)dependencies.get("y")).intValue():((Double)dependencies.get("y")).doubleValue();
         double       z     = dependencies.get("z") instanceof Integer?((Integer)dependencies.get("z")).intValue():((Double)dependencies.get("z")).doubleValue();
         Entity entity = (Entity)dependencies.get("entity");
         
         
         // A non-living entity yields the empty stack, whose enchantment level is 0, so nothing
         // happens for it.
         if (EnchantmentHelper.func_77506_a(NeptunesMercyEnchantment.enchantment, entity instanceof LivingEntity ? ((LivingEntity)entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a) != 0) {
            
            // Remaining durability is max damage minus current damage. For example, max 528 and
            // damage 430 leave 98, which is at most 100, so the coming 100-point hit will break
            // the item. The message is sent before the damage below is applied, and only to
            // players on the server side.
            if ((entity instanceof LivingEntity ? ((LivingEntity)entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a).func_77958_k() -
            		(entity instanceof LivingEntity ? ((LivingEntity)entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a).func_77952_i() <= 100 &&
            		(entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
               ((PlayerEntity)entity).func_146105_b(new StringTextComponent("? " + (entity instanceof LivingEntity ? ((LivingEntity)entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a).func_200301_q().getString() + "\u00A7c was broken!"), (false));
            }

            // Runs at permission level 4 from the death position, so the sound is played to every
            // player at that spot.
            if (world instanceof ServerWorld) {
            
            	((World)world).func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_,
                        new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld)world, 4,
                        "", new StringTextComponent(""), ((World)world).func_73046_m(), null).func_197031_a(),
                        "playsound minecraft:item.totem.use player @a ~ ~ ~ 1 1 0");
            }
            // Offset one block up so the 15 particles appear around the body rather than at the
            // feet.
            if (world instanceof ServerWorld) {
                ((ServerWorld)world).func_195598_a(ParticleTypes.field_218422_X, x, y + 1., z, (int)15, 0.5D, 0.5D, 0.5D, 0.1D);
            }
            ItemStack _setstack = (entity instanceof LivingEntity ? ((LivingEntity)entity).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a);
        	// The item takes 100 damage without a player. On a true result, the stack loses one
        	// item and its damage is reset to 0, so a stacked item would come back undamaged. With
        	// damage 430 of max 528, 530 exceeds 528 and the item breaks.
        	if (_setstack.func_96631_a(100, new Random(), null)) {
                _setstack.func_190918_g(1);
                _setstack.func_196085_b(0);
            }
            // Health has to be positive before the death is cancelled, or the entity would stay
            // dying at 0 health.
            if (entity instanceof LivingEntity) {
               ((LivingEntity)entity).func_70606_j(1f);
            }
            // Lasts 100 ticks, which is 5 seconds at 20 ticks per second. Amplifier 1 is level II.
            if (entity instanceof LivingEntity) {
                ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76444_x, (int)100, (int)1));
             }

            // Cancel the death so the entity survives
            {
               // Without an event in the map, the effects above still apply, but the death itself
               // goes ahead.
               Object _obj = dependencies.get("event");
               if (_obj instanceof Event) {
                  Event _evt = (Event)_obj;
                  if (_evt.isCancelable()) {
                     _evt.setCanceled(true);
                  }
               }
            }
            
            // Place snow on free air blocks above solid ground around the entity, over three layers
            double py = y-1;
    		{
        		// Three passes cover the air blocks at y-1, y and y+1, each resting on the block
        		// beneath it.
        		final int _fval = 3;
        		for (int index0 = 0; index0 < (int)(_fval); index0++) {
        		// Each position gets snow only if the block below has a sturdy top face and the
        		// position itself is air, so existing blocks are never replaced. Coordinates are
        		// truncated toward zero after the offset is added, so for negative x or z the cell
        		// differs from floor rounding: x = -3.4 with +1 gives -2.
        		if(world.func_180495_p(new BlockPos((int)(x),(int)(py-1),(int)(z))).func_224755_d(world, new BlockPos((int)(x),(int)(py-1),(int)(z)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x),(int)(py),(int)(z)))).func_177230_c() == Blocks.field_150350_a){
		    		// Flag 3 triggers block updates and sends the change to clients.
		    		world.func_180501_a(new BlockPos((int)(x),(int)(py),(int)(z)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		// The 15 offsets in each pass form a ring spanning x-2..x+3 and z-2..z+3, plus the
        		// entity's own column. The ring is not centred on the entity.
        		if(world.func_180495_p(new BlockPos((int)(x+1),(int)(py-1),(int)(z))).func_224755_d(world, new BlockPos((int)(x+1),(int)(py-1),(int)(z)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+1),(int)(py),(int)(z)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+1),(int)(py),(int)(z)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+1),(int)(py-1),(int)(z+1))).func_224755_d(world, new BlockPos((int)(x+1),(int)(py-1),(int)(z+1)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+1),(int)(py),(int)(z+1)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+1),(int)(py),(int)(z+1)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x),(int)(py-1),(int)(z+2))).func_224755_d(world, new BlockPos((int)(x),(int)(py-1),(int)(z+2)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x),(int)(py),(int)(z+2)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x),(int)(py),(int)(z+2)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x-1),(int)(py-1),(int)(z+2))).func_224755_d(world, new BlockPos((int)(x-1),(int)(py-1),(int)(z+2)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x-1),(int)(py),(int)(z+2)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x-1),(int)(py),(int)(z+2)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x-2),(int)(py-1),(int)(z+1))).func_224755_d(world, new BlockPos((int)(x-2),(int)(py-1),(int)(z+1)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x-2),(int)(py),(int)(z+1)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x-2),(int)(py),(int)(z+1)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x-2),(int)(py-1),(int)(z))).func_224755_d(world, new BlockPos((int)(x-2),(int)(py-1),(int)(z)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x-2),(int)(py),(int)(z)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x-2),(int)(py),(int)(z)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x-2),(int)(py-1),(int)(z-1))).func_224755_d(world, new BlockPos((int)(x-2),(int)(py-1),(int)(z-1)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x-2),(int)(py),(int)(z-1)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x-2),(int)(py),(int)(z-1)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x-1),(int)(py-1),(int)(z-2))).func_224755_d(world, new BlockPos((int)(x-1),(int)(py-1),(int)(z-2)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x-1),(int)(py),(int)(z-2)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x-1),(int)(py),(int)(z-2)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x),(int)(py-1),(int)(z-2))).func_224755_d(world, new BlockPos((int)(x),(int)(py-1),(int)(z-2)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x),(int)(py),(int)(z-2)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x),(int)(py),(int)(z-2)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+1),(int)(py-1),(int)(z-2))).func_224755_d(world, new BlockPos((int)(x+1),(int)(py-1),(int)(z-2)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+1),(int)(py),(int)(z-2)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+1),(int)(py),(int)(z-2)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+2),(int)(py-1),(int)(z-2))).func_224755_d(world, new BlockPos((int)(x+2),(int)(py-1),(int)(z-2)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+2),(int)(py),(int)(z-2)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+2),(int)(py),(int)(z-2)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+3),(int)(py-1),(int)(z-1))).func_224755_d(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z-1)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+3),(int)(py),(int)(z-1)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+3),(int)(py),(int)(z-1)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+3),(int)(py-1),(int)(z))).func_224755_d(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+3),(int)(py),(int)(z)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+3),(int)(py),(int)(z)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+3),(int)(py-1),(int)(z+1))).func_224755_d(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z+1)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+3),(int)(py),(int)(z+1)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+3),(int)(py),(int)(z+1)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+3),(int)(py-1),(int)(z+2))).func_224755_d(world, new BlockPos((int)(x+3),(int)(py-1),(int)(z+2)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+3),(int)(py),(int)(z+2)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+3),(int)(py),(int)(z+2)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		if(world.func_180495_p(new BlockPos((int)(x+2),(int)(py-1),(int)(z+3))).func_224755_d(world, new BlockPos((int)(x+2),(int)(py-1),(int)(z+3)), Direction.UP) && (world.func_180495_p(new BlockPos((int)(x+2),(int)(py),(int)(z+3)))).func_177230_c() == Blocks.field_150350_a){
		    		world.func_180501_a(new BlockPos((int)(x+2),(int)(py),(int)(z+3)), Blocks.field_150433_aE.func_176223_P(), 3);
		    	}
        		// The next pass moves up one block, so snow placed here can affect what the next
        		// layer sees as ground.
        		py = py + 1;
        	}}
         }
      }
   }

   /**
    * Registered on the Forge event bus by annotation, so every living entity's death passes
    * through here, not only players'.
    */
   @Mod.EventBusSubscriber
   private static class GlobalTrigger {

      @SubscribeEvent
      public static void onEntityDeath(LivingDeathEvent event) {
         if(event != null && event.getEntity() != null) {
            Entity entity = event.getEntity();
            // Null for deaths with no causing entity. It is passed on but not read by the
            // procedure.
            Entity sourceentity = event.getSource().func_76346_g();
            double x = entity.func_226277_ct_();
            double y = entity.func_226278_cu_();
            double z = entity.func_226281_cx_();
            World world = entity.field_70170_p;
            Map<String, Object> dependencies = new HashMap<>();
            // Stored as Double so the Integer branch in executeProcedure is not taken for death
            // events.
            dependencies.put("x", Double.valueOf(x));
            dependencies.put("y", Double.valueOf(y));
            dependencies.put("z", Double.valueOf(z));
            dependencies.put("world", world);
            dependencies.put("entity", entity);
            dependencies.put("sourceentity", sourceentity);
            // Passed so the procedure can cancel the death.
            dependencies.put("event", event);
            NeptunesMercyEffectProcedure.executeProcedure(dependencies);
         }
      }
   }
}
