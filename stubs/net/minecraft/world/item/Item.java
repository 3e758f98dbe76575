// Stand-in for Minecraft's Item: its id and the data components that each of its stacks starts with.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	private final ResourceKey<Item> id;
	final Map<DataComponentType<?>, Object> components;

	public Item(Properties properties) {
		this.id = properties.id;
		this.components = Map.copyOf(properties.components);
	}

	public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
		return InteractionResult.PASS;
	}

	/** The key of the item's name, which the game makes from its id. */
	public String getDescriptionId() {
		return "item." + id.location().namespace() + "." + id.location().path();
	}

	public static class Properties {
		private ResourceKey<Item> id;
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
		}

		public Properties rarity(Rarity rarity) {
			return component(DataComponents.RARITY, rarity);
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}
	}
}
