/*
 * Defines the second Twin Barrel trial, which needs CartQuests.TWIN_BARREL_TRIAL_01 and unlocks
 * Spinning Barrel Shots. It has two kill objectives. The first counts only kills made with Bullet
 * Blast Barrage while HAS_BOW also holds. The second is a timed kill burst. The constructor
 * registers both objectives and sets giveReward as the completion event.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;
import net.talsario.cartaddon.abilities.twinbarrel.SpinningBarrelShotsAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class TwinBarrelTrial02Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Spinning Barrel Shots", TwinBarrelTrial02Quest::new)
            .addRequirements(CartQuests.TWIN_BARREL_TRIAL_01).build();

    /**
     * A kill passes only when the damage source is an AbilityDamageSource whose ability equals
     * BulletBlastBarrageAbility.INSTANCE. The instanceof test runs first, so the cast never sees
     * another source type.
     */
    private static final KillEntityObjective.ICheckKill BULLET_BLAST_BARRAGE_CHECK = (player, target, source) ->
            source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(BulletBlastBarrageAbility.INSTANCE);

    /**
     * Chaining with and means a kill counts only if both HAS_BOW and the ability check pass. A
     * Bullet Blast Barrage kill that fails HAS_BOW is not counted.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Bullet Blast Barrage", 20, SharedKillChecks.HAS_BOW
            .and(BULLET_BLAST_BARRAGE_CHECK));

    /**
     * The numbers 3 and 7 are passed in the same order as the two %s in the text, and every kill
     * must pass HAS_BOW.
     */
    private Objective objective02 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds", 3, 7, SharedKillChecks.HAS_BOW);

    public TwinBarrelTrial02Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Adds only the one ability and returns true, without taking any items.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(SpinningBarrelShotsAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }


}
