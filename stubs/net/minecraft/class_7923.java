// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft;

import java.util.List;

public class class_7923 {
	/**
	 * Three blocks, not the game's whole block registry.
	 */
	public static final List<class_2248> field_41175 = List.of(new class_2276(), new class_2333(), new class_2570());
}
