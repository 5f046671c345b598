/*
 * Runs a trial quest that, once SWORDSMAN_TRIAL_05 is finished, asks for kills with three specific
 * techniques and then unlocks Divine Departure as a progression ability. The static INSTANCE id
 * holds the constructor reference through which quest objects are created. The instance field
 * initializers build the three kill objectives after super(id) returns and before the constructor
 * body registers them. Each objective pairs a target count with a kill check, a predicate over the
 * player, the target and the damage source that decides whether one kill counts.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedHiryuKaenAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedSanbyakurokujuPoundHoAbility;
import net.talsario.cartaddon.abilities.saber.NewDivineDepartureAbility;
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

public class IttoryuTrial08Quest extends Quest {

    public IttoryuTrial08Quest(QuestId id) {
        super(id);
        this.addObjectives(objective01, objective02, objective03);
        // The intersection cast makes the method reference both an ICompleting and Serializable,
        // so the completion hook can be serialized along with the quest.
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(NewDivineDepartureAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Divine Departure", IttoryuTrial08Quest::new)
            .addRequirements(CartQuests.SWORDSMAN_TRIAL_05)
            .build();
    /**
     * A kill counts if func_76364_f returns the reworked projectile, or if the source is an
     * AbilityDamageSource from this ability; unlike HIRYU_KAEN_CHECK, the ability need not be
     * equipped.
     */
    private static final KillEntityObjective.ICheckKill SAN_KILL_CHECK = (player, target, source) -> source.func_76364_f() instanceof ReworkedSanbyakurokujuPoundHoProjectile || source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedSanbyakurokujuPoundHoAbility.INSTANCE);
    /**
     * Both conditions must hold: Hiryu Kaen is equipped and the killing source is that ability's
     * AbilityDamageSource, so a plain sword kill fails even while it is equipped.
     */
    private static final KillEntityObjective.ICheckKill HIRYU_KAEN_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        ReworkedHiryuKaenAbility ability = props.getEquippedAbility(ReworkedHiryuKaenAbility.INSTANCE);
        return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedHiryuKaenAbility.INSTANCE);
    };
    /**
     * The kill targets for the three objectives are 50, 30 and 70, and the first objective reuses
     * the addon's shared Internal Destruction check.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Sanbyakurokuju Pound Ho", 30, SAN_KILL_CHECK);
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Hiryu Kaen", 70, HIRYU_KAEN_CHECK);
}
