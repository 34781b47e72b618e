// Stand-in for Minecraft's Mob.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	public class_1308(class_1299<?> entityType, class_1937 level) {
		super(entityType, level);
	}
}
