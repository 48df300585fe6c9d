// Stand-in for the host (Minecraft 1.18.2 / Forge 40): only the keyboard check the code calls.
package net.minecraft.client.gui.screens;

public class Screen {
	/** Stand-in for the keyboard: whether a shift key is held. */
	public static boolean shiftDown;

	/**
	 * Returns a settable field here, where the game polls the window's shift keys.
	 */
	public static boolean m_96638_() {
		return shiftDown;
	}
}
