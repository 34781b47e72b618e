// Stand-in for Minecraft's WorldBorderCommand.
package net.minecraft;

public class class_3158 {
	// Stands in for the command's registration.
	static int run(class_2168 source, String[] args) {
		return switch (args[1]) {
			case "set" -> method_13854(source, Double.parseDouble(args[2]), args.length > 3 ? Long.parseLong(args[3]) : 0);
			case "center" -> method_13869(source, new class_241(Float.parseFloat(args[2]), Float.parseFloat(args[3])));
			case "warning" -> args[2].equals("time") ? method_13856(source, Integer.parseInt(args[3])) : method_13859(source, Integer.parseInt(args[3]));
			case "damage" -> args[2].equals("buffer") ? method_13865(source, Float.parseFloat(args[3])) : method_13863(source, Float.parseFloat(args[3]));
			default -> throw new IllegalArgumentException(args[1]);
		};
	}

	/**
	 * Sets the size at once, whatever the time; the border keeps no other setting.
	 */
	private static int method_13854(class_2168 source, double newSize, long timeInSeconds) {
		source.method_9225().method_8621().method_11969(newSize);
		return feedback(source, "size", newSize);
	}

	/**
	 * This and the setters below only send feedback; the game's command changes the border itself.
	 */
	private static int method_13869(class_2168 source, class_241 position) {
		return feedback(source, "center", position.field_1343() + ", " + position.field_1342());
	}

	private static int method_13859(class_2168 source, int distance) {
		return feedback(source, "warning distance", distance);
	}

	private static int method_13856(class_2168 source, int time) {
		return feedback(source, "warning time", time);
	}

	private static int method_13863(class_2168 source, float amount) {
		return feedback(source, "damage amount", amount);
	}

	private static int method_13865(class_2168 source, float distance) {
		return feedback(source, "damage buffer", distance);
	}

	private static int feedback(class_2168 source, String setting, Object value) {
		source.method_9226(() -> "Set the world border " + setting + " to " + value, true);
		return 1;
	}
}
