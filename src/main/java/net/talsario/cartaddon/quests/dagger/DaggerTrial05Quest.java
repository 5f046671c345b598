/*
 * Whirling Fang trial, opened after dagger trial 04. It has a single objective: 20 hits whose
 * damage source is the Blink ability. Completing it unlocks Whirling Fang.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.dagger.BlinkAbility;
import net.talsario.cartaddon.abilities.dagger.WhirlingFangAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.HitEntityObjective;

public class DaggerTrial05Quest extends Quest 
{
    public DaggerTrial05Quest(QuestId type) 
    {
        super(type);
        // Only one objective is added, so meeting its count of 20 is all the quest asks.
        this.addObjectives(objective01);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }
    
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(WhirlingFangAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
    
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Whirling Fang", DaggerTrial05Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_04).build();

    /**
     * ICheckHit also receives the damage amount, but this check never reads it, so any Blink hit
     * counts however little it deals.
     */
    private static final HitEntityObjective.ICheckHit BLINK_CHECK =(player, target, source, amount) -> source instanceof AbilityDamageSource 
    		&& ((AbilityDamageSource) source).getAbilitySource().equals(BlinkAbility.INSTANCE);

    /**
     * This objective is a HitEntityObjective, not a KillEntityObjective, so its check is an
     * ICheckHit and the text counts hits on enemies.
     */
    private Objective objective01 = new HitEntityObjective("Hit %s Enemies with Blink", 20, BLINK_CHECK);
}
