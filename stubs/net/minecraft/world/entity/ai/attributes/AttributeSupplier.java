// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the base values of the attributes an entity type has.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> baseValues;

	private AttributeSupplier(Map<Attribute, Double> baseValues) {
		this.baseValues = Map.copyOf(baseValues);
	}

	public static Builder m_22244_() {
		return new Builder();
	}

	Map<Attribute, Double> baseValues() {
		return baseValues;
	}

	public static class Builder {
		private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

		public Builder m_22266_(Attribute attribute) {
			return m_22268_(attribute, attribute.m_22082_());
		}

		public Builder m_22268_(Attribute attribute, double value) {
			baseValues.put(attribute, value);
			return this;
		}

		/**
		 * The builder stays changeable after this; Minecraft's throws on later changes.
		 */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(baseValues);
		}
	}
}
