// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a handle to an entry that a DeferredRegister fills.
package net.minecraftforge.registries;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private final IForgeRegistry<?> registry;

	RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
		this.name = name;
		this.registry = registry;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		// Looks the name up on every call, whereas Forge reads a value cached in the handle.
		Object value = registry.getValue(name);
		if (value == null)
			throw new NoSuchElementException("Registry Object not present: " + name);
		return (T) value;
	}

	public boolean isPresent() {
		return registry.containsKey(name);
	}

	public ResourceLocation getId() {
		return name;
	}
}
