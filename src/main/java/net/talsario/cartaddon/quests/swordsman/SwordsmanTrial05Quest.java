/*
 * Defines a quest that unlocks JumpSlashAbility. The constructor registers two kill objectives,
 * one counting kills that pass SharedKillChecks.CRITICAL_KILL_CHECK and one counting kills made
 * while airborne, and neither requires the other. It also sets giveReward as the completion event,
 * which adds the ability as a progression unlock.
 */
package net.talsario.cartaddon.quests.swordsman;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.swordsmanextra.JumpSlashAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class SwordsmanTrial05Quest extends Quest
{
    /**
     * Lists CartQuests.SWORDSMAN_TRIAL_04 as this quest's requirement.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Jump Slash", SwordsmanTrial05Quest::new).addRequirements(CartQuests.SWORDSMAN_TRIAL_04).build();

    private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits", 30, SharedKillChecks.CRITICAL_KILL_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies while in the air", 10, PLAYER_IN_AIR_CHECK);

    public SwordsmanTrial05Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(JumpSlashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
	
	/**
	 * A kill counts only when the player's func_233570_aj_() is false. The target and damage
	 * source are ignored, so any weapon or ability qualifies.
	 */
	public static final KillEntityObjective.ICheckKill PLAYER_IN_AIR_CHECK = (player, target, source) -> !player.func_233570_aj_();
}
