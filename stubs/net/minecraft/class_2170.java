// Stand-in for Minecraft's Commands.
package net.minecraft;

public class class_2170 {
	public void method_44252(class_2168 source, String command) {
		String[] args = command.replaceFirst("^/", "").split(" ");
		try {
			switch (args[0]) {
				case "worldborder" -> class_3158.run(source, args);
				case "stop" -> {
					source.method_9226(() -> "Stopping the server", true);
					source.method_9211().method_3747(false);
				}
				default -> throw new IllegalArgumentException("Unknown command");
			}
		} catch (RuntimeException e) {
			// Failures are printed here, not reported to the source as in the game.
			System.out.println(e);
		}
	}
}
