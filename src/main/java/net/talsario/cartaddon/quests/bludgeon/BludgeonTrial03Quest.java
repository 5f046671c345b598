/*
 * Defines the trial that its QuestId gates behind BLUDGEON_TRIAL_01 and BLUDGEON_TRIAL_02, whose
 * rewards are the two abilities its kill checks test for. Each check receives the player, target
 * and damage source of a kill. objective01 needs 20 kills credited to StrikingSwingAbility, and
 * objective02 needs 30 kills credited to ThunderBaguaAbility. On completion, giveReward unlocks
 * WhirlingMaceAbility with no item cost.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.bludgeon.StrikingSwingAbility;
import net.talsario.cartaddon.abilities.bludgeon.ThunderBaguaAbility;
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

public class BludgeonTrial03Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Whirling Mace", BludgeonTrial03Quest::new)
            .addRequirements(CartQuests.BLUDGEON_TRIAL_01, CartQuests.BLUDGEON_TRIAL_02).build();
    /**
     * A kill counts only when the source is an AbilityDamageSource whose getAbilitySource() equals
     * StrikingSwingAbility.INSTANCE. A plain melee kill fails the instanceof test and is not
     * counted.
     */
    private static final KillEntityObjective.ICheckKill STRIKING_SWING_CHECK = (player, target, source) -> source instanceof AbilityDamageSource
            && ((AbilityDamageSource)source).getAbilitySource().equals(StrikingSwingAbility.INSTANCE);
    /**
     * This check is stricter than the Striking Swing one. Besides the source matching
     * ThunderBaguaAbility.INSTANCE, the player must have that ability equipped when the check
     * runs. If getEquippedAbility returns null, the && chain is false before the source is
     * inspected.
     */
    private static final KillEntityObjective.ICheckKill THUNDER_BAGUA_CHECK = (player, target, source) -> 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        ThunderBaguaAbility ability = props.getEquippedAbility(ThunderBaguaAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource
             && ((AbilityDamageSource)source).getAbilitySource().equals(ThunderBaguaAbility.INSTANCE);

        return hasDamageFrame;        
    };

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Striking Swing", 20, STRIKING_SWING_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Thunder Bagua", 30, THUNDER_BAGUA_CHECK);

    public BludgeonTrial03Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(WhirlingMaceAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
