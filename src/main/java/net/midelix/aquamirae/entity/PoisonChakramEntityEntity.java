/*
 * Monster subclass adding no behaviour. PoisonChakramEntityRenderer draws it with the
 * Modelpoison_chakram model.
 */
package net.midelix.aquamirae.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class PoisonChakramEntityEntity extends Monster {
	public PoisonChakramEntityEntity(EntityType<PoisonChakramEntityEntity> type, Level world) {
		super(type, world);
	}
}
