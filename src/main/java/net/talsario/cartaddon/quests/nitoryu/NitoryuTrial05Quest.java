/*
 * Runs the trial that follows the third and fourth Nitoryu trials and grants two abilities,
 * Nitoryu Counter Strike and Taka Nami, in one reward. It asks for plain sword kills, critical
 * sword kills and kills with Sai Kuru, the reward of the fourth trial. SAI_KURU_CHECK requires the
 * ability both equipped and named as the damage source, so a Sai Kuru kill counts only while it is
 * equipped.
 */
package net.talsario.cartaddon.quests.nitoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuCounterStrikeAbility;
import net.talsario.cartaddon.abilities.nitoryu.SaiKuruAbility;
import net.talsario.cartaddon.abilities.nitoryu.TakaNamiAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class NitoryuTrial05Quest extends Quest {

    public NitoryuTrial05Quest(QuestId id) {
        super(id);
        this.addObjectives(objective01, objective02, objective03);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(NitoryuCounterStrikeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        // Both unlocks go to the same ability data one after the other, and true is returned only
        // after the second.
        props.addUnlockedAbility(TakaNamiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Nitoryu Counter Strike", NitoryuTrial05Quest::new)
            .addRequirements(CartQuests.NITORYU_TRIAL_03, CartQuests.NITORYU_TRIAL_04)
            .build();
    /**
     * The && chain returns false as soon as Sai Kuru is found unequipped, before the damage source
     * is examined.
     */
    private static final KillEntityObjective.ICheckKill SAI_KURU_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        SaiKuruAbility ability = props.getEquippedAbility(SaiKuruAbility.INSTANCE);
        return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(SaiKuruAbility.INSTANCE);
    };
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with Swords", 25, SharedKillChecks.HAS_SWORD);
    /**
     * Example: a non-critical sword kill fails this check but still passes HAS_SWORD for
     * objective01.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with critical hits using Swords", 35, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Sai Kuru", 20, SAI_KURU_CHECK);
}
