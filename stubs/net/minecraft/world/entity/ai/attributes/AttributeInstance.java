// Stand-in for the host (Minecraft 1.18.2 / Forge 40): one attribute of an entity: its base value and the
// modifiers on it, added, then multiplying the base, then multiplying the total.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;

	public AttributeInstance(double baseValue) {
		this.baseValue = baseValue;
	}

	public void m_22100_(double baseValue) {
		this.baseValue = baseValue;
	}

	public void m_22125_(AttributeModifier modifier) {
		// A repeated id replaces the old modifier here; Minecraft throws instead.
		modifiers.put(modifier.id(), modifier);
	}

	public void m_22130_(AttributeModifier modifier) {
		modifiers.remove(modifier.id());
	}

	public double m_22135_() {
		double base = baseValue + sum(AttributeModifier.Operation.ADDITION);
		double value = base + base * sum(AttributeModifier.Operation.MULTIPLY_BASE);
		for (AttributeModifier modifier : modifiers.values())
			if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1 + modifier.amount();
		// Unclamped, unlike Minecraft, which passes the value through the attribute's
		// sanitizeValue.
		return value;
	}

	private double sum(AttributeModifier.Operation operation) {
		return modifiers.values().stream().filter(m -> m.operation() == operation).mapToDouble(AttributeModifier::amount).sum();
	}
}
