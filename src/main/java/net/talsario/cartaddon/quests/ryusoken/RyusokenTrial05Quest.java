/*
 * Defines the fifth Ryusoken trial, which requires Trials 03 and 04. It has two objectives:
 * collect 20 gunpowder, and make 20 kills by Penetrating Claws damage. On completion, giveReward
 * removes the 20 gunpowder and only then unlocks Ryu no Ibuki, so the item count in the objective
 * and in giveReward must stay equal.
 */
package net.talsario.cartaddon.quests.ryusoken;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.ryusoken.DancingDragonSlamAbility;
import net.talsario.cartaddon.abilities.ryusoken.PenetratingClawsAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoIbukiAbility;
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

public class RyusokenTrial05Quest extends Quest {

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Ryu no Ibuki", RyusokenTrial05Quest::new)
            .addRequirements(CartQuests.RYUSOKEN_TRIAL_03, CartQuests.RYUSOKEN_TRIAL_04)
            .build();

    /**
     * The kill counts whenever the source is an AbilityDamageSource from Penetrating Claws.
     * checkTwo alone decides that, so the equipped-ability lookup and the hasDamageFrame value
     * cannot change the result.
     */
    private static final KillEntityObjective.ICheckKill PENETRATING_CLAWS_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        DancingDragonSlamAbility ability = props.getEquippedAbility(DancingDragonSlamAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && 
            (source instanceof AbilityDamageSource 
            && (((AbilityDamageSource) source).getAbilitySource()).equals(PenetratingClawsAbility.INSTANCE));
    	
        boolean checkTwo = source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(PenetratingClawsAbility.INSTANCE);
        return hasDamageFrame || checkTwo;
    };
    
    /**
     * The item is given as a supplier, the same way as in Trial 02.
     */
    private Objective objective01 = new ObtainItemObjective("Collect %s gunpowder", 20, () -> Items.field_151016_H);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Penetrating Claws", 20, PENETRATING_CLAWS_CHECK);

    public RyusokenTrial05Quest(QuestId id) {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        this.onCompleteEvent = this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        // If the gunpowder cannot be removed, the method returns false and skips the unlock.
        if (!this.removeQuestItem(player, Items.field_151016_H, 20))
            return false;

        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(RyuNoIbukiAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
