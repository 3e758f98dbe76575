/*
 * Tests the core logic through hand-written proxies instead of game objects. The first test shows
 * that a definition built with false as its last argument lets a player at 1 of 20 health use the
 * item, and that no message is sent. The second test shows how PocketData moves to and from a map.
 */
package org.dortalia.pocket_dimension.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class CoreTest {

	@Test
	void aDefinitionWithoutTheHealthRuleLetsAWoundedPlayerThrough() {
		PocketItemDefinition any = new PocketItemDefinition("m", "i", 1, PocketItemDefinition.PocketRarity.COMMON, "n", List.of(), false);
		GameInterface.PlayerProxy wounded = new GameInterface.PlayerProxy() {
			public float getHealth() { return 1; }
			public float getMaxHealth() { return 20; }
			public String getName() { return "Sam"; }
			public void runCommand(String command) {}
			// Calling fail here makes any message, such as a refusal, break the test.
			public void sendSystemMessage(String translationKey) { fail(translationKey); }
		};
		GameInterface.ItemStackProxy item = new GameInterface.ItemStackProxy() {
			// The stack has no id and no owner yet.
			public PocketData getPocketData() { return new PocketData(null, null); }
			public void setPocketData(PocketData data) {}
		};
		assertEquals(PocketMechanics.UseResult.SUCCESS, PocketMechanics.useItem(any, () -> false, wounded, item));
	}

	@Test
	void pocketDataLeavesAbsentFieldsOutOfItsMapAndReadsAnyValueAsText() {
		PocketData data = new PocketData("id", null);
		// The null owner leaves no key in the map, so only pocket_id appears.
		assertEquals(Map.of("pocket_id", "id"), data.toMap());
		PocketData back = PocketData.fromMap(data.toMap());
		assertEquals(Optional.of("id"), back.getPocketId());
		assertEquals(Optional.empty(), back.getOwnerName());
		// A null map gives empty data instead of throwing.
		assertEquals(Optional.empty(), PocketData.fromMap(null).getPocketId());
		// A non-text value such as the integer 42 is read as its text, "42".
		assertEquals(Optional.of("42"), PocketData.fromMap(Map.of("owner_name", 42)).getOwnerName());
	}
}
