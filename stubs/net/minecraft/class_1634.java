// Stand-in for Minecraft's Vex.
package net.minecraft;

public class class_1634 extends class_1308 implements class_8046 {
	private class_10583<class_1308> field_7411;

	public class_1634(class_1937 level, class_1308 owner) {
		super(null, level);
		field_7411 = new class_10583<>(owner);
	}

	public class_1308 method_7182() {
		// Returns the held owner with no level lookup, unlike the game.
		return field_7411.entity();
	}

	@Override
	public class_1297 method_24921() {
		return method_7182();
	}
}
