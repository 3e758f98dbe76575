// Stand-in for the game and Fabric Loader: loads the mods, shows the tools tab, lets a player use the Pocket.
package net.fabricmc.loader;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public final class Launcher {

	public static void main(String[] args) throws Exception {
		for (String modId : loadMods()) {
			InputStream lang = Launcher.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json");
			if (lang != null) {
				// Only en_us is loaded; the game uses the texts of the chosen language.
				read(lang).entrySet().forEach(text -> Component.LANGUAGE.put(text.getKey(), text.getValue().getAsString()));
			}
		}

		List<Item> tab = new ArrayList<>();
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyOutput(tab::add);
		System.out.println("Tools & Utilities tab:");
		for (Item item : tab) {
			ItemStack stack = new ItemStack(item);
			System.out.println("  " + BuiltInRegistries.ITEM.getResourceKey(item).orElseThrow().location() + " \""
					+ Component.translatable(item.getDescriptionId()).getString() + "\", " + stack.getOrDefault(DataComponents.RARITY, null)
					+ ", stacks to " + stack.getOrDefault(DataComponents.MAX_STACK_SIZE, 64));
			stack.getOrDefault(DataComponents.LORE, null).lines().forEach(line -> System.out.println("    " + line.getString()));
		}

		MinecraftServer server = new MinecraftServer();
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
		// A single end of tick here, while the game's server fires this after every tick it runs.
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);

		float health = Float.parseFloat(args[1]);
		float maxHealth = Float.parseFloat(args[2]);
		Player client = new Player(args[0], health, maxHealth);
		ServerPlayer player = new ServerPlayer(new Level(false, server), args[0], health, maxHealth);
		Item pocket = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("pocket_dimension", "pocket"));
		// Both sides hold the one stack, as the game keeps the client's copy in step with the server's.
		ItemStack stack = new ItemStack(pocket);
		client.setItemInHand(MAIN_HAND, stack);
		player.setItemInHand(MAIN_HAND, stack);
		for (int use = 1; use <= (args.length > 3 ? Integer.parseInt(args[3]) : 2); use++) {
			System.out.println("Use " + use + ":\n  client: " + pocket.use(new Level(true, null), client, MAIN_HAND));
			report(client, server.getCommands(), stack);
			System.out.println("  server: " + pocket.use(player.level(), player, MAIN_HAND));
			player.overlayMessages.forEach(message -> System.out.println("    message on the overlay: " + message.getString()));
			player.overlayMessages.clear();
			report(player, server.getCommands(), stack);
		}
	}

	/** As Fabric Loader does: starts the main entry points of each fabric.mod.json. Gives the mod ids. */
	public static List<String> loadMods() throws Exception {
		List<String> modIds = new ArrayList<>();
		for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
			JsonObject mod = read(url.openStream());
			modIds.add(mod.get("id").getAsString());
			// Fabric Loader also accepts entries written as objects with an adapter or as
			// Class::member, and mods with no entrypoints. This stub takes each entry only as a
			// class name with a no-argument constructor, and fails on a mod without an entrypoints
			// main array.
			for (JsonElement entryPoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entryPoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
			}
		}
		return modIds;
	}

	private static JsonObject read(InputStream in) throws Exception {
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static void report(Player player, Commands commands, ItemStack stack) {
		player.messages.forEach(message -> System.out.println("    message: " + message.getString()));
		commands.log.forEach(command -> System.out.println("    command: " + command));
		var tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		System.out.println("    stack: pocket_id " + tag.getString("pocket_id").orElse(null) + ", owner_name " + tag.getString("owner_name").orElse(null));
		player.messages.clear();
		commands.log.clear();
	}
}
