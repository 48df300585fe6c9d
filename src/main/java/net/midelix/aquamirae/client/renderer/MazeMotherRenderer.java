/*
 * Client-only renderer for MazeMotherEntity: the Modelmaze_mother it draws is built from the
 * context's part tree for that model's LAYER_LOCATION, and its shadow size of 1.5f matches
 * AnglerfishRenderer's.
 */
package net.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.midelix.aquamirae.client.model.Modelmaze_mother;
import net.midelix.aquamirae.entity.MazeMotherEntity;

@OnlyIn(Dist.CLIENT)
public class MazeMotherRenderer extends MobRenderer<MazeMotherEntity, Modelmaze_mother<MazeMotherEntity>> {
	public MazeMotherRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelmaze_mother(context.m_174023_(Modelmaze_mother.LAYER_LOCATION)), 1.5f);
	}

	/**
	 * Returns the same path for every entity, ignoring the argument.
	 */
	@Override
	public ResourceLocation m_5478_(MazeMotherEntity entity) {
		return new ResourceLocation("ob_aquamirae:textures/maze_mother.png");
	}
}
