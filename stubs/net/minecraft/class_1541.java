// Stand-in for Minecraft's PrimedTnt.
package net.minecraft;

public class class_1541 extends class_1297 implements class_8046 {
	private class_10583<class_1309> field_7198;

	public class_1541(class_1937 level, class_1309 owner) {
		super(null, level);
		field_7198 = new class_10583<>(owner);
	}

	public class_1309 method_6970() {
		// Returns the held owner with no level lookup, unlike the game.
		return field_7198.entity();
	}

	@Override
	public class_1297 method_24921() {
		return method_6970();
	}
}
