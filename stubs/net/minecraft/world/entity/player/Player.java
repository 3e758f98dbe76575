// Stand-in for Minecraft's Player: name, health, the stack in its hand and the messages it got.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
	private final String name;
	private final float health;
	private final float maxHealth;
	/** The stand-in has only the main hand. */
	private ItemStack mainHand;
	/** The messages shown in the chat. */
	public final List<Component> messages = new ArrayList<>();

	public Player(String name, float health, float maxHealth) {
		this.name = name;
		this.health = health;
		this.maxHealth = maxHealth;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return mainHand;
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		mainHand = stack;
	}

	public float getHealth() {
		return health;
	}

	public float getMaxHealth() {
		return maxHealth;
	}

	public Component getName() {
		return Component.literal(name);
	}

	public void sendSystemMessage(Component message) {
		messages.add(message);
	}
}
