/*
 * Replaces the quest list offered by the Black Leg trainer. Black Leg users get every quest in
 * CartQuests.BLACKLEG_TRIALS, and anyone else gets an empty list. The injection always sets a
 * return value, so the trainer's own getAvailableQuests body never runs.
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
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.BlackLegTrainerEntity;

@Mixin(BlackLegTrainerEntity.class)
public abstract class BlackLegQuestsMixin
{

	@Inject(method = "getAvailableQuests", at = @At("HEAD"), remap = false, cancellable = true)
	public void getQuests(PlayerEntity player, CallbackInfoReturnable<List<QuestId>> info)
	{
		IEntityStats entityProps = EntityStatsCapability.get(player);
		// A new list is built on each call, so a caller that changes it does not affect later
		// calls.
		List<QuestId> availableQuests = new ArrayList<QuestId>();
		
		if (entityProps.isBlackLeg())
		{
			availableQuests.addAll(CartQuests.BLACKLEG_TRIALS.stream().map(reg -> (QuestId) reg).collect(Collectors.toList()));
		}

		info.setReturnValue(availableQuests);
	}
}
