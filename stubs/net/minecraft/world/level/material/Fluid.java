// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a fluid, the type of a fluid state.
package net.minecraft.world.level.material;

public class Fluid {
}
