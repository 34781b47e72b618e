// Stand-in for Minecraft's WitherSkullBlock.
package net.minecraft;

public class class_2570 extends class_2248 {
	private static class_2700 field_11764;
	private static class_2700 field_11765;

	private static class_2700 method_10897() {
		// An empty pattern, not the game's shape.
		return field_11764 == null ? field_11764 = new class_2700() : field_11764;
	}

	private static class_2700 method_10900() {
		return field_11765 == null ? field_11765 = new class_2700() : field_11765;
	}
}
