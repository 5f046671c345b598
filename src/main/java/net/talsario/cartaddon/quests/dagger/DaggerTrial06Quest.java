/*
 * Venom Needle trial, opened after dagger trial 05. It needs 40 kills that pass HAS_DAGGER and 40
 * kills that pass WHIRLING_FANG_CHECK. Finishing both unlocks Venom Needle.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.dagger.VenomNeedleAbility;
import net.talsario.cartaddon.abilities.dagger.WhirlingFangAbility;
import net.talsario.cartaddon.entities.projectiles.bludgeon.VajraArrowProjectile;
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

public class DaggerTrial06Quest extends Quest 
{
    public DaggerTrial06Quest(QuestId type) 
    {
        super(type);
        this.addObjectives(objective01, objective02);
        // As in the other trials, the cast lets the method reference serve as a serializable
        // ICompleting.
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }
    
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(VenomNeedleAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Venom Needle", DaggerTrial06Quest::new).addRequirements(CartQuests.DAGGER_TRIAL_05).build();

    /**
     * Because && binds tighter than ||, the check passes in two cases. One is when the entity
     * returned by func_76346_g is a VajraArrowProjectile. The other is when the source is an
     * AbilityDamageSource from WhirlingFangAbility.INSTANCE. func_76346_g is called on every
     * source before the instanceof test runs.
     */
    private static final KillEntityObjective.ICheckKill WHIRLING_FANG_CHECK =(player, target, source) -> (source.func_76346_g() instanceof VajraArrowProjectile
    		|| source instanceof AbilityDamageSource 
    		&& ((AbilityDamageSource) source).getAbilitySource().equals(WhirlingFangAbility.INSTANCE));

    /**
     * Any kill that passes HAS_DAGGER counts, whether or not an ability dealt the damage.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with a Dagger", 40, CartSharedKillChecks.HAS_DAGGER);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Whirling Fang", 40, WHIRLING_FANG_CHECK);
}
