/*
 * Client-only renderer for MawEntity that wraps a Modelmaw made from the context's part tree for
 * Modelmaw.LAYER_LOCATION, with shadow size 0.5f and a single texture path.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modelmaw;
import net.midelix.aquamirae.entity.MawEntity;

@OnlyIn(Dist.CLIENT)
public class MawRenderer extends MobRenderer<MawEntity, Modelmaw<MawEntity>> {
	public MawRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelmaw(context.m_174023_(Modelmaw.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Same texture for every maw; the entity is not read.
	 */
	@Override
	public ResourceLocation m_5478_(MawEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/maw.png");
	}
}
