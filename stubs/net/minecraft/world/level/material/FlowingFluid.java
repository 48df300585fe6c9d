// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a fluid that has a source state, as water does.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
	private final FluidState source = new FluidState(this);

	/** The source state; the stand-in does not tell falling from still. */
	public FluidState m_76068_(boolean falling) {
		return source;
	}
}
