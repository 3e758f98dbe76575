package org.dortalia.pocket_dimension.core;

/**
 * Abstracted platform-agnostic interfaces to interact with game components
 * without coupling to a specific game version.
 */
public interface GameInterface {

	/**
	 * Generic abstraction of a level/world.
	 */
	interface LevelProxy {
		boolean isClientSide();
	}

	/**
	 * Generic abstraction of a player entity.
	 */
	interface PlayerProxy {
		/**
		 * PocketMechanics compares these two with a 0.01 tolerance, so both must use the same
		 * scale.
		 */
		float getHealth();
		float getMaxHealth();
		String getName();
		/**
		 * May do nothing, for example when not on the server. No result is reported back.
		 */
		void runCommand(String command);

		/**
		 * Shows a translated message to the player.
		 * @param translationKey Translation key for i18n support.
		 */
		void sendSystemMessage(String translationKey);
	}

	/**
	 * Generic abstraction of an item holding custom data.
	 */
	interface ItemStackProxy {
		PocketData getPocketData();
		void setPocketData(PocketData data);
	}
}
