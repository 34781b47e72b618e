// Stand-in for Minecraft's EndPortalFrameBlock.
package net.minecraft;

public class class_2333 extends class_2248 {
	private static class_2700 field_10957;

	public static class_2700 method_10054() {
		// An empty pattern, unlike the game.
		return field_10957 == null ? field_10957 = new class_2700() : field_10957;
	}
}
