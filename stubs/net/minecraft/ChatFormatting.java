// Stand-in for Minecraft's ChatFormatting: the colours that the mod's lore uses.
package net.minecraft;

public enum ChatFormatting {
	WHITE,
	BLUE
}
