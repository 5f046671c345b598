/*
 * Replaces the reward of the first Black Leg trial quest. When giveReward is called, the Concasse
 * ability is unlocked with the PROGRESSION source in the player's ability data, which comes from
 * the capability. The method then returns true without running its own body.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.blackleg.BlackLegTrial01Quest;

@Mixin(BlackLegTrial01Quest.class)
public abstract class BlackLegTrial01Mixin {

    /**
     * Injecting at HEAD with cancellable set lets setReturnValue end the call before any of the
     * original body runs.
     */
    @Inject(method = "giveReward", at = @At("HEAD"), remap = false, cancellable = true)
    public void giveActualReward(PlayerEntity player, CallbackInfoReturnable<Boolean> info) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(ConcasseAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        info.setReturnValue(true);
    }
}
