// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the vanilla fluids the code names.
package net.minecraft.world.level.material;

public class Fluids {
	/** EMPTY, the fluid of a dry block. */
	public static final Fluid f_76191_ = new Fluid();
	/** WATER. */
	public static final FlowingFluid f_76193_ = new FlowingFluid();
}
