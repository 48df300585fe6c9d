// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the fluid a block state holds.
package net.minecraft.world.level.material;

public class FluidState {
	private final Fluid type;

	public FluidState(Fluid type) {
		this.type = type;
	}

	public Fluid m_76152_() {
		return type;
	}
}
