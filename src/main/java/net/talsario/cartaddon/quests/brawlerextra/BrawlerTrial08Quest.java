/*
 * Defines a trial quest that unlocks Galaxy Impact through three kill tallies. It counts 50 kills
 * that pass the shared Internal Destruction check, 30 kills whose damage came from the Hakai Ho
 * ability, and 15 empty-handed kills of airborne enemies. giveReward runs as the completion
 * callback and grants the ability as a PROGRESSION unlock.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.GalaxyImpactAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedHakaiHoAbility;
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

public class BrawlerTrial08Quest extends Quest
{
    public BrawlerTrial08Quest(QuestId type)
    {
        super(type);
        // The three objective fields are instance initializers, so they are already assigned when
        // this runs after super(type).
        this.addObjectives(objective01, objective02, objective03);
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(GalaxyImpactAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    /**
     * The builder stores a constructor reference, not an instance, so the objective fields below
     * are set up per quest object; BRAWLER_TRIAL_06 is listed as the prerequisite.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Galaxy Impact", BrawlerTrial08Quest::new).addRequirements(CartQuests.BRAWLER_TRIAL_06).build();
    
    /**
     * The instanceof test rejects melee and other non-ability damage before the cast runs; only a
     * source whose ability equals ReworkedHakaiHoAbility.INSTANCE passes.
     */
    private static final KillEntityObjective.ICheckKill HAKAI_HO_CHECK =(player, target, source) -> source instanceof AbilityDamageSource 
    		&& ((AbilityDamageSource) source).getAbilitySource().equals(ReworkedHakaiHoAbility.INSTANCE);

    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Hakai Ho", 30, HAKAI_HO_CHECK);
    /**
     * The two shared checks are joined with and(), so a kill made with an empty hand against a
     * grounded enemy adds nothing.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using your fists while they're in air", 15, SharedKillChecks.HAS_EMPTY_HAND.and(SharedKillChecks.AIRBORNE_ENEMY_CHECK));
}
