/*
 * JUnit tests that run the mod's entry points once, then drive the Pocket item through players,
 * levels and a server built in the test. They check four things: the item's registry key and its
 * place in the tools tab, the components and lore that a new stack carries, and use on the server
 * at and below full health. They also check that use on the client changes nothing and that every
 * translation key the code uses is in en_us.json. Custom data is always read back as a copy taken
 * from the held stack. Each test's server has its own command log.
 */
package org.dortalia.pocket_dimension;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.dortalia.pocket_dimension.mod.item.ModItems.POCKET_ITEM;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import org.dortalia.pocket_dimension.core.PocketItemDefinition;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the game joins it: loaded once from fabric.mod.json, since the registry is static. */
class PocketItemTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh server whose
	 * command log starts empty; the empty-log and slice checks below rely on this.
	 */
	private final MinecraftServer server = new MinecraftServer();

	@BeforeAll
	static void loadMod() throws Exception {
		// Runs the main entry points of each fabric.mod.json on the test classpath; the
		// registration and tab checks below depend on that having happened.
		Launcher.loadMods();
	}

	/**
	 * Builds a server-side player with the given health out of 20, on a server level tied to this
	 * test's server, holding a new Pocket stack.
	 */
	private ServerPlayer holdingPocket(float health) {
		ServerPlayer player = new ServerPlayer(new Level(false, server), "Alex", health, 20);
		player.setItemInHand(MAIN_HAND, new ItemStack(POCKET_ITEM));
		return player;
	}

	private static CompoundTag customData(Player player) {
		// A stack with no custom data gives an empty tag, so absent keys read as missing rather
		// than failing.
		return player.getItemInHand(MAIN_HAND).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	@Test
	void startRegistersThePocketAndPutsItInTheToolsTab() {
		assertEquals("pocket_dimension:pocket", Pocket_dimension.getItemResourceKey(POCKET_ITEM).location().toString());
		List<Item> tab = new ArrayList<>();
		// Fires the tools tab's build event straight into a list, as the game does when it fills
		// the tab.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyOutput(tab::add);
		// The list must hold exactly one item, the Pocket, so a second registration of the
		// listener would fail here.
		assertEquals(List.of(POCKET_ITEM), tab);
		// An item that was never registered has no key, and the lookup throws rather than
		// returning null.
		assertThrows(NoSuchElementException.class, () -> Pocket_dimension.getItemResourceKey(new Item(new Item.Properties())));
	}

	@Test
	void pocketIsEpicStacksToOneAndHasTwoLoreLines() {
		ItemStack stack = new ItemStack(POCKET_ITEM);
		// The fallbacks 64 and COMMON differ from the expected values, so these pass only if the
		// item itself sets the components.
		assertEquals(1, stack.getOrDefault(DataComponents.MAX_STACK_SIZE, 64));
		assertEquals(Rarity.EPIC, stack.getOrDefault(DataComponents.RARITY, Rarity.COMMON));
		List<Component> lore = stack.getOrDefault(DataComponents.LORE, null).lines();
		assertEquals(2, lore.size());
		// Tests load no language texts, so translatable lines read as their keys.
		assertEquals("item.pocket_dimension.pocket.lore1", lore.get(0).getString());
		assertEquals(new Style(ChatFormatting.WHITE, null, false), lore.get(0).getStyle());
		// The line is the requirement key with a second key appended as a sibling, and getString
		// joins them with no space.
		assertEquals("pocket_dimension.requirementpocket_dimension.requirement.full_health", lore.get(1).getString());
		assertEquals(new Style(ChatFormatting.BLUE, null, false), lore.get(1).getStyle());
		// The appended part carries its own bold style, apart from the line's blue.
		assertEquals(new Style(null, true, false), lore.get(1).getSiblings().get(0).getStyle());
	}

	@Test
	void useAtFullHealthBindsThePocketOnceAndRunsTheFunctionEachTime() {
		ServerPlayer player = holdingPocket(20);
		CompoundTag own = new CompoundTag();
		own.putString("colour", "red");
		// Custom data already on the stack, which both uses must keep.
		player.getItemInHand(MAIN_HAND).set(DataComponents.CUSTOM_DATA, CustomData.of(own));

		POCKET_ITEM.use(player.level(), player, MAIN_HAND);
		String pocketId = customData(player).getString("pocket_id").get();
		// Throws, and so fails the test, if the stored id is not in UUID form.
		UUID.fromString(pocketId);
		assertEquals("Alex", customData(player).getString("owner_name").get());
		List<String> firstRun = List.copyOf(server.getCommands().log);
		assertEquals("function pocket_dimension:assign_id", firstRun.get(0));
		// Lines after the function call mean its file was found and its commands were run.
		assertTrue(firstRun.size() > 1 && !firstRun.contains("Unknown function pocket_dimension:assign_id"));

		POCKET_ITEM.use(player.level(), player, MAIN_HAND);
		assertEquals(pocketId, customData(player).getString("pocket_id").get());
		// The second use logs the same commands again; with 3 commands in the first run, entries 3
		// to 5 must equal entries 0 to 2.
		assertEquals(firstRun, server.getCommands().log.subList(firstRun.size(), 2 * firstRun.size()));
		assertEquals("red", customData(player).getString("colour").get());
	}

	@Test
	void useBelowFullHealthIsRefusedOnTheOverlayWithinATolerance() {
		// 19.98 of 20 is refused while 19.995 below is accepted, so the allowed shortfall lies
		// between 0.005 and 0.02.
		ServerPlayer wounded = holdingPocket(19.98f);
		POCKET_ITEM.use(wounded.level(), wounded, MAIN_HAND);
		assertEquals(List.of("pocket_dimension.message.not_full_health"), wounded.overlayMessages.stream().map(Component::getString).toList());
		assertFalse(customData(wounded).contains("pocket_id"));
		// A refused use runs no command at all.
		assertEquals(List.of(), server.getCommands().log);

		ServerPlayer nearlyFull = holdingPocket(19.995f);
		POCKET_ITEM.use(nearlyFull.level(), nearlyFull, MAIN_HAND);
		assertTrue(customData(nearlyFull).contains("pocket_id"));
	}

	@Test
	void useOnTheClientChangesNothing() {
		// A plain Player on a client-side level with no server, as on the game client.
		Player player = new Player("Alex", 20, 20);
		player.setItemInHand(MAIN_HAND, new ItemStack(POCKET_ITEM));
		POCKET_ITEM.use(new Level(true, null), player, MAIN_HAND);
		assertFalse(customData(player).contains("pocket_id"));
		// Not even a chat message is sent on the client.
		assertEquals(List.of(), player.messages);
	}

	@Test
	void everyKeyTheCodeUsesHasAnEnglishText() throws Exception {
		JsonObject english = JsonParser.parseString(new String(
				getClass().getResourceAsStream("/assets/pocket_dimension/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		// The lore keys, the name key and the refusal message key are all checked against the
		// English file.
		List<String> keys = new ArrayList<>(PocketItemDefinition.DEFAULT.getLoreTranslationKeys());
		keys.addAll(List.of(PocketItemDefinition.DEFAULT.getNameTranslationKey(), "pocket_dimension.message.not_full_health"));
		keys.forEach(key -> assertTrue(english.has(key), key));
	}
}
