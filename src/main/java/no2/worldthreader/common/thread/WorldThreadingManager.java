package no2.worldthreader.common.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BooleanSupplier;

import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import no2.worldthreader.common.mixin_support.interfaces.BeforeThreadingInitialization;

/**
 * Ticks each level on a world thread of its own, all at once.
 */
public final class WorldThreadingManager {
	/**
	 * World threads tick under the read lock. Exclusive access, the write lock, waits until no other
	 * world thread ticks and holds off new ticks until its own level's tick ends.
	 */
	private static final ReentrantReadWriteLock ACCESS = new ReentrantReadWriteLock(true);
	private static final ThreadLocal<class_3218> TICKING_LEVEL = new ThreadLocal<>();
	/**
	 * A plain list, so startTick and awaitTicks must share one thread.
	 */
	private static final List<CompletableFuture<Void>> STARTED_TICKS = new ArrayList<>();
	private static boolean initializedBeforeThreading;

	public static void startTick(MinecraftServer server, class_3218 level, BooleanSupplier haveTime) {
		// Runs before the first world thread starts, so block setup races no tick.
		if (!initializedBeforeThreading) {
			initializedBeforeThreading = true;
			for (class_2248 block : class_7923.field_41175) {
				if (block instanceof BeforeThreadingInitialization initialization) {
					initialization.worldthreader$initBeforeThreading(server);
				}
			}
		}
		// A new thread per level tick; nothing here waits for it to finish.
		STARTED_TICKS.add(CompletableFuture.runAsync(() -> tick(level, haveTime), task -> new Thread(task, "World thread").start()));
	}

	/**
	 * Throws what any started tick threw.
	 */
	public static void awaitTicks() {
		// Cleared before joining, so a failed tick leaves no stale futures behind.
		CompletableFuture<?>[] ticks = STARTED_TICKS.toArray(CompletableFuture[]::new);
		STARTED_TICKS.clear();
		CompletableFuture.allOf(ticks).join();
	}

	private static void tick(class_3218 level, BooleanSupplier haveTime) {
		ACCESS.readLock().lock();
		TICKING_LEVEL.set(level);
		try {
			level.method_18765(haveTime);
		} finally {
			// Exclusive access swaps the read lock for the write lock, so release whichever is
			// held.
			TICKING_LEVEL.remove();
			(ACCESS.isWriteLockedByCurrentThread() ? ACCESS.writeLock() : ACCESS.readLock()).unlock();
		}
	}

	/**
	 * Does nothing off a world thread.
	 */
	public static void acquireExclusiveAccess() {
		// The read lock must go first, since it cannot be upgraded; in between, other levels may
		// change.
		if (TICKING_LEVEL.get() != null && !ACCESS.isWriteLockedByCurrentThread()) {
			ACCESS.readLock().unlock();
			ACCESS.writeLock().lock();
		}
	}

	/**
	 * False off a world thread and for the thread's own level.
	 */
	public static boolean hasToAcquireExclusiveAccessBeforeAccessing(class_3218 level) {
		class_3218 ownLevel = TICKING_LEVEL.get();
		return ownLevel != null && ownLevel != level && !ACCESS.isWriteLockedByCurrentThread();
	}
}
