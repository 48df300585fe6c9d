// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the command runner; it records each command with its
// source instead of executing it.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	public record Performed(CommandSourceStack source, String command) {
	}

	/** Every command performed, in order. */
	public final List<Performed> performed = new ArrayList<>();

	/**
	 * Returns 1 for every command; the game returns the command's result, or 0 when it fails.
	 */
	public int m_82117_(CommandSourceStack source, String command) {
		performed.add(new Performed(source, command));
		return 1;
	}
}
