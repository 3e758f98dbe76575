/*
 * Builds the mod's single Item from PocketItemDefinition.DEFAULT when the class is loaded. The id,
 * stack size, rarity and lore all come from that definition, with the lore keys turned into styled
 * translatable lines.
 */
package org.dortalia.pocket_dimension.mod.item;

import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemLore;

import org.dortalia.pocket_dimension.PocketItem;
import org.dortalia.pocket_dimension.core.PocketItemDefinition;

public class ModItems {

	/**
	 * Created on the first access to this class, which happens when Pocket_dimension.onInitialize
	 * registers it.
	 */
	public static final Item POCKET_ITEM = createPocketItem(PocketItemDefinition.DEFAULT);

	/**
	 * setId runs before the PocketItem constructor because the Item constructor reads the id from
	 * the properties it is given.
	 */
	private static Item createPocketItem(PocketItemDefinition def) {
		return new PocketItem(
				new Item.Properties()
						.setId(ResourceKey.create(
								Registries.ITEM,
								Identifier.fromNamespaceAndPath(Objects.requireNonNull(def.getModId()), Objects.requireNonNull(def.getItemId()))
						))
						.stacksTo(def.getMaxStackSize())
						.rarity(Objects.requireNonNull(mapRarity(def.getRarity())))
						.component(Objects.requireNonNull(DataComponents.LORE), new ItemLore(createLore(def.getLoreTranslationKeys())))
		);
	}

	/**
	 * The switch covers every constant, so it needs no default branch. A null rarity throws
	 * NullPointerException.
	 */
	private static Rarity mapRarity(PocketItemDefinition.PocketRarity rarity) {
		return switch (rarity) {
			case COMMON -> Rarity.COMMON;
			case UNCOMMON -> Rarity.UNCOMMON;
			case RARE -> Rarity.RARE;
			case EPIC -> Rarity.EPIC;
		};
	}

	private static List<Component> createLore(List<String> keys) {
		// With three or more keys, only the first three are used. DEFAULT's three keys produce two
		// lines: a white lore1, then a blue requirement with full_health appended in bold. The
		// appended part inherits the blue colour from its parent. Italic is turned off on every
		// line because vanilla renders lore in italics by default.
		if (keys.size() >= 3) {
			return List.of(
					Component.translatable(Objects.requireNonNull(keys.get(0))).withStyle(Style.EMPTY.withColor(ChatFormatting.WHITE).withItalic(false)),
					Component.translatable(Objects.requireNonNull(keys.get(1)))
							.withStyle(Style.EMPTY.withColor(ChatFormatting.BLUE).withItalic(false))
							.append(Component.translatable(Objects.requireNonNull(keys.get(2))).withStyle(Style.EMPTY.withBold(true).withItalic(false)))
			);
		} else if (keys.size() == 2) {
			return List.of(
					Component.translatable(Objects.requireNonNull(keys.get(0))).withStyle(Style.EMPTY.withColor(ChatFormatting.WHITE).withItalic(false)),
					Component.translatable(Objects.requireNonNull(keys.get(1))).withStyle(Style.EMPTY.withColor(ChatFormatting.BLUE).withItalic(false))
			);
		} else if (keys.size() == 1) {
			return List.of(
					Component.translatable(Objects.requireNonNull(keys.get(0))).withStyle(Style.EMPTY.withColor(ChatFormatting.WHITE).withItalic(false))
			);
		}
		// No keys gives an empty list, so the item shows no lore.
		return List.of();
	}
}
