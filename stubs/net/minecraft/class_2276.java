// Stand-in for Minecraft's CarvedPumpkinBlock.
package net.minecraft;

public class class_2276 extends class_2248 {
	private class_2700 field_10749;
	private class_2700 field_10750;
	private class_2700 field_10752;
	private class_2700 field_10753;

	private class_2700 method_9732() {
		return field_10749 = built(field_10749);
	}

	private class_2700 method_9729() {
		return field_10750 = built(field_10750);
	}

	private class_2700 method_9727() {
		return field_10752 = built(field_10752);
	}

	private class_2700 method_9730() {
		return field_10753 = built(field_10753);
	}

	private static class_2700 built(class_2700 pattern) {
		// An empty pattern here, not the game's built block shape.
		return pattern == null ? new class_2700() : pattern;
	}
}
