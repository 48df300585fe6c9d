// Stand-in for the host (Minecraft 1.18.2 / Forge 40): translations read from assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.ModLoader;

public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();
	private int namespacesRead;

	/** Read again once more mods have loaded. */
	public static synchronized Language m_128107_() {
		// The real getInstance only returns the instance last injected; this stub rebuilds it from
		// every namespace's en_us.json whenever the namespace count changes.
		if (instance == null || instance.namespacesRead != ModLoader.namespaces().size()) {
			instance = new Language();
			instance.namespacesRead = ModLoader.namespaces().size();
			for (String namespace : ModLoader.namespaces())
				instance.read("assets/" + namespace + "/lang/en_us.json");
		}
		return instance;
	}

	private void read(String resource) {
		try {
			for (URL url : java.util.Collections.list(Language.class.getClassLoader().getResources(resource)))
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
						entries.put(e.getKey(), e.getValue().getAsString());
				}
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public String m_6834_(String key) {
		return entries.getOrDefault(key, key);
	}
}
