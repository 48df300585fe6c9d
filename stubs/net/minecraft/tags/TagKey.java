// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a tag of a registry; its members are read from
// data/<namespace>/tags/<registry>s/<path>.json on the class path (all files merged, "#tag" entries followed).
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
	public final ResourceKey<? extends Registry<T>> f_203867_;
	public final ResourceLocation f_203868_;
	private Set<ResourceLocation> members;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.f_203867_ = registry;
		this.f_203868_ = location;
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	/** Stand-in: whether the entry with this id is in the tag. */
	public synchronized boolean contains(ResourceLocation id) {
		if (members == null)
			members = read(f_203868_, new HashSet<>());
		return members.contains(id);
	}

	private Set<ResourceLocation> read(ResourceLocation tag, Set<ResourceLocation> into) {
		String file = "data/" + tag.m_135827_() + "/tags/" + f_203867_.m_135782_().m_135815_() + "s/" + tag.m_135815_() + ".json";
		try {
			for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file)))
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					// Entries must be plain strings here; real tag files may also hold {id,
					// required} objects, and a "replace": true file discards earlier ones, which
					// this merge ignores.
					for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
						String id = value.getAsString();
						if (id.startsWith("#"))
							read(new ResourceLocation(id.substring(1)), into);
						else
							into.add(new ResourceLocation(id));
					}
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return into;
	}
}
