// Stand-in for Minecraft's Registry: values kept under their keys, in the order they were registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

	public static <T> T register(Registry<T> registry, ResourceKey<T> key, T value) {
		registry.entries.put(key, value);
		return value;
	}

	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst();
	}

	/** Null for an id that nothing was registered under. */
	public T getValue(Identifier id) {
		return entries.entrySet().stream().filter(e -> e.getKey().location().equals(id)).map(Map.Entry::getValue).findFirst().orElse(null);
	}
}
