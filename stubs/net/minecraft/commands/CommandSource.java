// Stand-in for the host (Minecraft 1.18.2 / Forge 40): what a command is run for.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
