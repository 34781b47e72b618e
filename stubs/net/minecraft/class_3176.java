// Stand-in for Minecraft's DedicatedServer, and its start.
package net.minecraft;

import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3176 extends MinecraftServer {
	private final Queue<class_2976> consoleInput = new ConcurrentLinkedQueue<>();

	public class_3176() {
		super(null, null, null, null, null, null, null, null);
	}

	public static void main(String[] args) {
		class_3176 server = new class_3176();
		// Reads the console on a pool task, where the game starts a daemon console thread.
		CompletableFuture.runAsync(() -> {
			Scanner lines = new Scanner(System.in);
			while (lines.hasNextLine()) {
				server.method_13947(lines.nextLine(), server.method_3739());
			}
			server.method_13947("stop", server.method_3739());
		});
		server.method_29741();
	}

	public void method_13947(String msg, class_2168 source) {
		consoleInput.add(new class_2976(msg, source));
	}

	public void method_13941() {
		for (class_2976 input; (input = consoleInput.poll()) != null; ) {
			method_3734().method_44252(input.field_13378, input.field_13377);
		}
	}

	@Override
	public void method_3813(BooleanSupplier haveTime) {
		super.method_3813(haveTime);
		method_13941();
	}
}
