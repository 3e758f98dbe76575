/*
 * Handles a right-click with the pocket item by wrapping the Minecraft level, player and held
 * stack in the GameInterface proxies and passing them to PocketMechanics.useItem with the DEFAULT
 * definition. The proxies are anonymous classes that close over this call's player and stack, so
 * they read and change live game state only for this one use. Pocket fields live in the stack's
 * CUSTOM_DATA component under the PocketData key names. Reads convert that tag into a map, and
 * writes merge the fields back and replace the component. The result from the mechanics is
 * dropped.
 */
package org.dortalia.pocket_dimension;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.NonNull;
import org.dortalia.pocket_dimension.core.GameInterface;
import org.dortalia.pocket_dimension.core.PocketData;
import org.dortalia.pocket_dimension.core.PocketItemDefinition;
import org.dortalia.pocket_dimension.core.PocketMechanics;

public class PocketItem extends Item {

	public PocketItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public @NonNull InteractionResult use(@NonNull Level level, @NonNull Player player, @NonNull InteractionHand usedHand) {
		// The stack comes from the hand that was used, so the item proxy reads and writes the
		// pocket data of that exact stack.
		ItemStack stack = player.getItemInHand(usedHand);

		// Implement interface proxies for game components
		GameInterface.LevelProxy lvlProxy = level::isClientSide;

		GameInterface.PlayerProxy playerProxy = new GameInterface.PlayerProxy() {
			@Override
			public float getHealth() { return player.getHealth(); }
			
			@Override
			public float getMaxHealth() { return player.getMaxHealth(); }
			
			@Override
			public String getName() { return Objects.requireNonNull(player.getName().getString()); }
			
			@Override
			public void runCommand(String command) {
				// On a client-side player this does nothing, so commands only run on the server.
				if (player instanceof ServerPlayer serverPlayer) {
					CommandSourceStack source = serverPlayer.createCommandSourceStack()
							.withPermission(p -> true) // Grants every permission to the command source
							.withSuppressedOutput();
					
					// This throws if the level reports no server; the command text is passed on
					// unchanged.
					Objects.requireNonNull(serverPlayer.level().getServer())
							.getCommands().performPrefixedCommand(source, Objects.requireNonNull(command));
				}
			}
			
			@Override
			public void sendSystemMessage(String translationKey) {
				if (player instanceof ServerPlayer serverPlayer) {
					// The true flag shows the message on the action bar instead of in chat.
					serverPlayer.sendSystemMessage(Component.translatable(Objects.requireNonNull(translationKey)), true);
				} else {
					player.sendSystemMessage(Component.translatable(Objects.requireNonNull(translationKey)));
				}
			}
		};

		GameInterface.ItemStackProxy itemProxy = new GameInterface.ItemStackProxy() {
			@Override
			public PocketData getPocketData() {
				// A stack with no custom data falls back to the empty component, giving an empty
				// tag. copyTag returns a copy, so reading never alters the stack.
				CustomData customData = Objects.requireNonNull(stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
				CompoundTag tag = customData.copyTag();
				Map<String, Object> map = new HashMap<>();
				if (tag.contains(PocketData.KEY_POCKET_ID)) {
					// getString yields an Optional. A value stored under this key that is not a
					// string becomes null here, and fromMap then treats it as absent.
					map.put(PocketData.KEY_POCKET_ID, tag.getString(PocketData.KEY_POCKET_ID).orElse(null));
				}
				if (tag.contains(PocketData.KEY_OWNER_NAME)) {
					map.put(PocketData.KEY_OWNER_NAME, tag.getString(PocketData.KEY_OWNER_NAME).orElse(null));
				}
				return PocketData.fromMap(map);
			}

			@Override
			public void setPocketData(PocketData data) {
				CustomData customData = Objects.requireNonNull(stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
				// Fields that are absent in the data are left as they are in the tag, not removed.
				// Other custom keys on the stack are kept.
				CompoundTag tag = customData.copyTag();
				data.getPocketId().ifPresent(id -> tag.putString(Objects.requireNonNull(PocketData.KEY_POCKET_ID), id));
				data.getOwnerName().ifPresent(owner -> tag.putString(Objects.requireNonNull(PocketData.KEY_OWNER_NAME), owner));
				// Storing a new component is required because the edits above only changed a copy.
				stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
			}
		};

		// Run core logic
		PocketMechanics.useItem(
				PocketItemDefinition.DEFAULT, lvlProxy, playerProxy, itemProxy);

		// Returned even when the mechanics refuse the use, for example on the client or below full
		// health.
		return InteractionResult.SUCCESS;
	}
}
