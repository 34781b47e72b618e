/*
 * Runs the block's two static pattern methods once from worldthreader$initBeforeThreading,
 * discarding both results and ignoring the server argument.
 */
package no2.worldthreader.mixin.threading_compatibility.block_behavior.patterns;

import net.minecraft.class_2570;
import net.minecraft.class_2700;
import net.minecraft.server.MinecraftServer;

import no2.worldthreader.common.mixin_support.interfaces.BeforeThreadingInitialization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2570.class)
public abstract class WitherSkullBlockMixin implements BeforeThreadingInitialization {
	@Shadow public static native class_2700 method_10897();

	@Shadow public static native class_2700 method_10900();

	@Override
	public void worldthreader$initBeforeThreading(MinecraftServer server) {
		// The calls run in sequence on whichever thread invokes the hook.
		method_10897();
		method_10900();
	}
}
