/*
 * Client-only renderer for the tortured soul, using the Modeltortured_soul model and a single
 * texture for every instance.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modeltortured_soul;
import net.midelix.aquamirae.entity.TorturedSoulEntity;

@OnlyIn(Dist.CLIENT)
public class TorturedSoulRenderer extends MobRenderer<TorturedSoulEntity, Modeltortured_soul<TorturedSoulEntity>> {
	public TorturedSoulRenderer(EntityRendererProvider.Context context) {
		// Builds the model from Modeltortured_soul.LAYER_LOCATION, which must have a registered
		// definition by then. The shadow radius is 0.5f.
		super(context, new Modeltortured_soul(context.m_174023_(Modeltortured_soul.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(TorturedSoulEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/tortured_soul.png");
	}
}
