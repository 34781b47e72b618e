// Stand-in for Minecraft's TickTask.
package net.minecraft;

public record class_3738(Runnable runnable) implements Runnable {
	@Override
	public void run() {
		runnable.run();
	}
}
