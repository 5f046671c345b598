/*
 * Blinkstep Counter trial, requiring dagger trials 01 and 02. It asks for 10 kills credited to the
 * Quickstab ability and for 15 of the item given by Items.field_151042_j. On completion those 15
 * items are taken from the player first, and only then is Blinkstep Counter unlocked.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.dagger.BlinkstepCounterAbility;
import net.talsario.cartaddon.abilities.dagger.QuickstabAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class DaggerTrial03Quest extends Quest 
{
    public DaggerTrial03Quest(QuestId type) 
    {
        super(type);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }
    
    /**
     * Removal comes before the unlock, so a player who no longer holds all 15 items gets false
     * back and is granted nothing; the ability is added only after removeQuestItem succeeds.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        // Consumes the ingots gathered for the objective
        if (!this.removeQuestItem(player, Items.field_151042_j, 15)) 
            return false;
        
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(BlinkstepCounterAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Blinkstep Counter", DaggerTrial03Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_01, CartQuests.DAGGER_TRIAL_02).build();
    
    /**
     * Uses the same filter as the other ability checks: a non-ability source fails at instanceof,
     * then the ability must equal QuickstabAbility.INSTANCE.
     */
    private static final KillEntityObjective.ICheckKill QUICKSTAB_CHECK =(player, target, source) -> source instanceof AbilityDamageSource 
    		&& ((AbilityDamageSource) source).getAbilitySource().equals(QuickstabAbility.INSTANCE);

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Quickstab", 10, QUICKSTAB_CHECK);
    /**
     * The supplier names the item to count; this 15 must match the 15 removed in giveReward, or
     * the reward would ask for a different amount than the objective tracked.
     */
    private Objective objective02 = new ObtainItemObjective("Obtain %s Iron Ingots", 15, () -> Items.field_151042_j);
}
