package net.nortero.cbsk.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.nortero.cbsk.feature.StickyKeysFeature;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Wraps the pause call triggered by Escape so that, while sticky keys are
 * active, Escape releases them instead of opening the pause menu.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public abstract class KeyboardMixin {

    /**
     * Only the pause call inside the key handler is wrapped, not other pause paths.
     */
    @WrapOperation(method = "method_1466(JILnet/minecraft/class_11908;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_310;method_20539(Z)V"))
    private void onEscape(class_310 instance, boolean pauseOnly, Operation<Void> original) {
        if (StickyKeysFeature.isActive()) {
            // Release the sticky keys and skip the pause; keep the cursor locked.
            StickyKeysFeature.deactivateImmediate(instance);
            // Re-grabs the mouse so the cursor stays captured instead of being freed as it would
            // be for the pause screen.
            instance.field_1729.method_1612();
        } else {
            original.call(instance, pauseOnly);
        }
    }
}
