/*
 * Holds the fixed parameters of one pocket item type. ModItems turns them into Minecraft item
 * properties, and PocketMechanics reads the health rule at use time. DEFAULT serves both roles for
 * the single registered item.
 */
package org.dortalia.pocket_dimension.core;

import java.util.List;

/**
 * Immutable definition of a Pocket Item. To create custom items,
 * simply define a different parameter set here without duplicating any mechanical logic.
 */
public class PocketItemDefinition {

	/**
	 * Rarity tiers customized for Pocket items.
	 */
	public enum PocketRarity {
		/**
		 * Each constant maps to the vanilla rarity of the same name in ModItems.mapRarity.
		 */
		COMMON,
		UNCOMMON,
		RARE,
		EPIC
	}

	private final String modId;
	private final String itemId;
	/**
	 * Passed to stacksTo; DEFAULT's value of 1 makes the item unstackable.
	 */
	private final int maxStackSize;
	private final PocketRarity rarity;
	private final String nameTranslationKey;
	/**
	 * Order matters here: ModItems.createLore reads the first three keys by position and ignores
	 * any beyond them.
	 */
	private final List<String> loreTranslationKeys;
	/**
	 * When true, PocketMechanics refuses the use unless health is within 0.01 of the maximum.
	 */
	private final boolean requiresFullHealth;

	public PocketItemDefinition(String modId, String itemId, int maxStackSize, PocketRarity rarity, String nameTranslationKey, List<String> loreTranslationKeys, boolean requiresFullHealth) {
		this.modId = modId;
		this.itemId = itemId;
		this.maxStackSize = maxStackSize;
		this.rarity = rarity;
		this.nameTranslationKey = nameTranslationKey;
		// List.copyOf makes an unmodifiable copy, so later changes to the caller's list have no
		// effect. It throws NullPointerException on a null list or a null element.
		this.loreTranslationKeys = List.copyOf(loreTranslationKeys);
		this.requiresFullHealth = requiresFullHealth;
	}

	public String getModId() {
		return modId;
	}

	public String getItemId() {
		return itemId;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public PocketRarity getRarity() {
		return rarity;
	}

	public String getNameTranslationKey() {
		return nameTranslationKey;
	}

	public List<String> getLoreTranslationKeys() {
		return loreTranslationKeys;
	}

	public boolean isRequiresFullHealth() {
		return requiresFullHealth;
	}

	/**
	 * Default pocket item definition.
	 */
	public static final PocketItemDefinition DEFAULT = new PocketItemDefinition(
			"pocket_dimension",
			"pocket",
			1,
			PocketRarity.EPIC,
			"item.pocket_dimension.pocket",
			List.of("item.pocket_dimension.pocket.lore1", "pocket_dimension.requirement", "pocket_dimension.requirement.full_health"),
			true
	);
}
