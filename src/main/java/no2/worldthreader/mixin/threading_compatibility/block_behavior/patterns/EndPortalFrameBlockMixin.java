/*
 * Runs the block's static pattern method once from worldthreader$initBeforeThreading, discarding
 * the result and ignoring the server argument.
 */
package no2.worldthreader.mixin.threading_compatibility.block_behavior.patterns;

import net.minecraft.class_2333;
import net.minecraft.class_2700;
import net.minecraft.server.MinecraftServer;

import no2.worldthreader.common.mixin_support.interfaces.BeforeThreadingInitialization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2333.class)
public abstract class EndPortalFrameBlockMixin implements BeforeThreadingInitialization  {
	/**
	 * The static native declaration only names the shadow, and Mixin binds calls to the target's
	 * own static method.
	 */
	@Shadow public static native class_2700 method_10054();

	@Override
	public void worldthreader$initBeforeThreading(MinecraftServer server) {
		method_10054();
	}
}
