/*
 * Defines the Mixed Bumaki trial, which needs Nitoryu Trial 05 done and has three kill objectives:
 * 50 kills with Internal Destruction, 30 with Nitoryu Iai Rashomon and 50 with Sai Kuru. Each
 * objective is a KillEntityObjective whose check lambda decides whether a kill counts, based on
 * the damage source and, for Iai Rashomon, on the ability being equipped. When the quest
 * completes, the onCompleteEvent hook set in the constructor calls giveReward, which unlocks Mixed
 * Bumaki as a progression unlock.
 */
package net.talsario.cartaddon.quests.nitoryu;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.nitoryu.MixedBumakiAbility;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuIaiRashomonAbility;
import net.talsario.cartaddon.abilities.nitoryu.SaiKuruAbility;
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

public class NitoryuTrial07Quest extends Quest {

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Mixed Bumaki", NitoryuTrial07Quest::new)
            .addRequirements(CartQuests.NITORYU_TRIAL_05)
            .build();

    /**
     * A kill counts only when both hold: the player has Iai Rashomon equipped, and the killing
     * blow is an AbilityDamageSource whose ability source equals its core.
     */
    private static final KillEntityObjective.ICheckKill NITORYU_IAI_RASHMON_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        NitoryuIaiRashomonAbility ability = props.getEquippedAbility(NitoryuIaiRashomonAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && 
            (source instanceof AbilityDamageSource 
            && (((AbilityDamageSource) source).getAbilitySource()).equals(NitoryuIaiRashomonAbility.INSTANCE));
    	
        return hasDamageFrame;
    };
    /**
     * Unlike the Iai Rashomon check, the result does not depend on the ability being equipped.
     * checkTwo alone is true for any AbilityDamageSource from Sai Kuru, so the equipped-ability
     * lookup cannot change the outcome.
     */
    private static final KillEntityObjective.ICheckKill SAI_KURU_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        SaiKuruAbility ability = props.getEquippedAbility(SaiKuruAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && 
            (source instanceof AbilityDamageSource 
            && (((AbilityDamageSource) source).getAbilitySource()).equals(SaiKuruAbility.INSTANCE));
    	
        boolean checkTwo = source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(SaiKuruAbility.INSTANCE);
        return hasDamageFrame || checkTwo;
    };
    
    /**
     * The shared Internal Destruction check comes from CartSharedKillChecks, so its rule is the
     * same as in any other quest that uses it.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Nitoryu Iai Rashmon", 30, NITORYU_IAI_RASHMON_CHECK);
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Sai Kuru", 50, SAI_KURU_CHECK);

    public NitoryuTrial07Quest(QuestId id) {
        super(id);
        // All three objectives are registered here, so each quest instance tracks its own progress
        // toward 50, 30 and 50 kills.
        this.addObjectives(this.objective01, this.objective02, this.objective03);
        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Always returns true, because this trial takes no items that could be missing.
     */
    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(MixedBumakiAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
