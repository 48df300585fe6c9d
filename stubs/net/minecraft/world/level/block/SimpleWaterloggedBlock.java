// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a block that may hold water.
package net.minecraft.world.level.block;

/**
 * Empty here, without the game's default methods for taking and placing water.
 */
public interface SimpleWaterloggedBlock {
}
