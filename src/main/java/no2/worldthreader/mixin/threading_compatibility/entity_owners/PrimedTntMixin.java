/*
 * Wraps the primed TNT's living-entity owner lookup so that an owner in a different server level
 * first triggers the server's exclusive-access call, and then returns the owner unchanged.
 * UnsafeOwnerAccess exposes the raw owner reference field without resolving it or checking levels.
 */
package no2.worldthreader.mixin.threading_compatibility.entity_owners;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.Objects;

import net.minecraft.class_10583;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_8046;

import no2.worldthreader.common.mixin_support.interfaces.UnsafeOwnerAccess;
import no2.worldthreader.common.thread.WorldThreadingManager;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1541.class)
public abstract class PrimedTntMixin extends class_1297 implements class_8046, UnsafeOwnerAccess<class_1309> {
	/**
	 * Nullable stored owner reference, returned as-is by worldthreader$getCachedOwnerUnsafe.
	 */
	@Shadow @Nullable private class_10583<class_1309> field_7198;

	public PrimedTntMixin(class_1299<?> entityType, class_1937 level) {
		super(entityType, level);
	}

	@WrapMethod(method = "getOwner()Lnet/minecraft/world/entity/LivingEntity;")
	public class_1309 getOwner(Operation<class_1309> original) {
		class_1309 owner = original.call();

		// An owner living in another level needs exclusive server access before it may be touched.
		if (owner != null && owner.method_73183() instanceof class_3218 otherLevel) {
			// For example, an owner in the same level as the TNT, or in a level the manager
			// exempts, is returned without the call.
			if (otherLevel != this.method_73183() && WorldThreadingManager.hasToAcquireExclusiveAccessBeforeAccessing(otherLevel)) {
				// requireNonNull throws NullPointerException when the TNT's level yields no
				// server, so acquisition is never skipped quietly.
				Objects.requireNonNull(
						this.method_73183().method_8503()
				).method_3738();
			}
		}

		// Null owners and owners in non-server levels also end up here untouched.
		return owner;
	}

	/**
	 * No resolution and no access check take place here.
	 */
	@Override
	@Nullable
	public class_10583<class_1309> worldthreader$getCachedOwnerUnsafe() {
		return this.field_7198;
	}
}
