/*
 * Client-only renderer for CaptainCorneliaEntity, using a Modelcaptain_cornelia built from the
 * part tree the context returns for that model's LAYER_LOCATION, with a shadow size of 0.5f.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modelcaptain_cornelia;
import net.midelix.aquamirae.entity.CaptainCorneliaEntity;

@OnlyIn(Dist.CLIENT)
public class CaptainCorneliaRenderer extends MobRenderer<CaptainCorneliaEntity, Modelcaptain_cornelia<CaptainCorneliaEntity>> {
	public CaptainCorneliaRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelcaptain_cornelia(context.m_174023_(Modelcaptain_cornelia.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Ignores the entity, so every captain uses ob_aquamirae:textures/captain.png, a new
	 * ResourceLocation built on each call.
	 */
	@Override
	public ResourceLocation m_5478_(CaptainCorneliaEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/captain.png");
	}
}
