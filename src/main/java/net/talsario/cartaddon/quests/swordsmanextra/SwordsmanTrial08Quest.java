/*
 * Unlocks NewDivineDepartureAbility once three kill objectives are met: 50 kills passing
 * CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK, 30 passing SAN_KILL_CHECK and 70 passing
 * HIRYU_KAEN_CHECK. The objective fields are set by their initializers before the constructor body
 * registers them and wires giveReward as the completion callback. INSTANCE is the QuestId that
 * builds this quest through its constructor and lists CartQuests.SWORDSMAN_TRIAL_05 as a
 * prerequisite. None of the three objectives names another as a requirement, so they can progress
 * in any order.
 */
package net.talsario.cartaddon.quests.swordsmanextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.saber.NewDivineDepartureAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedHiryuKaenAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedSanbyakurokujuPoundHoAbility;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.ReworkedSanbyakurokujuPoundHoProjectile;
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

@SuppressWarnings("unused")
public class SwordsmanTrial08Quest extends Quest
{
    public SwordsmanTrial08Quest(QuestId questId)
    {
        super(questId);
        // Instance field initializers run as soon as super(questId) returns, before the rest of
        // this body, so all three objectives are already built when they are passed here.
        this.addObjectives(objective01, objective02, objective03);
        // The intersection cast makes the method reference both an ICompleting and Serializable,
        // which a plain method reference would not be.
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    /**
     * Adds the ability with AbilityUnlock.PROGRESSION and returns true unconditionally; unlike
     * some other trials, nothing is taken from the player's inventory first.
     */
    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(NewDivineDepartureAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Divine Departure", SwordsmanTrial08Quest::new).addRequirements(CartQuests.SWORDSMAN_TRIAL_05).build();
    /**
     * A kill counts if the source's func_76364_f entity is the projectile, or if the damage comes
     * straight from the ability. Unlike the Hiryu Kaen check, the ability does not have to be
     * equipped.
     */
    private static final KillEntityObjective.ICheckKill SAN_KILL_CHECK = (player, target, source) -> (source.func_76364_f() instanceof ReworkedSanbyakurokujuPoundHoProjectile)
            || (source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedSanbyakurokujuPoundHoAbility.INSTANCE));
    /**
     * Counts a kill only while ReworkedHiryuKaenAbility is equipped and the damage comes from an
     * AbilityDamageSource for that same ability. The ability data is looked up on every kill, and
     * the instanceof test runs before the cast, so any other kind of source yields false instead
     * of a ClassCastException.
     */
    private static final KillEntityObjective.ICheckKill HIRYU_KAEN_CHECK = (player, target, source) ->
    {
        IAbilityData props = AbilityDataCapability.get(player);
        ReworkedHiryuKaenAbility geyserHunter = props.getEquippedAbility(ReworkedHiryuKaenAbility.INSTANCE);
        return geyserHunter != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedHiryuKaenAbility.INSTANCE);
    };
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Sanbyakurokuju Pound Ho", 30, SAN_KILL_CHECK);
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Hiryu Kaen", 70, HIRYU_KAEN_CHECK);
}
