// Stand-in for Minecraft's Style: colour, bold and italic, each null when not set.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, Boolean bold, Boolean italic) {
	public static final Style EMPTY = new Style(null, null, null);

	public Style withColor(ChatFormatting color) {
		return new Style(color, bold, italic);
	}

	public Style withBold(Boolean bold) {
		return new Style(color, bold, italic);
	}

	public Style withItalic(Boolean italic) {
		return new Style(color, bold, italic);
	}
}
