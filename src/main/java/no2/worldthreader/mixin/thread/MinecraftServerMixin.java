/*
 * Turns the server's level loop into a fork and join: each level's tick starts on its own world
 * thread, and the server tick waits for all of them at its end. A world thread that asks for every
 * level is given sole access first.
 */
package no2.worldthreader.mixin.thread;

import java.util.function.BooleanSupplier;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import no2.worldthreader.common.thread.WorldThreadingManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A world thread that asks for all levels takes exclusive access.
 */
@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {
	/**
	 * Replaces the direct level tick, so the loop only launches each level and moves on.
	 */
	@Redirect(method = "tickChildren", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;tick(Ljava/util/function/BooleanSupplier;)V"))
	private void worldthreader$tickOnWorldThread(class_3218 level, BooleanSupplier haveTime) {
		WorldThreadingManager.startTick((MinecraftServer) (Object) this, level, haveTime);
	}

	/**
	 * Runs after every level was launched, so the next server tick never overlaps these ones.
	 */
	@Inject(method = "tickChildren", at = @At("TAIL"))
	private void worldthreader$awaitWorldThreads(BooleanSupplier haveTime, CallbackInfo ci) {
		WorldThreadingManager.awaitTicks();
	}

	/**
	 * At the head, so the write lock is held before any other level is touched; it stays held
	 * until the caller's tick ends.
	 */
	@Inject(method = "getAllLevels", at = @At("HEAD"))
	private void worldthreader$acquireExclusiveAccess(CallbackInfoReturnable<?> cir) {
		WorldThreadingManager.acquireExclusiveAccess();
	}
}
