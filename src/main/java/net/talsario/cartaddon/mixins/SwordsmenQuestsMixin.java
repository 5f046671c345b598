/*
 * Replaces the quest list that the swordsman trainer offers a player. The handler runs at the
 * start of getAvailableQuests, builds its own list and sets it as the return value, so the
 * original method body never runs.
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
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SwordsmanTrainerEntity;

@Mixin(SwordsmanTrainerEntity.class)
public abstract class SwordsmenQuestsMixin {
	
	@Inject(method = "getAvailableQuests", at = @At("HEAD"), cancellable = true, remap = false)
    public void getQuests(PlayerEntity player, CallbackInfoReturnable<List<QuestId>> info){
		// The player's stats capability decides eligibility; a player who is not a swordsman gets
		// an empty list, not null.
		IEntityStats entityProps = EntityStatsCapability.get(player);
		List<QuestId> availableQuests = new ArrayList<>();

        if (entityProps.isSwordsman()) {
            // Each entry of ITTORYU_TRIALS is cast to QuestId and copied into a fresh list, so
            // callers never hold the registry collection itself.
            availableQuests.addAll(CartQuests.ITTORYU_TRIALS.stream().map(reg -> (QuestId)reg).collect(Collectors.toList()));
        }
        
        info.setReturnValue(availableQuests);
	}
}
