/*
 * A beneficial effect carrying one ADDITION modifier of 1.0 on Attributes.f_22281_, which the host
 * multiplies by level, so GearTest's amplifier 3 adds 4. The fixed UUID string identifies that
 * modifier on the attribute.
 */
package net.midelix.aquamirae.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Adds attack damage, one point per level.
 */
public class FuryMobEffect extends MobEffect {
	public FuryMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -3407872);
		this.m_19472_(Attributes.f_22281_, "0e9bc4d6-a458-4e74-8ab7-41ad838053c3", 1.0, AttributeModifier.Operation.ADDITION);
	}
}
