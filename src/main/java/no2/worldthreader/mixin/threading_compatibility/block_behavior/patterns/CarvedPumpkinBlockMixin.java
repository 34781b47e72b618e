/*
 * Calls the four shadowed pattern methods from worldthreader$initBeforeThreading so they have
 * already run once before that hook returns. The server argument is unused and the returned
 * patterns are discarded, so only what the calls do to the block matters.
 */
package no2.worldthreader.mixin.threading_compatibility.block_behavior.patterns;

import net.minecraft.class_2276;
import net.minecraft.class_2700;
import net.minecraft.server.MinecraftServer;

import no2.worldthreader.common.mixin_support.interfaces.BeforeThreadingInitialization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2276.class)
public abstract class CarvedPumpkinBlockMixin implements BeforeThreadingInitialization {
	/**
	 * Shadows bind to the target block's own methods, so these calls run its real code rather than
	 * stubs in this class.
	 */
	@Shadow public abstract class_2700 method_9732();

	@Shadow public abstract class_2700 method_9727();

	@Shadow public abstract class_2700 method_9729();

	@Shadow public abstract class_2700 method_9730();

	@Override
	public void worldthreader$initBeforeThreading(MinecraftServer server) {
		// All four run on the thread that invokes the hook, one after another.
		this.method_9732();
		this.method_9729();
		this.method_9727();
		this.method_9730();
	}
}
