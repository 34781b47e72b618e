/*
 * Wraps the projectile's owner lookup so that an owner in a different server level first triggers
 * the server's exclusive-access call, and then returns it unchanged. It exposes the raw owner
 * reference through UnsafeOwnerAccess. It also redirects the two owner field writes to a plain
 * assignment on the target projectile.
 */
package no2.worldthreader.mixin.threading_compatibility.entity_owners;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.Objects;

import net.minecraft.class_10583;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_8046;

import no2.worldthreader.common.mixin_support.interfaces.UnsafeOwnerAccess;
import no2.worldthreader.common.thread.WorldThreadingManager;

import org.jetbrains.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1676.class)
public abstract class ProjectileMixin extends class_1297 implements class_8046, UnsafeOwnerAccess<class_1297> {
	/**
	 * Public nullable owner reference, read unresolved by worldthreader$getCachedOwnerUnsafe and
	 * written by the redirect below.
	 */
	@Shadow @Nullable public class_10583<class_1297> field_60558;

	@Shadow public abstract @Nullable class_1297 method_24921();

	public ProjectileMixin(class_1299<? extends class_1676> entityType, class_1937 level) {
		super(entityType, level);
	}

	@WrapMethod(method = "getOwner()Lnet/minecraft/world/entity/Entity;")
	public class_1297 getOwner(Operation<class_1297> original) {
		class_1297 owner = original.call();

		// An owner living in another level needs exclusive server access before it may be touched.
		if (owner != null && owner.method_73183() instanceof class_3218 otherLevel) {
			// Same-level owners and levels that need no acquisition return without the call.
			if (otherLevel != this.method_73183() && WorldThreadingManager.hasToAcquireExclusiveAccessBeforeAccessing(otherLevel)) {
				Objects.requireNonNull(
						this.method_73183().method_8503()
				).method_3738();
			}
		}

		return owner;
	}

	/**
	 * Hands back the stored reference without resolving it.
	 */
	@Override
	@Nullable
	public class_10583<class_1297> worldthreader$getCachedOwnerUnsafe() {
		return this.field_60558;
	}

	/**
	 * Replaces the owner field write in setOwner and restoreFrom with an identical assignment to
	 * the target projectile. With require = 2, mixin application fails unless at least two such
	 * writes are matched. The cast through Object is needed because the compiler treats
	 * ProjectileMixin and class_1676 as unrelated types.
	 */
	@Redirect(
			method = {"setOwner(Lnet/minecraft/world/entity/EntityReference;)V", "restoreFrom(Lnet/minecraft/world/entity/Entity;)V"},
			at = @At(value = "FIELD", opcode = Opcodes.PUTFIELD, target = "Lnet/minecraft/world/entity/projectile/Projectile;owner:Lnet/minecraft/world/entity/EntityReference;"),
			require = 2
	)
	public void setCachedOwnerWrapped(class_1676 theProjectile, @Nullable class_10583<class_1297> entityReference) {
		((ProjectileMixin) (Object) theProjectile).field_60558 = entityReference;
	}
}
