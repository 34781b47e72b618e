// Stand-in for Minecraft's ThrowableItemProjectile.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
	public class_3857(class_1299<? extends class_3857> entityType, class_1937 level) {
		super(entityType, level);
	}
}
