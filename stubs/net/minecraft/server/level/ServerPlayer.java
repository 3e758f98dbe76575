// Stand-in for Minecraft's ServerPlayer: a player on a server level, who may get messages on the overlay.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	private final Level level;
	/** The messages shown above the hotbar rather than in the chat. */
	public final List<Component> overlayMessages = new ArrayList<>();

	public ServerPlayer(Level level, String name, float health, float maxHealth) {
		super(name, health, maxHealth);
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack();
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		(overlay ? overlayMessages : messages).add(message);
	}
}
