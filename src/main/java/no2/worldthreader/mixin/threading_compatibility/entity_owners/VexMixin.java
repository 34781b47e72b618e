/*
 * Wraps the vex's mob-owner lookup so that an owner in a different server level, which the manager
 * says would need exclusive access, is reported as null instead of acquiring access.
 * UnsafeOwnerAccess exposes the raw owner reference field without resolving it.
 */
package no2.worldthreader.mixin.threading_compatibility.entity_owners;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_10583;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1634;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_8046;

import no2.worldthreader.common.mixin_support.interfaces.UnsafeOwnerAccess;
import no2.worldthreader.common.thread.WorldThreadingManager;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1634.class)
public abstract class VexMixin extends class_1297 implements class_8046, UnsafeOwnerAccess<class_1308> {
	/**
	 * Nullable stored owner reference, returned unresolved by worldthreader$getCachedOwnerUnsafe.
	 */
	@Shadow @Nullable private class_10583<class_1308> field_7411;

	public VexMixin(class_1299<?> entityType, class_1937 level) {
		super(entityType, level);
	}

	@WrapMethod(method = "getOwner()Lnet/minecraft/world/entity/Mob;")
	public class_1308 getOwner(Operation<class_1308> original) {
		class_1308 owner = original.call();

		// An owner in another level that would need exclusive access is treated as absent.
		if (owner != null && owner.method_73183() instanceof class_3218 otherLevel) {
			// Both conditions must hold: an owner in the vex's own level, or in a level the
			// manager exempts, is still returned.
			if (otherLevel != this.method_73183() && WorldThreadingManager.hasToAcquireExclusiveAccessBeforeAccessing(otherLevel)) {
				// Callers then act as if the vex had no owner, and the server's access call is
				// never made here.
				return null;
			}
		}

		return owner;
	}

	/**
	 * The reference is still returned even when getOwner would report null, since no level check
	 * happens here.
	 */
	@Override
	@Nullable
	public class_10583<class_1308> worldthreader$getCachedOwnerUnsafe() {
		return this.field_7411;
	}
}
