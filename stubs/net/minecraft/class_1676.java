// Stand-in for Minecraft's Projectile.
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
	public class_10583<class_1297> field_60558;

	public class_1676(class_1299<? extends class_1676> entityType, class_1937 level) {
		super(entityType, level);
	}

	public void method_71623(class_10583<class_1297> owner) {
		field_60558 = owner;
	}

	@Override
	public class_1297 method_24921() {
		// The held owner comes back with no level lookup, unlike the game.
		return field_60558 == null ? null : field_60558.entity();
	}

	public void method_5878(class_1297 entity) {
		if (entity instanceof class_1676 projectile) {
			field_60558 = projectile.field_60558;
		}
	}
}
