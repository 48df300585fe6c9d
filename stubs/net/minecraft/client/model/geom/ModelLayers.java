// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the vanilla layers the code names.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	/** SLIME (name not known for certain). */
	public static final ModelLayerLocation f_171241_ = new ModelLayerLocation(new ResourceLocation("minecraft", "slime"), "main");
}
