// Stand-in for Minecraft's ConsoleInput.
package net.minecraft;

public class class_2976 {
	public final String field_13377;
	public final class_2168 field_13378;

	public class_2976(String msg, class_2168 source) {
		field_13377 = msg;
		field_13378 = source;
	}
}
