package net.nortero.cbsk.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.nortero.cbsk.feature.StickyKeysFeature;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Minor patches and handlers for client states.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

    /**
     * Treats the mouse as locked during input handling while sticky keys are
     * active, so held keys keep working.
     */
    @WrapOperation(method = "method_1508()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_312;method_1613()Z"))
    private boolean allowAttackWhenSticky(class_312 instance, Operation<Boolean> original) {
        // Short-circuits: while sticky keys are active the original check is never called, so the
        // wrapped input step behaves as if the mouse were locked.
        return StickyKeysFeature.isActive() || original.call(instance);
    }
}
