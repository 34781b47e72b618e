package no2.worldthreader.common.mixin_support.interfaces;

import net.minecraft.class_10583;

import org.jetbrains.annotations.Nullable;

/**
 * The owner reference, unresolved and without exclusive access.
 */
public interface UnsafeOwnerAccess<T> {
	/**
	 * Null when nothing is cached; the entity may be in another level.
	 */
	@Nullable
	class_10583<T> worldthreader$getCachedOwnerUnsafe();
}
