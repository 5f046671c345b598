package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.gomu.GearFifthAbility;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

@Mixin(GearFifthAbility.class)
public class GearFifthAbilityMixin
{
    /**
     * The unlock check is replaced. It needs the gomu fruit, ModAbilities.GOMU_GOMU_NO_MI,
     * and an awakened fruit. Every other entity is refused, whatever the original check would
     * allow.
     */
    @Inject(method = "canUnlock", at = @At(value = "HEAD"), remap = false, cancellable = true)
    private static void improvedUnlock(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
        IDevilFruit devilFruit = DevilFruitCapability.get(entity);
        if (devilFruit.hasDevilFruit(ModAbilities.GOMU_GOMU_NO_MI) && devilFruit.hasAwakenedFruit()) {
            info.setReturnValue(true);
        } else {
            info.setReturnValue(false);
        }
    }
}
