// Stand-in for Minecraft's ItemStack: data components by type, starting from its item's.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public class ItemStack {
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(Item item) {
		this.components = new HashMap<>(item.components);
	}

	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}
}
