/*
 * Mixes into class_3176, a MinecraftServer subclass: it replaces a null console-input source
 * inside handleConsoleInputs, and overrides three task methods so each forwards its Runnable to a
 * superclass method.
 */
package no2.worldthreader.mixin.threading_compatibility.fixes.dedicated_server_console;

import com.mojang.datafixers.DataFixer;

import java.net.Proxy;

import net.minecraft.class_11545;
import net.minecraft.class_2168;
import net.minecraft.class_2976;
import net.minecraft.class_3176;
import net.minecraft.class_32;
import net.minecraft.class_3283;
import net.minecraft.class_3738;
import net.minecraft.class_6904;
import net.minecraft.class_7497;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3176.class)
public abstract class DedicatedServerMixin extends MinecraftServer {

	/**
	 * Needed because the class extends MinecraftServer; every argument goes straight to the
	 * superclass constructor.
	 */
	public DedicatedServerMixin(Thread thread, class_32.class_5143 levelStorageAccess, class_3283 packRepository, class_6904 worldStem, Proxy proxy, DataFixer dataFixer, class_7497 services, class_11545 levelLoadListener) {
		super(thread, levelStorageAccess, packRepository, worldStem, proxy, dataFixer, services, levelLoadListener);
	}

	// Falls back to the server's own command source when the console input carries none
	@Redirect(method = "handleConsoleInputs", at = @At(value = "FIELD", target = "Lnet/minecraft/server/ConsoleInput;source:Lnet/minecraft/commands/CommandSourceStack;"))
	private class_2168 getCommandSourceStack(class_2976 consoleInput){
		// A non-null source is returned unchanged, so only null reads are altered.
		if (consoleInput.field_13378 == null)
			return method_3739();
		return consoleInput.field_13378;
	}

	/**
	 * The runnable must be a class_3738, or the cast throws ClassCastException before super runs.
	 */
	protected void method_18859(Runnable runnable) {
		super.method_24306((class_3738) runnable);
	}
	protected boolean method_18856(Runnable runnable) {
		return super.method_19464((class_3738) runnable);
	}
	/**
	 * No cast here; any Runnable passes through and super's result is returned unchanged.
	 */
	public Runnable method_16211(Runnable runnable) {
		return super.method_16209(runnable);
	}

}
