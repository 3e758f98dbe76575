// Stand-in for Minecraft's CommandSourceStack: the stand-in server checks no permission and sends no output.
package net.minecraft.commands;

import java.util.function.Predicate;

public class CommandSourceStack {

	public CommandSourceStack withPermission(Predicate<Object> permissions) {
		return this;
	}

	public CommandSourceStack withSuppressedOutput() {
		return this;
	}
}
