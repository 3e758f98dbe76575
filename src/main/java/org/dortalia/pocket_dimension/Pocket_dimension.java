/*
 * Fabric entry point that registers the pocket item as pocket_dimension:pocket, adds it to the
 * Tools and Utilities creative tab, and hooks server start, which only logs, and the end of each
 * server tick, which does nothing.
 */
package org.dortalia.pocket_dimension;

import java.util.Objects;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

import org.dortalia.pocket_dimension.mod.item.ModItems;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Pocket_dimension implements ModInitializer {
	public static final String MOD_ID = "pocket_dimension";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Pocket Dimension Mod for Fabric 26.2...");

		// Register the item
		ResourceKey<Item> pocketItemKey = ResourceKey.create(
				Registries.ITEM,
				Identifier.fromNamespaceAndPath(MOD_ID, "pocket")
		);
		
		// Reading ModItems.POCKET_ITEM here loads ModItems, which builds the item. Its own id is
		// also pocket_dimension:pocket, the same as this key.
		Registry.register(BuiltInRegistries.ITEM, pocketItemKey, ModItems.POCKET_ITEM);
		LOGGER.info("Registered Pocket Item successfully.");

		// Add to Creative Tab
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
				.register((FabricCreativeModeTabOutput content) -> {
					// This runs each time the tab's contents are built and appends the item to
					// them.
					content.accept(Objects.requireNonNull(ModItems.POCKET_ITEM));
				});

		// Handle Server start & tick
		ServerLifecycleEvents.SERVER_STARTING.register((MinecraftServer server) -> {
			LOGGER.info("Minecraft Server is starting...");
		});

		ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
			// No server-side tick logic
		});
	}

	@SuppressWarnings("unused")
	public static ResourceKey<Item> getItemResourceKey(Item item) {
		// orElseThrow throws NoSuchElementException for an item that is not in the registry.
		return BuiltInRegistries.ITEM.getResourceKey(item).orElseThrow();
	}
}
