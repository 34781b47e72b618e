/*
 * Replaces the getter and setter of a boolean success flag with a per-thread value, so each thread
 * reads back only what it last set itself, and a thread that never called the setter reads true.
 */
package no2.worldthreader.mixin.threading_compatibility.block_behavior;

import net.minecraft.class_2969;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2969.class)
public class OptionalDispenseItemBehaviorMixin {
	/**
	 * Each behavior instance holds one ThreadLocal. For example, if thread A sets false, thread B
	 * still reads true until it sets its own value.
	 */
	@Unique
	private final ThreadLocal<Boolean> successThreadlocal = ThreadLocal.withInitial(() -> true);

	/**
	 * @reason Threading issues
	 */
	@Overwrite
	public boolean method_27954() {
		return this.successThreadlocal.get();
	}

	/**
	 * @reason Threading issues
	 */
	@Overwrite
	public void method_27955(boolean success) {
		// Nothing clears the thread-local, so a thread's value carries over into its later calls
		// until it is overwritten.
		this.successThreadlocal.set(success);
	}
}
