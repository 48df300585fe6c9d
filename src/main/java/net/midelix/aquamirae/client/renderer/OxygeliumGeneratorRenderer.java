/*
 * Client-only renderer for the oxygelium generator. The constructor builds a SlimeModel from the
 * context's m_174023_ lookup of ModelLayers.f_171241_, and the texture override always answers
 * with one fixed location.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.entity.OxygeliumGeneratorEntity;

/**
 * Has no model of its own, so it borrows the vanilla slime model. Shadow size is 0f, so no shadow
 * is drawn under the entity.
 */
@OnlyIn(Dist.CLIENT)
public class OxygeliumGeneratorRenderer extends MobRenderer<OxygeliumGeneratorEntity, SlimeModel<OxygeliumGeneratorEntity>> {
	public OxygeliumGeneratorRenderer(EntityRendererProvider.Context context) {
		super(context, new SlimeModel(context.m_174023_(ModelLayers.f_171241_)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(OxygeliumGeneratorEntity entity) {
		// The entity argument is never read, so every generator is drawn with this one texture
		// whatever its state.
		return new ResourceLocation("ob_aquamirae:textures/empty.png");
	}
}
