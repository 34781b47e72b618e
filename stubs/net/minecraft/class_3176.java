// Stand-in for Minecraft's DedicatedServer, and its start.
package net.minecraft;

import java.net.Proxy;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3176 extends MinecraftServer {
	private final Queue<class_2976> consoleInput = new ConcurrentLinkedQueue<>();

	public class_3176() {
		super(Thread.currentThread(), null, null, null, Proxy.NO_PROXY, null, null, null);
	}

	/**
	 * Runs the server with each line of standard input as a console command.
	 */
	public static void main(String[] args) {
		class_3176 server = new class_3176();
		Thread console = new Thread(() -> {
			Scanner lines = new Scanner(System.in);
			while (lines.hasNextLine()) {
				server.method_13947(lines.nextLine(), server.method_3739());
			}
			server.method_13947("stop", server.method_3739());
		});
		console.setDaemon(true);
		console.start();
		server.method_29741();
	}

	public void method_13947(String msg, class_2168 source) {
		this.consoleInput.add(new class_2976(msg, source));
	}

	public void method_13941() {
		for (class_2976 input; (input = this.consoleInput.poll()) != null; ) {
			this.method_3734().method_44252(input.field_13378, input.field_13377);
		}
	}

	@Override
	public void method_3813(BooleanSupplier haveTime) {
		super.method_3813(haveTime);
		this.method_13941();
	}
}
