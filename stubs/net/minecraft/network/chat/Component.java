// Stand-in for Minecraft's chat Component: a text or a translation key, with a style and parts appended.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Component {
	/** Texts by translation key; the launcher loads them. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String text;
	private final boolean translatable;
	private Style style = Style.EMPTY;
	private final List<Component> siblings = new ArrayList<>();

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public Component withStyle(Style style) {
		this.style = style;
		return this;
	}

	public Component append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public Style getStyle() {
		return style;
	}

	public List<Component> getSiblings() {
		return siblings;
	}

	/** A key that has no text in the language reads as the key itself, as in the game. */
	public String getString() {
		StringBuilder string = new StringBuilder(translatable ? LANGUAGE.getOrDefault(text, text) : text);
		siblings.forEach(sibling -> string.append(sibling.getString()));
		return string.toString();
	}
}
