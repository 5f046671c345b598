/*
 * Defines the fourth Twin Barrel trial, which needs CartQuests.TWIN_BARREL_TRIAL_03 and unlocks
 * Double Shots. Objective01 counts 30 kills that pass HAS_BOW and come from the Jump Shots
 * ability. Objective02 needs 64 of the mod's bullet item in the inventory. The constructor
 * registers both objectives and sets giveReward as the completion event.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.twinbarrel.DoubleShotsAbility;
import net.talsario.cartaddon.abilities.twinbarrel.JumpShotsAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class TwinBarrelTrial04Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Double Shots", TwinBarrelTrial04Quest::new)
            .addRequirements(CartQuests.TWIN_BARREL_TRIAL_03).build();

    /**
     * A kill passes only for an AbilityDamageSource whose ability equals
     * JumpShotsAbility.INSTANCE. Other damage, including a plain bow shot, fails.
     */
    private static final KillEntityObjective.ICheckKill JUMP_SHOTS_CHECK = (player, target, source) ->
            source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(JumpShotsAbility.INSTANCE);

    /**
     * Both checks must pass through and. A Jump Shots kill made while HAS_BOW is false does not
     * count.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Jump Shots Ability", 30, SharedKillChecks.HAS_BOW
            .and(JUMP_SHOTS_CHECK));

    /**
     * The supplier defers ModItems.BULLET.get() until the objective asks for the item, rather than
     * resolving it when the quest object is built.
     */
    private Objective objective02 = new ObtainItemObjective("Collect %s bullets", 64, () -> ModItems.BULLET.get());

    public TwinBarrelTrial04Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * The 64 bullets are not removed here; the method only adds Double Shots and returns true.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(DoubleShotsAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
