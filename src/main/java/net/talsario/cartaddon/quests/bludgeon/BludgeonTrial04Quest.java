/*
 * Defines the trial gated by its QuestId on BLUDGEON_TRIAL_03, which is the trial that unlocks the
 * WhirlingMaceAbility this trial's only objective tests for. Three kills whose damage source is an
 * AbilityDamageSource from WhirlingMaceAbility complete it. giveReward then unlocks
 * KundaliDragonSwarmAbility without taking any items.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.bludgeon.KundaliDragonSwarmAbility;
import net.talsario.cartaddon.abilities.bludgeon.WhirlingMaceAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class BludgeonTrial04Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Kundali Dragon Swarm", BludgeonTrial04Quest::new)
            .addRequirements(CartQuests.BLUDGEON_TRIAL_03).build();
    /**
     * Matching uses equals on getAbilitySource(), so only damage tagged with
     * WhirlingMaceAbility.INSTANCE counts. Kills by other abilities or by ordinary hits return
     * false.
     */
    private static final KillEntityObjective.ICheckKill WHIRLING_MACE_CHECK = (player, target, source) -> source instanceof AbilityDamageSource
            && ((AbilityDamageSource)source).getAbilitySource().equals(WhirlingMaceAbility.INSTANCE);

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Whirling Mace", 3, WHIRLING_MACE_CHECK);

    public BludgeonTrial04Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    /**
     * This method has no item removal and returns true on its only path, so completing this trial
     * never depends on inventory.
     */
    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(KundaliDragonSwarmAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
