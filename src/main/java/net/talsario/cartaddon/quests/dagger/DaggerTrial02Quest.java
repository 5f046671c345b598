/*
 * Quickstab trial, opened after dagger trial 01. It counts 15 kills whose damage source is the
 * Backstab ability and 20 critical kills made while HAS_DAGGER passes. Finishing both unlocks
 * Quickstab.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.dagger.BackstabAbility;
import net.talsario.cartaddon.abilities.dagger.QuickstabAbility;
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

public class DaggerTrial02Quest extends Quest 
{
    public DaggerTrial02Quest(QuestId type) 
    {
        super(type);
        // objective01 and objective02 are declared below the constructor, but as instance
        // initializers they run right after super(type) and before this line.
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }
    
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(QuickstabAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    /**
     * DAGGER_TRIAL_01 is named as the prerequisite, matching the Backstab kills required here.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Quickstab", DaggerTrial02Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_01).build();
    
    /**
     * The instanceof test runs first, so the cast is only reached for AbilityDamageSource values;
     * the ability is then compared with BackstabAbility.INSTANCE.
     */
    private static final KillEntityObjective.ICheckKill BACKSTAB_CHECK =(player, target, source) -> source instanceof AbilityDamageSource 
    		&& ((AbilityDamageSource) source).getAbilitySource().equals(BackstabAbility.INSTANCE);

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Backstab", 15, BACKSTAB_CHECK);
    /**
     * The two checks are joined with and(), so a critical kill with a non-dagger weapon, or a
     * normal dagger kill, does not count.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using critical hits", 20, SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_DAGGER));
}
