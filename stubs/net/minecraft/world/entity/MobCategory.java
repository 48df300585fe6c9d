// Stand-in for the host (Minecraft 1.18.2 / Forge 40): an entity's spawn category.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC
}
