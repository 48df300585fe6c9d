// Stand-in for the host (Minecraft 1.18.2 / Forge 40): config values with their defaults and ranges (no file
// is read or written).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec {
	private final Map<String, ConfigValue<?>> values;

	private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
	}

	/** The values by their dotted path. */
	public Map<String, ConfigValue<?>> getValues() {
		return values;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

		/**
		 * The comment text is dropped here and the builder is returned unchanged. Forge attaches
		 * the text to the next value defined, for the config file.
		 */
		public Builder comment(String... comment) {
			return this;
		}

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(String name, V value) {
			List<String> full = new ArrayList<>(path);
			full.add(name);
			values.put(String.join(".", full), value);
			return value;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(name, new BooleanValue(defaultValue));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(name, new IntValue(defaultValue, v -> v >= min && v <= max));
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private final T defaultValue;
		private final Predicate<T> valid;
		private T value;

		ConfigValue(T defaultValue, Predicate<T> valid) {
			this.defaultValue = defaultValue;
			this.valid = valid;
			this.value = defaultValue;
		}

		public T get() {
			return value;
		}

		public T getDefault() {
			return defaultValue;
		}

		public void set(T value) {
			if (!valid.test(value))
				throw new IllegalArgumentException("Value " + value + " is out of range");
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean defaultValue) {
			super(defaultValue, v -> true);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(int defaultValue, Predicate<Integer> valid) {
			super(defaultValue, valid);
		}
	}
}
