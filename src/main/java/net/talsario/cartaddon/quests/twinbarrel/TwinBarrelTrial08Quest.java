/*
 * Defines the eighth Twin Barrel trial, which unlocks Bullet Rush through three kill objectives.
 * Objective01 needs 50 kills that pass CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK.
 * Objective02 needs 60 Spinning Barrel Shots kills and objective03 needs 45 Jump Shots kills; both
 * also pass HAS_BOW. Each ability check first confirms an AbilityDamageSource and then compares
 * its ability with one INSTANCE. The constructor registers the objectives in order and sets
 * giveReward as the completion event.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.twinbarrel.BulletRushAbility;
import net.talsario.cartaddon.abilities.twinbarrel.JumpShotsAbility;
import net.talsario.cartaddon.abilities.twinbarrel.SpinningBarrelShotsAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class TwinBarrelTrial08Quest extends Quest
{
    /**
     * Lists CartQuests.TWIN_BARREL_TRIAL_06 as its requirement, the same one Trial 07 lists, so
     * this quest does not need Trial 07 to be finished.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Bullet Rush", TwinBarrelTrial08Quest::new)
            .addRequirements(CartQuests.TWIN_BARREL_TRIAL_06).build();

    /**
     * Matches only ability damage whose source equals JumpShotsAbility.INSTANCE. The instanceof
     * test keeps the cast from failing on other damage.
     */
    private static final KillEntityObjective.ICheckKill JUMP_SHOTS_CHECK = (player, target, source) ->
            source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(JumpShotsAbility.INSTANCE);

    /**
     * Works like JUMP_SHOTS_CHECK but compares against SpinningBarrelShotsAbility.INSTANCE.
     */
    private static final KillEntityObjective.ICheckKill SPINNING_BARREL_SHOTS_CHECK = (player, target, source) ->
            source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(SpinningBarrelShotsAbility.INSTANCE);

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);

    /**
     * The and chain means the kill must pass HAS_BOW as well as come from Spinning Barrel Shots.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Spinning Barrel Shots", 60, SharedKillChecks.HAS_BOW
            .and(SPINNING_BARREL_SHOTS_CHECK));

    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Jump Shots Ability", 45, SharedKillChecks.HAS_BOW
            .and(JUMP_SHOTS_CHECK));

    public TwinBarrelTrial08Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02, this.objective03);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Unlocks Bullet Rush with PROGRESSION and returns true on every call.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(BulletRushAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
