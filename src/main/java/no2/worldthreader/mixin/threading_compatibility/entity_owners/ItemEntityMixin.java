/*
 * Wraps the item entity's owner lookup so that an owner found in a different server level first
 * triggers the server's exclusive-access call. The owner is then returned unchanged. Through
 * UnsafeOwnerAccess it also exposes the raw owner reference field, and reading that field does no
 * level check.
 */
package no2.worldthreader.mixin.threading_compatibility.entity_owners;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.Objects;

import net.minecraft.class_10583;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_8046;

import no2.worldthreader.common.mixin_support.interfaces.UnsafeOwnerAccess;
import no2.worldthreader.common.thread.WorldThreadingManager;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 implements class_8046, UnsafeOwnerAccess<class_1297> {
	/**
	 * Nullable stored owner reference, handed out unresolved by
	 * worldthreader$getCachedOwnerUnsafe.
	 */
	@Shadow @Nullable private class_10583<class_1297> field_7200;

	public ItemEntityMixin(class_1299<?> entityType, class_1937 level) {
		super(entityType, level);
	}

	@WrapMethod(method = "getOwner()Lnet/minecraft/world/entity/Entity;")
	public class_1297 getOwner(Operation<class_1297> original) {
		class_1297 owner = original.call();

		// An owner living in another level needs exclusive server access before it may be touched.
		if (owner != null && owner.method_73183() instanceof class_3218 otherLevel) {
			// Owners in this entity's own level, or in levels the manager says need no
			// acquisition, skip the call.
			if (otherLevel != this.method_73183() && WorldThreadingManager.hasToAcquireExclusiveAccessBeforeAccessing(otherLevel)) {
				// If this entity's level returns no server, requireNonNull throws
				// NullPointerException instead of silently skipping acquisition.
				Objects.requireNonNull(
						this.method_73183().method_8503()
				).method_3738();
			}
		}
		
		// Null owners and owners in non-server levels reach here without any access call.
		return owner;
	}

	/**
	 * Returns the stored reference itself without resolving it or acquiring access.
	 */
	@Override
	@Nullable
	public class_10583<class_1297> worldthreader$getCachedOwnerUnsafe() {
		return this.field_7200;
	}
}
