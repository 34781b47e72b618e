// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.mojang.datafixers.DataFixer;

import java.net.Proxy;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import net.minecraft.*;

public abstract class MinecraftServer {
	private final List<class_3218> levels = List.of(new class_3218(this), new class_3218(this), new class_3218(this)); // overworld, nether, end
	private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();
	private final class_2170 commands = new class_2170();
	private volatile boolean running = true;

	/**
	 * Ignores every argument.
	 */
	public MinecraftServer(Thread thread, class_32.class_5143 levelStorageAccess, class_3283 packRepository, class_6904 worldStem, Proxy proxy, DataFixer dataFixer, class_7497 services, class_11545 levelLoadListener) {
	}

	public Iterable<class_3218> method_3738() {
		return levels;
	}

	public class_2168 method_3739() {
		return new class_2168(this, levels.get(0));
	}

	public class_2170 method_3734() {
		return commands;
	}

	public void method_3813(BooleanSupplier haveTime) {
		for (class_3218 level : method_3738()) {
			level.method_18765(haveTime);
		}
	}

	public void method_29741() {
		while (running) {
			method_3813(() -> true);
			method_5383();
			// A fixed 50 ms wait, where the game measures the time left.
			LockSupport.parkNanos(50_000_000L);
		}
	}

	public void method_3747(boolean waitForServer) {
		running = false;
	}

	public void execute(Runnable runnable) {
		pendingRunnables.add(method_16211(runnable));
	}

	public void method_5383() {
		while (!pendingRunnables.isEmpty() && method_18856(pendingRunnables.peek())) {
			method_18859(pendingRunnables.remove());
		}
	}

	public class_3738 method_16209(Runnable runnable) {
		return new class_3738(runnable);
	}

	/**
	 * Always true here; the game can defer a task while time is short.
	 */
	protected boolean method_19464(class_3738 task) {
		return true;
	}

	protected void method_24306(class_3738 task) {
		task.run();
	}

	// The game's bridges to the typed methods above.

	public Runnable method_16211(Runnable runnable) {
		return method_16209(runnable);
	}

	protected boolean method_18856(Runnable runnable) {
		return method_19464((class_3738) runnable);
	}

	protected void method_18859(Runnable runnable) {
		method_24306((class_3738) runnable);
	}
}
