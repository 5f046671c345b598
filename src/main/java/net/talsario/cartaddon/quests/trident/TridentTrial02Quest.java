/*
 * Runs the Drill Jab trial, gated on CartQuests.SPEAR_01. The player needs 20 kills credited to
 * Wide Slash while it is equipped, then 25 critical-hit kills with a spear; the second objective
 * requires the first. Completion unlocks DrillJabAbility through giveReward, which removes no
 * items and always returns true.
 */
package net.talsario.cartaddon.quests.trident;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.trident.DrillJabAbility;
import net.talsario.cartaddon.abilities.trident.WideSlashAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

@SuppressWarnings("unused")
public class TridentTrial02Quest extends Quest
{
    public TridentTrial02Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(DrillJabAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Drill Jab", TridentTrial02Quest::new).addRequirements(CartQuests.SPEAR_01).build();
    /**
     * Reads the player's ability data on each kill. When WideSlashAbility isn't equipped, the &&
     * chain stops at the null test and the kill is rejected whatever its source. Otherwise the
     * source must be an AbilityDamageSource whose ability equals WideSlashAbility.INSTANCE.
     */
    private static final KillEntityObjective.ICheckKill WIDE_SLASH_KILL_CHECK = (player, target, source) ->
    {
        IAbilityData props = AbilityDataCapability.get(player);
        WideSlashAbility charging = props.getEquippedAbility(WideSlashAbility.INSTANCE);
        return charging != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(WideSlashAbility.INSTANCE);
    };
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Wide Slash", 20, WIDE_SLASH_KILL_CHECK);
    /**
     * and() joins the two checks, so a kill counts only when CRITICAL_KILL_CHECK and HAS_SPEAR
     * both accept it. For example, a critical hit without a spear does not count.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using critical hits", 25, SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_SPEAR)).addRequirement(objective01);
}
