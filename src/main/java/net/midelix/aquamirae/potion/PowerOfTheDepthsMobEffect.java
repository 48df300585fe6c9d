/*
 * Built like FuryMobEffect, with one 1.0 ADDITION modifier on Attributes.f_22281_ under a fixed
 * UUID of its own. Because the two UUIDs differ, both modifiers can sit on the attribute together
 * and their points add up.
 */
package net.midelix.aquamirae.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Adds attack damage, one point per level.
 */
public class PowerOfTheDepthsMobEffect extends MobEffect {
	public PowerOfTheDepthsMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16751002);
		this.m_19472_(Attributes.f_22281_, "a3d1f6c2-4b9e-4f0a-9d1e-2b7c5e8f1a40", 1.0, AttributeModifier.Operation.ADDITION);
	}
}
