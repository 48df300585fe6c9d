/*
 * Client-only renderer for AnglerfishEntity: it builds a Modelanglerfish from the part tree the
 * context provides for that model's LAYER_LOCATION, gives it a shadow size of 1.5f, and returns
 * one fixed texture path for every anglerfish.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modelanglerfish;
import net.midelix.aquamirae.entity.AnglerfishEntity;

@OnlyIn(Dist.CLIENT)
public class AnglerfishRenderer extends MobRenderer<AnglerfishEntity, Modelanglerfish<AnglerfishEntity>> {
	public AnglerfishRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelanglerfish(context.m_174023_(Modelanglerfish.LAYER_LOCATION)), 1.5f);
	}

	/**
	 * The entity argument is not read.
	 */
	@Override
	public ResourceLocation m_5478_(AnglerfishEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/anglerfish.png");
	}
}
