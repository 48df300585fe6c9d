// Stand-in for the host (Minecraft 1.18.2 / Forge 40): text translated from the loaded language, else its key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class TranslatableComponent implements Component {
	private final String key;
	private final Object[] args;

	public TranslatableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		String text = Language.m_128107_().m_6834_(key);
		// The real component parses %s placeholders itself, not with String.format.
		return args.length == 0 ? text : String.format(text, args);
	}

	@Override
	public String toString() {
		return getString();
	}
}
