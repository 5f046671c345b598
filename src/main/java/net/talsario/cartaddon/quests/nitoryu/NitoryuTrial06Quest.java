/*
 * Runs the trial, gated on the fifth Nitoryu trial, that unlocks Paradise Totsuka. It asks for 50
 * kills passing the shared Internal Destruction check, 50 with Maguma and 25 with Nitoryu Counter
 * Strike, one of the abilities the fifth trial grants. The Maguma check requires the ability to be
 * equipped and to be the damage source, while the Counter Strike check also accepts kills by its
 * projectile. The static checks exist from class initialization, and the objectives are built
 * before the constructor body registers them.
 */
package net.talsario.cartaddon.quests.nitoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.nitoryu.MagumaAbility;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuCounterStrikeAbility;
import net.talsario.cartaddon.abilities.nitoryu.ParadiseTotsukaAbility;
import net.talsario.cartaddon.entities.projectiles.nitoryu.NitoryuCounterStrikeProjectile;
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

public class NitoryuTrial06Quest extends Quest {

    public NitoryuTrial06Quest(QuestId id) {
        super(id);
        this.addObjectives(objective01, objective02, objective03);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(ParadiseTotsukaAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Paradise Totsuka", NitoryuTrial06Quest::new)
            .addRequirements(CartQuests.NITORYU_TRIAL_05)
            .build();
    /**
     * This is a private copy of the Maguma check from the third trial, so changing one leaves the
     * other as it is.
     */
    private static final KillEntityObjective.ICheckKill MAGUMA_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        MagumaAbility ability = props.getEquippedAbility(MagumaAbility.INSTANCE);
        return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(MagumaAbility.INSTANCE);
    };
    /**
     * There are two ways to count a kill: Counter Strike equipped with its AbilityDamageSource, or
     * func_76364_f being a NitoryuCounterStrikeProjectile. The projectile path needs no equipped
     * ability.
     */
    private static final KillEntityObjective.ICheckKill NITORYU_COUNTER_STRIKE_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        // A null result, meaning the ability is not equipped, leaves only the projectile route
        // open.
        NitoryuCounterStrikeAbility ability = props.getEquippedAbility(NitoryuCounterStrikeAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(NitoryuCounterStrikeAbility.INSTANCE);
        // Example: a Counter Strike projectile that kills while the ability is unequipped makes
        // hasDamageFrame false, but the instanceof test passes, so the kill counts.
        return hasDamageFrame || source.func_76364_f() instanceof NitoryuCounterStrikeProjectile;
    };
    /**
     * Internal Destruction kills are judged by the addon's shared check, the same one the eighth
     * Ittoryu trial uses for its first objective.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Maguma", 50, MAGUMA_CHECK);
    /**
     * This objective needs 25 kills, half the 50 asked by each of the other two.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Nitoryu Counter Strike", 25, NITORYU_COUNTER_STRIKE_CHECK);
}
