/*
 * Defines the seventh Twin Barrel trial, which needs CartQuests.TWIN_BARREL_TRIAL_06 and unlocks
 * Point Blank. It has three kill objectives with separate checks: 50 kills that pass
 * CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK, 45 that pass HAS_BOW, and 60 that pass the
 * Bullet Blast Barrage check. The constructor registers the three objectives in that order and
 * sets giveReward as the completion event.
 */
package net.talsario.cartaddon.quests.twinbarrel;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;
import net.talsario.cartaddon.abilities.twinbarrel.PointBlankAbility;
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

public class TwinBarrelTrial07Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Point Blank", TwinBarrelTrial07Quest::new)
            .addRequirements(CartQuests.TWIN_BARREL_TRIAL_06).build();

    /**
     * Only damage from an AbilityDamageSource whose ability equals
     * BulletBlastBarrageAbility.INSTANCE passes. The instanceof test guards the cast.
     */
    private static final KillEntityObjective.ICheckKill BULLET_BLAST_BARRAGE_CHECK = (player, target, source) ->
            source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(BulletBlastBarrageAbility.INSTANCE);

    /**
     * The check comes from the addon's own CartSharedKillChecks rather than the base
     * SharedKillChecks.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);

    private Objective objective02 = new KillEntityObjective("Kill %s enemies with Guns or Bows", 45, SharedKillChecks.HAS_BOW);

    /**
     * Here the ability check is used alone, not joined with HAS_BOW as in Trial 02, so the held
     * item is not tested for this objective.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Bullet Blast Barrage", 60, BULLET_BLAST_BARRAGE_CHECK);

    public TwinBarrelTrial07Quest(QuestId id) 
    {
        super(id);

        addObjectives(this.objective01, this.objective02, this.objective03);

        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Unlocks Point Blank with PROGRESSION and returns true without removing any items.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(PointBlankAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
