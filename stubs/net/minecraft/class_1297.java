// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
	private final class_1937 level;

	public class_1297(class_1299<?> entityType, class_1937 level) {
		this.level = level;
	}

	public class_1937 method_73183() {
		return level;
	}

	/**
	 * Empty here, unlike the game's entity tick.
	 */
	public void method_5773() {
	}
}
