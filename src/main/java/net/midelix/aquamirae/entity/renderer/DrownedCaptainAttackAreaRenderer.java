/*
 * Registers a client-side renderer for DrownedCaptainAttackAreaEntity.entity when a
 * ModelRegistryEvent arrives. It is a MobRenderer built on a SlimeModel(0) with 0F as its third
 * argument, and its texture is always empty.png.
 */
package net.midelix.aquamirae.entity.renderer;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.SlimeModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.midelix.aquamirae.entity.DrownedCaptainAttackAreaEntity;

@OnlyIn(Dist.CLIENT)
public class DrownedCaptainAttackAreaRenderer {

    /**
     * registerModels is an instance method, so an instance of this handler must be registered on
     * the event bus.
     */
    public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(DrownedCaptainAttackAreaEntity.entity, renderManager -> {
                return new MobRenderer(renderManager, new SlimeModel(0), 0F) {

                    @Override
                    public ResourceLocation func_110775_a(Entity entity) {
                        // Same path for every entity, with a new ResourceLocation per call.
                        return new ResourceLocation("ob_aquamirae:textures/empty.png");
                    }

                };
            });
        }
    }

}
