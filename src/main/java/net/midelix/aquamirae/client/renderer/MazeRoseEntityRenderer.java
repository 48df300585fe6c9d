/*
 * Client-only renderer for MazeRoseEntityEntity that draws a Modelmaze_rose built from the
 * context's part tree for Modelmaze_rose.LAYER_LOCATION, using a shadow size of 0.3f.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modelmaze_rose;
import net.midelix.aquamirae.entity.MazeRoseEntityEntity;

@OnlyIn(Dist.CLIENT)
public class MazeRoseEntityRenderer extends MobRenderer<MazeRoseEntityEntity, Modelmaze_rose<MazeRoseEntityEntity>> {
	public MazeRoseEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelmaze_rose(context.m_174023_(Modelmaze_rose.LAYER_LOCATION)), 0.3f);
	}

	/**
	 * The entity is never consulted, so every instance uses textures/maze_rose_entity.png in the
	 * ob_aquamirae namespace.
	 */
	@Override
	public ResourceLocation m_5478_(MazeRoseEntityEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/maze_rose_entity.png");
	}
}
