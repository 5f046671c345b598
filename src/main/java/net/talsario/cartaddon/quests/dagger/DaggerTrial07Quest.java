/*
 * Dance of Death trial, opened after dagger trial 06. It has one objective, 30 hits that pass
 * VENOM_NEEDLE_CHECK, and its reward unlocks Dance of Death.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.dagger.DanceOfDeathAbility;
import net.talsario.cartaddon.abilities.dagger.VenomNeedleAbility;
import net.talsario.cartaddon.entities.projectiles.bludgeon.VajraArrowProjectile;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.HitEntityObjective;

public class DaggerTrial07Quest extends Quest 
{
    public DaggerTrial07Quest(QuestId type) 
    {
        super(type);
        this.addObjectives(objective01);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }
    
    /**
     * Adds Dance of Death to the player's ability data as a progression unlock and returns true on
     * every call.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(DanceOfDeathAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Dance of Death", DaggerTrial07Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_06).build();

    /**
     * Operator precedence groups the && pair first. A hit passes if func_76346_g yields a
     * VajraArrowProjectile, or if the source is an AbilityDamageSource from
     * VenomNeedleAbility.INSTANCE. The damage amount parameter is not read.
     */
    private static final HitEntityObjective.ICheckHit VENOM_NEEDLE_CHECK =(player, target, source, amount) -> (source.func_76346_g() instanceof VajraArrowProjectile
    		|| source instanceof AbilityDamageSource 
    		&& ((AbilityDamageSource) source).getAbilitySource().equals(VenomNeedleAbility.INSTANCE));

    /**
     * Hits are counted, so a Venom Needle hit counts even when the target survives.
     */
    private Objective objective01 = new HitEntityObjective("Hit %s Enemies with Venom Needle", 30, VENOM_NEEDLE_CHECK);
}
