/*
 * Runs the trial that unlocks Sai Kuru, with the same two prerequisite trials as the Nanahyakuniju
 * Pound Ho trial. The player needs 35 sword kills and 40 kills credited to Nanahyakuniju Pound Ho,
 * whose check accepts either the ability's own damage source or its projectile. Completion calls
 * giveReward through the serializable onCompleteEvent hook, and giveReward grants the ability
 * unconditionally.
 */
package net.talsario.cartaddon.quests.nitoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.nitoryu.NanahyakunijuPoundHoAbility;
import net.talsario.cartaddon.abilities.nitoryu.SaiKuruAbility;
import net.talsario.cartaddon.entities.projectiles.nitoryu.NanahyakunijuPoundHoProjectile;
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

public class NitoryuTrial04Quest extends Quest {

    public NitoryuTrial04Quest(QuestId id) {
        super(id);
        this.addObjectives(objective01, objective02);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(SaiKuruAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Sai Kuru", NitoryuTrial04Quest::new)
            .addRequirements(CartQuests.NITORYU_TRIAL_01, CartQuests.NITORYU_TRIAL_02)
            .build();
    /**
     * A kill counts when func_76364_f is a NanahyakunijuPoundHoProjectile, or when the source is
     * this ability's AbilityDamageSource. Unlike the single-condition checks in the other trials,
     * it counts even when the ability is not equipped.
     */
    private static final KillEntityObjective.ICheckKill NANAHYAKUNJI_POUND_HO_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        // The lookup gives null when the ability is not equipped, and that makes hasDamageFrame
        // false.
        NanahyakunijuPoundHoAbility ability = props.getEquippedAbility(NanahyakunijuPoundHoAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(NanahyakunijuPoundHoAbility.INSTANCE);
        // If func_76364_f returns a NanahyakunijuPoundHoProjectile, the kill counts even when the
        // source carries no ability; otherwise the source must be this ability's
        // AbilityDamageSource.
        boolean checkTwo = source.func_76364_f() instanceof NanahyakunijuPoundHoProjectile || source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(NanahyakunijuPoundHoAbility.INSTANCE);
        // Example: when the projectile kills for a player without the ability equipped,
        // hasDamageFrame is false and checkTwo is true, so the kill counts.
        return hasDamageFrame || checkTwo;
    };
    /**
     * Any kill that passes HAS_SWORD counts here, with no ability involved.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with Swords", 35, SharedKillChecks.HAS_SWORD);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Nanahyakunji Pound Ho", 40, NANAHYAKUNJI_POUND_HO_CHECK);
}
