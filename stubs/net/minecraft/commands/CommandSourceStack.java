// Stand-in for Minecraft's CommandSourceStack: who runs a command, and which commands it may run.
package net.minecraft.commands;

import java.util.function.Predicate;

/**
 * @param permission tells by a command's name whether this source may run it
 */
public record CommandSourceStack(Predicate<String> permission) {

	public CommandSourceStack withPermission(Predicate<String> permission) {
		return new CommandSourceStack(permission);
	}

	/** The stand-in sends no command output anywhere, so there is none to suppress. */
	public CommandSourceStack withSuppressedOutput() {
		return this;
	}
}
