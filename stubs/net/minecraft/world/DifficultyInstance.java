// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
}
