/*
 * Runs the trial that unlocks Nanahyakuniju Pound Ho once the first and second Nitoryu trials are
 * both complete. It asks for 20 kills with Maguma and 20 with Nitoryu Iai Rashomon, the rewards of
 * those two prerequisites. Each kill check reads the player's ability data on every kill and
 * requires the named ability to be equipped and to be the source of the killing
 * AbilityDamageSource. The static checks exist from class initialization, so they are ready when
 * the instance field initializers hand them to the objectives.
 */
package net.talsario.cartaddon.quests.nitoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.nitoryu.MagumaAbility;
import net.talsario.cartaddon.abilities.nitoryu.NanahyakunijuPoundHoAbility;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuIaiRashomonAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class NitoryuTrial03Quest extends Quest {

    public NitoryuTrial03Quest(QuestId id) {
        super(id);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(NanahyakunijuPoundHoAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
    /**
     * Both listed trials are requirements of this quest, matching the two abilities its objectives
     * use.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Nanahyakunji Pound Ho", NitoryuTrial03Quest::new)
            .addRequirements(CartQuests.NITORYU_TRIAL_01, CartQuests.NITORYU_TRIAL_02)
            .build();
    /**
     * Example: a Maguma kill while Maguma is unequipped fails the first clause and is not counted,
     * and a sword kill with Maguma equipped fails because its source is not an
     * AbilityDamageSource.
     */
    private static final KillEntityObjective.ICheckKill MAGUMA_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        MagumaAbility ability = props.getEquippedAbility(MagumaAbility.INSTANCE);
        return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(MagumaAbility.INSTANCE);
    };
    /**
     * Uses the same pattern as MAGUMA_CHECK, comparing the source's ability to
     * NitoryuIaiRashomonAbility.INSTANCE with equals.
     */
    private static final KillEntityObjective.ICheckKill NITORYU_IAI_RASHMON_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        NitoryuIaiRashomonAbility ability = props.getEquippedAbility(NitoryuIaiRashomonAbility.INSTANCE);
        return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(NitoryuIaiRashomonAbility.INSTANCE);
    };
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Maguma", 20, MAGUMA_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Nitoryu Iai Rashmon", 20, NITORYU_IAI_RASHMON_CHECK);
}
