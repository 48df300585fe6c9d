// Stand-in for the host (Minecraft 1.18.2 / Forge 40): common setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
