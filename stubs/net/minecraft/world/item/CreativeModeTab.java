// Stand-in for Minecraft's CreativeModeTab: only the type that the keys of the tabs name.
package net.minecraft.world.item;

public class CreativeModeTab {
}
