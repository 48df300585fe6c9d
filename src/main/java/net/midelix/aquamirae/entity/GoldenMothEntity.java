/*
 * Pathfinding mob whose only addition runs GoldenMothEntityDiesProcedure after the parent's
 * m_6667_ handling of a damage source.
 */
package net.midelix.aquamirae.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.midelix.aquamirae.procedures.GoldenMothEntityDiesProcedure;

public class GoldenMothEntity extends PathfinderMob {
	public GoldenMothEntity(EntityType<GoldenMothEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Called with no arguments, so the procedure cannot see which moth or which source
		// triggered it.
		GoldenMothEntityDiesProcedure.execute();
	}
}
