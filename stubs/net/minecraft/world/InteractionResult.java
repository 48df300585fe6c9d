// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the result of a use.
package net.minecraft.world;

public enum InteractionResult {
	/**
	 * No CONSUME_PARTIAL here.
	 */
	SUCCESS, CONSUME, PASS, FAIL
}
