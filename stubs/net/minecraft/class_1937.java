// Stand-in for Minecraft's Level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
	private final MinecraftServer server;
	private final class_2784 worldBorder = new class_2784();

	protected class_1937(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer method_8503() {
		return server;
	}

	public class_2784 method_8621() {
		return worldBorder;
	}
}
