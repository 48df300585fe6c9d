/*
 * Animation changes pass through two string slots in each entity's persistent tag. updateEntity
 * fills the prepared slot, and isPrepared tests it. playPrepared moves the prepared value into the
 * playing slot and leaves an empty string behind, which isPrepared then reads as nothing waiting.
 * Callers check isPrepared first, because playPrepared copies the prepared slot without any check.
 */
package net.midelix.aquamirae;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/**
 * Animation state of the mod's entities, kept in their persistent data: the playing animation and
 * the one prepared to replace it.
 */
public class Hekate {
	public static final String PLAYING = "hekateAnimation";
	public static final String PREPARED = "hekatePrepared";

	/**
	 * Attacking while it has a target, moving while it has horizontal motion, else idle. An
	 * animation other than the playing one is prepared.
	 */
	public static void updateEntity(Entity entity) {
		String animation;
		if (entity instanceof Mob _mob && _mob.m_5448_() != null)
			animation = "attack";
		else if (entity.m_20184_().f_82479_ != 0 || entity.m_20184_().f_82481_ != 0)
			animation = "move";
		else
			animation = "idle";
		// Skipping the animation that is already playing keeps the prepared slot untouched: with
		// "move" playing and the entity still moving, nothing new is prepared.
		if (!animation.equals(entity.getPersistentData().m_128461_(PLAYING)))
			entity.getPersistentData().m_128359_(PREPARED, animation);
	}

	public static boolean isPrepared(Entity entity) {
		return !entity.getPersistentData().m_128461_(PREPARED).isEmpty();
	}

	public static void playPrepared(Entity entity) {
		CompoundTag data = entity.getPersistentData();
		data.m_128359_(PLAYING, data.m_128461_(PREPARED));
		data.m_128359_(PREPARED, "");
	}
}
