/*
 * Drives the mod through a dedicated server with three levels, running each test's work either
 * directly or as entity ticks inside one threaded server tick. Each level's job runs on whichever
 * thread ticks that level, and its failures surface on the test thread through the server tick.
 * The tests then check the threads used, the state prepared before threading, and when a world
 * thread must take exclusive access before it reads another level.
 */
package no2.worldthreader;

import static no2.worldthreader.common.thread.WorldThreadingManager.hasToAcquireExclusiveAccessBeforeAccessing;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiFunction;

import net.minecraft.*;

import no2.worldthreader.common.mixin_support.interfaces.UnsafeOwnerAccess;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class WorldThreaderTest {
	private final class_3176 server = new class_3176();
	private final List<class_3218> levels = new ArrayList<>();

	{
		// Keeps the server's order, so indexes 0, 1 and 2 are the overworld, the nether and the
		// end.
		this.server.method_3738().forEach(this.levels::add);
	}

	/**
	 * Ticks once, running each job in its level: the overworld, the nether, the end.
	 */
	private void tick(Executable... jobs) {
		for (int i = 0; i < jobs.length; i++) {
			Executable job = jobs[i];
			// The job runs as this entity's tick, inside its level's tick; a failing job throws
			// there, and the failure reaches the test through the tick's join.
			this.levels.get(i).method_8649(new class_1297(null, this.levels.get(i)) {
				@Override
				public void method_5773() {
					assertDoesNotThrow(job);
				}
			});
		}
		// One server tick, which also drains queued console input.
		this.server.method_3813(() -> true);
	}

	@Test
	void dispenseSuccessIsKeptPerThread() {
		class_2969 behavior = new class_2969();
		behavior.method_27955(false);
		assertFalse(behavior.method_27954());
		// Expects a fresh pool thread to still read the default true after this thread set false.
		assertTrue(CompletableFuture.supplyAsync(behavior::method_27954).join());
	}

	@Test
	void dedicatedServerConsoleAndTasks() {
		// With no source, the overworld is expected to take the size, while the nether source
		// below gives the nether 200.
		this.server.method_13947("worldborder set 100", null);
		this.server.method_13947("worldborder set 200", new class_2168(this.server, this.levels.get(1)));
		this.server.method_13941();
		assertEquals(100, this.levels.get(0).method_8621().method_11965());
		assertEquals(200, this.levels.get(1).method_8621().method_11965());
		String[] stack = new String[1];
		this.server.execute(() -> stack[0] = Arrays.toString(new Throwable().getStackTrace()));
		// execute only queues the task; it runs when the queue is drained on the next line.
		assertNull(stack[0]);
		this.server.method_5383();
		assertTrue(stack[0].contains("class_3176.method_18859"));
	}

	@Test
	void eachLevelTicksOnAWorldThreadOfItsOwn() {
		Set<Thread> tickedOn = ConcurrentHashMap.newKeySet();
		Executable job = () -> tickedOn.add(Thread.currentThread());
		this.tick(job, job, job);
		// Three levels on three distinct threads, none of them the test thread.
		assertEquals(3, tickedOn.size());
		assertFalse(tickedOn.contains(Thread.currentThread()));
	}

	@Test
	void patternsAreBuiltWhenTheFirstThreadedTickStarts() {
		// Runs in the overworld only: every declared field of each registered block, static or
		// not, must already be set by the first threaded tick.
		this.tick(() -> {
			for (class_2248 block : class_7923.field_41175) {
				for (Field pattern : block.getClass().getDeclaredFields()) {
					pattern.setAccessible(true);
					assertNotNull(pattern.get(block), pattern.getName());
				}
			}
		});
	}

	@Test
	void worldBorderCommandOnAWorldThreadRunsAlone() {
		CountDownLatch netherStarted = new CountDownLatch(1);
		CountDownLatch netherEnded = new CountDownLatch(1);
		class_2168 source = new class_2168(this.server, this.levels.get(0));
		this.tick(() -> {
			// Waits until the nether's tick has begun, so both ticks overlap when the command
			// runs.
			assertTrue(netherStarted.await(10, TimeUnit.SECONDS));
			this.server.method_3734().method_44252(source, "worldborder set 50");
			// The nether sleeps 100 ms before counting down, so a count of 0 shows the command
			// waited for the nether's tick to end.
			assertEquals(0, netherEnded.getCount());
			// The overworld thread now holds the write lock, so the nether needs nothing more.
			assertFalse(hasToAcquireExclusiveAccessBeforeAccessing(this.levels.get(1)));
			// Taking it again, while held, does nothing.
			this.server.method_3734().method_44252(source, "worldborder set 60");
		}, () -> {
			netherStarted.countDown();
			Thread.sleep(100);
			netherEnded.countDown();
		});
		// The later size, 60, is what remains in the overworld.
		assertEquals(60, this.levels.get(0).method_8621().method_11965());
		// Off a world thread no level is ticking, so this is false.
		assertFalse(hasToAcquireExclusiveAccessBeforeAccessing(this.levels.get(1)));
	}

	@Test
	void ownersInOtherLevelsTakeExclusiveAccessOrAreHidden() {
		// Three kinds of owned entity: an item's thrower, a primed explosive's owner, and a
		// projectile whose owner reference is copied from another projectile.
		List<BiFunction<class_3218, class_1309, class_8046>> owned = List.of(class_1542::new, class_1541::new, (level, owner) -> {
			class_1676 shot = new class_1676(null, level) {
			};
			class_1676 copy = new class_1676(null, level) {
			};
			shot.method_71623(new class_10583<>(owner));
			copy.method_5878(shot);
			return copy;
		});
		Executable[] jobs = new Executable[3];
		for (int i = 0; i < 3; i++) {
			var kind = owned.get(i);
			class_3218 here = this.levels.get(i);
			// The next level cyclically: for i = 2 this is (2 + 1) % 3 = 0, the overworld.
			class_3218 there = this.levels.get((i + 1) % 3);
			class_1309 near = new class_1309(null, here) {
			};
			class_1308 far = new class_1308(null, there) {
			};
			jobs[i] = () -> {
				class_1634 vex = new class_1634(here, far);
				// A vex whose owner is in another level reports no owner, yet its cached reference
				// still holds that owner.
				assertNull(vex.method_24921());
				assertSame(far, ((UnsafeOwnerAccess<?>) vex).worldthreader$getCachedOwnerUnsafe().entity());
				assertFalse(hasToAcquireExclusiveAccessBeforeAccessing(here));
				assertNull(kind.apply(here, null).method_24921());
				assertSame(near, kind.apply(here, near).method_24921());
				// The vex lookup took no exclusive access, so the other level still needs it;
				// reading the far owner then takes it.
				assertTrue(hasToAcquireExclusiveAccessBeforeAccessing(there));
				assertSame(far, kind.apply(here, far).method_24921());
				assertFalse(hasToAcquireExclusiveAccessBeforeAccessing(there));
			};
		}
		this.tick(jobs);
	}
}
