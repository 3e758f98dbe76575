// Stand-in for Minecraft's Level: which side it is on and, on the server, the server.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
	private final boolean clientSide;
	private final MinecraftServer server;

	public Level(boolean clientSide, MinecraftServer server) {
		this.clientSide = clientSide;
		this.server = server;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
