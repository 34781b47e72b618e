// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 implements class_8046 {
	private class_10583<class_1297> field_7200;

	public class_1542(class_1937 level, class_1297 thrower) {
		super(null, level);
		field_7200 = new class_10583<>(thrower);
	}

	@Override
	public class_1297 method_24921() {
		// Held thrower, with no level lookup, unlike the game.
		return field_7200.entity();
	}
}
