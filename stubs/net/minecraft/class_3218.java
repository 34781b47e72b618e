// Stand-in for Minecraft's ServerLevel.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final List<class_1297> entities = new ArrayList<>();

	public class_3218(MinecraftServer server) {
		super(server);
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public void method_18765(BooleanSupplier haveTime) {
		// Only ticks each entity and ignores haveTime, unlike the game's level tick.
		for (class_1297 entity : entities) {
			entity.method_5773();
		}
	}
}
