// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final O owner;
	private final Map<String, Property<?>> properties;

	private StateDefinition(O owner, Map<String, Property<?>> properties) {
		this.owner = owner;
		this.properties = properties;
	}

	public Property<?> m_61081_(String name) {
		return properties.get(name);
	}

	/** The state with each property at its first value. */
	@SuppressWarnings("unchecked")
	public S m_61090_() {
		// Builds a new state object on every call, where the game hands back one cached state
		// instance.
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : properties.values())
			values.put(property, property.m_6908_().iterator().next());
		return (S) new BlockState((Block) owner, values);
	}

	public static class Builder<O, S> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/**
		 * A property with an existing name silently replaces the old one here, while the game's
		 * builder throws.
		 */
		public Builder<O, S> m_61104_(Property<?>... toAdd) {
			for (Property<?> property : toAdd)
				properties.put(property.m_61708_(), property);
			return this;
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>(owner, properties);
		}
	}
}
