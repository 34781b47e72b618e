package no2.worldthreader.common.mixin_support.interfaces;

import net.minecraft.server.MinecraftServer;

/**
 * Called once before the first threaded tick.
 */
public interface BeforeThreadingInitialization {
	/**
	 * Runs on the server thread before the first world thread starts.
	 */
	void worldthreader$initBeforeThreading(MinecraftServer server);
}
