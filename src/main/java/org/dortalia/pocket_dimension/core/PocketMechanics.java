package org.dortalia.pocket_dimension.core;

import java.util.UUID;

/**
 * Core logic controller for using Pocket items. Independent of game API versions.
 */
public class PocketMechanics {

	/**
	 * Result type of activating the item.
	 */
	public enum UseResult {
		SUCCESS,
		FAIL_NOT_SERVER,
		FAIL_HEALTH_REQUIREMENT
	}

	/**
	 * Executes standard item use logic.
	 */
	public static UseResult useItem(
			PocketItemDefinition definition,
			GameInterface.LevelProxy level,
			GameInterface.PlayerProxy player,
			GameInterface.ItemStackProxy item) {
		
		// Verify that we are executing on the server side
		if (level.isClientSide()) {
			// Returns before any message, data change or command, so the server-side call does all
			// the work.
			return UseResult.FAIL_NOT_SERVER;
		}

		// Health check requirement
		if (definition.isRequiresFullHealth()) {
			// Check with a tiny floating point tolerance (0.01)
			if (player.getHealth() < player.getMaxHealth() - 0.01f) {
				// Example with max 20.0: the cut-off is 19.99. Health 19.995 passes, and 19.98
				// fails.
				player.sendSystemMessage("pocket_dimension.message.not_full_health");
				return UseResult.FAIL_HEALTH_REQUIREMENT;
			}
		}

		// Verify or assign persistent Pocket ID
		PocketData data = item.getPocketData();
		if (data.getPocketId().isEmpty()) {
			// An id is created only on the first server-side use. The owner name is stored at the
			// same moment and never updated afterwards.
			item.setPocketData(new PocketData(UUID.randomUUID().toString(), player.getName()));

			// Bind the new pocket to the player
			player.runCommand("function pocket_dimension:assign_id");
		} else {
			// Existing pocket
			player.runCommand("function pocket_dimension:assign_id");
		}

		// Reached after the same function has run for both new and existing pockets.
		return UseResult.SUCCESS;
	}
}
