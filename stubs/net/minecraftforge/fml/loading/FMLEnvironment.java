// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the side this run is on.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/**
	 * Fixed to CLIENT unless reassigned, whereas Forge sets it at launch.
	 */
	public static Dist dist = Dist.CLIENT;
}
