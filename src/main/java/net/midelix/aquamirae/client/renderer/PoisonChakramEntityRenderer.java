/*
 * Client-only renderer for the poison chakram entity. It pairs its own model class with one fixed
 * texture and a small shadow.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modelpoison_chakram;
import net.midelix.aquamirae.entity.PoisonChakramEntityEntity;

@OnlyIn(Dist.CLIENT)
public class PoisonChakramEntityRenderer extends MobRenderer<PoisonChakramEntityEntity, Modelpoison_chakram<PoisonChakramEntityEntity>> {
	public PoisonChakramEntityRenderer(EntityRendererProvider.Context context) {
		// The model is built from the layer named by Modelpoison_chakram.LAYER_LOCATION, so that
		// layer's definition has to be registered before this constructor runs. 0.3f is the shadow
		// radius.
		super(context, new Modelpoison_chakram(context.m_174023_(Modelpoison_chakram.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(PoisonChakramEntityEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/poison_chakram.png");
	}
}
