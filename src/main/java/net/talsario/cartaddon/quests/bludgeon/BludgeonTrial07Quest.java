/*
 * Defines the trial gated on BLUDGEON_TRIAL_06. It asks for 50 kills passing
 * CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK, 50 passing THUNDER_BAGUA_CHECK and 30 passing
 * WHIRLING_MACE_CHECK. The two local checks have the same logic as the Thunder Bagua check of
 * trial 03 and the Whirling Mace check of trial 04. No objective has a requirement and no items
 * are taken, so giveReward only unlocks DestroyerOfDeathThunderBaguaAbility.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.bludgeon.DestroyerOfDeathThunderBaguaAbility;
import net.talsario.cartaddon.abilities.bludgeon.ThunderBaguaAbility;
import net.talsario.cartaddon.abilities.bludgeon.WhirlingMaceAbility;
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

public class BludgeonTrial07Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Destroyer of Death Thunder Bagua", BludgeonTrial07Quest::new)
            .addRequirements(CartQuests.BLUDGEON_TRIAL_06).build();
    /**
     * A kill counts only if ThunderBaguaAbility is equipped when the check runs and the source is
     * an AbilityDamageSource whose getAbilitySource() equals ThunderBaguaAbility.INSTANCE. When
     * getEquippedAbility returns null, the && chain stops with false.
     */
    private static final KillEntityObjective.ICheckKill THUNDER_BAGUA_CHECK = (player, target, source) -> 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        ThunderBaguaAbility ability = props.getEquippedAbility(ThunderBaguaAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource
             && ((AbilityDamageSource)source).getAbilitySource().equals(ThunderBaguaAbility.INSTANCE);

        return hasDamageFrame;     
    };
    /**
     * Unlike the Thunder Bagua check, this check ignores equipped abilities and compares only the
     * damage source's ability, so a kill tagged with WhirlingMaceAbility.INSTANCE counts.
     */
    private static final KillEntityObjective.ICheckKill WHIRLING_MACE_CHECK = (player, target, source) -> source instanceof AbilityDamageSource
            && ((AbilityDamageSource)source).getAbilitySource().equals(WhirlingMaceAbility.INSTANCE);


    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Thunder Bagua", 50, THUNDER_BAGUA_CHECK);
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Whirling Mace", 30, WHIRLING_MACE_CHECK);

    public BludgeonTrial07Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02, this.objective03);
        // As in the other trials, the intersection cast gives a serializable ICompleting bound to
        // this quest instance.
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(DestroyerOfDeathThunderBaguaAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
