/*
 * Replaces the sniper trainer's quest list outright. The original method is cancelled at its
 * start, and the returned list is built fresh from the add-on's sniper trials, so a player who is
 * not a sniper gets an empty list.
 */
package net.talsario.cartaddon.mixins;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.init.CartQuests;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SniperTrainerEntity;

@Mixin(value = SniperTrainerEntity.class)
public abstract class SniperQuestsMixin {

    
    @Inject(method = "getAvailableQuests", at = @At("HEAD"), remap = false, cancellable = true)
    public void getQuests(PlayerEntity player, CallbackInfoReturnable<List<QuestId>> info) {
        IEntityStats entityProps = EntityStatsCapability.get(player);

        // A new list is made on each call, so changes to the returned list never reach
        // SNIPER_TRIALS.
        List<QuestId> availableQuests = new ArrayList<>();
        if (entityProps.isSniper()) {
            // Each registry entry is cast to QuestId one at a time, and an entry of any other type
            // would throw a ClassCastException here.
            availableQuests.addAll(CartQuests.SNIPER_TRIALS.stream().map((reg) -> {
                return (QuestId) reg;
            }).collect(Collectors.toList()));
        }

        // Setting the value cancels the original, so the trainer's base quests are never offered.
        info.setReturnValue(availableQuests);
    }
}
