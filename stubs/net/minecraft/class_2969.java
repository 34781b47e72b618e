// Stand-in for Minecraft's OptionalDispenseItemBehavior.
package net.minecraft;

public class class_2969 {
	private boolean field_13364 = true;

	public boolean method_27954() {
		return field_13364;
	}

	public void method_27955(boolean success) {
		field_13364 = success;
	}
}
