/*
 * Client-only renderer for GoldenMothEntity: a Modelgolden_moth built from the part tree the
 * context gives for Modelgolden_moth.LAYER_LOCATION, a shadow size of 0.3f, and one texture path
 * shared by every moth.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modelgolden_moth;
import net.midelix.aquamirae.entity.GoldenMothEntity;

@OnlyIn(Dist.CLIENT)
public class GoldenMothRenderer extends MobRenderer<GoldenMothEntity, Modelgolden_moth<GoldenMothEntity>> {
	public GoldenMothRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelgolden_moth(context.m_174023_(Modelgolden_moth.LAYER_LOCATION)), 0.3f);
	}

	/**
	 * The entity argument goes unread, so all moths look the same.
	 */
	@Override
	public ResourceLocation m_5478_(GoldenMothEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/golden_moth.png");
	}
}
