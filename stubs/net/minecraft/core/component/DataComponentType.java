// Stand-in for Minecraft's DataComponentType: a key for one kind of data on an item or stack.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
