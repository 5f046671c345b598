/*
 * Defines the third Twin Barrel trial, which needs CartQuests.TWIN_BARREL_TRIAL_02 and unlocks
 * Jump Shots. Objective01 needs 30 kills made by Spinning Barrel Shots that also pass HAS_BOW.
 * Objective02 needs 10 kills judged by JUMPSHOT_CHECK, which looks at the player's held item and
 * state. Objective02 does not look at the damage source. The constructor registers both objectives
 * and sets giveReward as the completion event.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.twinbarrel.JumpShotsAbility;
import net.talsario.cartaddon.abilities.twinbarrel.SpinningBarrelShotsAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class TwinBarrelTrial03Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Jump Shots", TwinBarrelTrial03Quest::new)
            .addRequirements(CartQuests.TWIN_BARREL_TRIAL_02).build();

    /**
     * The instanceof test guards the cast, so only ability damage whose source equals
     * SpinningBarrelShotsAbility.INSTANCE passes.
     */
    private static final KillEntityObjective.ICheckKill SPINNING_BARREL_SHOTS_CHECK = (player, target, source) ->
            source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(SpinningBarrelShotsAbility.INSTANCE);

    // Kill counts only while holding a gun or bow and being in the air
    private static final KillEntityObjective.ICheckKill JUMPSHOT_CHECK = (player, target, source) ->
    {
        // The held stack is read when the kill is checked, not when the shot was fired. Switching
        // items before the target dies can therefore change the result.
        ItemStack heldItem = player.func_184614_ca();
        return ItemsHelper.isBow(heldItem) && !player.func_233570_aj_();
    };

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Spinning Barrel Shots", 30, SharedKillChecks.HAS_BOW
            .and(SPINNING_BARREL_SHOTS_CHECK));

    /**
     * JUMPSHOT_CHECK is used alone, without HAS_BOW, because it already tests the held item with
     * ItemsHelper.isBow. Any kind of kill, ability or not, counts while its conditions hold.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with jump shots", 10, JUMPSHOT_CHECK);

    public TwinBarrelTrial03Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Unlocks Jump Shots with the PROGRESSION unlock type and returns true on every call.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(JumpShotsAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

}
