/*
 * Injects at the head of each world border setter so that method_3738 is called on what
 * method_9211 returns from the command source before the original body runs. This is the same
 * server call the owner mixins make when exclusive access is needed. The callback is never
 * cancelled, so each command then runs normally.
 */
package no2.worldthreader.mixin.threading_compatibility.commands;

import net.minecraft.class_2168;
import net.minecraft.class_241;
import net.minecraft.class_3158;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3158.class)
public class WorldBorderCommandMixin {
	/**
	 * Inject handlers must take the target's parameters followed by the callback, which is why
	 * each differing parameter list gets its own overload.
	 */
	@Inject(method = "setSize", at = @At("HEAD"))
	private static void ensureSafe(class_2168 commandSourceStack, double newSize, long timeInSeconds, CallbackInfoReturnable<Integer> cir) {
		commandSourceStack.method_9211().method_3738();
	}

	@Inject(method = "setCenter", at = @At("HEAD"))
	private static void ensureSafe(class_2168 commandSourceStack, class_241 position, CallbackInfoReturnable<Integer> cir) {
		commandSourceStack.method_9211().method_3738();
	}

	/**
	 * One handler covers both targets because each takes the source and a single int.
	 */
	@Inject(method = {"setWarningDistance", "setWarningTime"}, at = @At("HEAD"))
	private static void ensureSafe(class_2168 commandSourceStack, int warning, CallbackInfoReturnable<Integer> cir) {
		commandSourceStack.method_9211().method_3738();
	}

	/**
	 * Shared by both damage setters because each takes the source and a single float.
	 */
	@Inject(method = {"setDamageAmount", "setDamageBuffer"}, at = @At("HEAD"))
	private static void ensureSafe(class_2168 commandSourceStack, float amount, CallbackInfoReturnable<Integer> cir) {
		commandSourceStack.method_9211().method_3738();
	}
}
