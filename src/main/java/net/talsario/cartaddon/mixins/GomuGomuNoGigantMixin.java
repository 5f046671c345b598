/*
 * Overrides the Gigant ability's unlock rule through a Mixin injection, so the ability's own check
 * never decides the result.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoGigantAbility;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

/**
 * The annotation ties this class to GomuGomuNoGigantAbility; the method below is woven into the
 * start of that class's canUnlock.
 */
@Mixin(GomuGomuNoGigantAbility.class)
public class GomuGomuNoGigantMixin
{
    /**
     * The unlock check is replaced by a single comparison against ModAbilities.GOMU_GOMU_NO_MI,
     * with no awakening check. Every other entity is refused.
     */
    @Inject(method = "canUnlock", at = @At(value = "HEAD"), remap = false, cancellable = true)
    private static void improvedUnlock(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
        // Fetches the entity's devil fruit capability, which holds which fruit it has eaten.
        IDevilFruit devilFruit = DevilFruitCapability.get(entity);
        // A gomu user passes whether or not the fruit is awakened.
        if (devilFruit.hasDevilFruit(ModAbilities.GOMU_GOMU_NO_MI)) {
            // A set return value cancels the rest of canUnlock, so true is final here.
            info.setReturnValue(true);
        } else {
            // Refusal also cancels the original body, so no other route can unlock Gigant.
            info.setReturnValue(false);
        }
    }
}
