// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3218 method_9225) {
	public void method_9226(Supplier<String> message, boolean broadcastToOps) {
		// Prints and ignores broadcastToOps; the game sends to the source and operators.
		System.out.println(message.get());
	}
}
