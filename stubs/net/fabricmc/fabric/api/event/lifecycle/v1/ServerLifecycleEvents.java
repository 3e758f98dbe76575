// Stand-in for Fabric API's ServerLifecycleEvents: the server's start.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
	/**
	 * Fabric API also has started, stopping and stopped events; this stub has only this one.
	 */
	public static final Event<ServerStarting> SERVER_STARTING = new Event<>(
			listeners -> server -> listeners.forEach(listener -> listener.onServerStarting(server)));

	public interface ServerStarting {
		void onServerStarting(MinecraftServer server);
	}
}
