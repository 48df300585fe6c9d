/*
 * Registers, when client models are registered, a renderer for the kelp generator entity. It is a
 * mob renderer over a size-0 slime model with a shadow size of 0, and it resolves every entity to
 * one fixed texture path. The handler method is not static, so an instance of the nested class
 * must be registered on the event bus to receive the event.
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
import net.midelix.aquamirae.entity.KelpGeneratorEntity;

@OnlyIn(Dist.CLIENT)
public class KelpGeneratorRenderer {
	public static class ModelRegisterHandler {
		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(KelpGeneratorEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new SlimeModel(0), 0f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("ob_aquamirae:textures/empty.png");
					}
				};
			});
		}
	}
}
