// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the registered layer definitions, baked on request.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();

	public ModelPart m_171103_(ModelLayerLocation location) {
		LayerDefinition definition = roots.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.m_171564_();
	}

	/** Stand-in for the resource reload: the layer definitions to bake from. */
	public void setRoots(Map<ModelLayerLocation, LayerDefinition> definitions) {
		roots.clear();
		roots.putAll(definitions);
	}

	public Map<ModelLayerLocation, LayerDefinition> roots() {
		return roots;
	}
}
