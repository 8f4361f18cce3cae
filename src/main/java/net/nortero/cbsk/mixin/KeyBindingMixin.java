package net.nortero.cbsk.mixin;

import net.nortero.cbsk.feature.AutoToolFeature;
import net.nortero.cbsk.feature.StickyKeysFeature;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sticky Keys
 *
 * Intercepts the key binding's pressed check so that any key we have locked
 * always reports as pressed – regardless of the raw physical state.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public abstract class KeyBindingMixin {

    /**
     * Runs at the head of the pressed check; unlocked keys fall through to the normal result.
     */
    @Inject(method = "method_1434()Z", at = @At("HEAD"), cancellable = true)
    private void isPressed(CallbackInfoReturnable<Boolean> cir) {
        class_304 self = (class_304)(Object)this;

        if (StickyKeysFeature.isLockedKey(self)) {
            // If mining is paused, report the attack key as released.
            if (self == class_310.method_1551().field_1690.field_1886 && 
                AutoToolFeature.isMiningPaused()) {
                cir.setReturnValue(false);
                return;
            }
            
            cir.setReturnValue(true);
        }
    }
}
