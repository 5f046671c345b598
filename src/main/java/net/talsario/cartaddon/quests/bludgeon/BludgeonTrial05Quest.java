/*
 * Defines a trial whose QuestId names only BLUDGEON_TRIAL_03, not trial 04, which unlocks
 * KundaliDragonSwarmAbility, even though objective03 counts kills from that ability. Its
 * objectives are one ModItems.BOTTLE_OF_RUM, 25 kills passing CartSharedKillChecks.HAS_BLUNT, and
 * 5 kills passing the swarm check. No objective is given a requirement. Completion takes the rum
 * back and only then unlocks VajraArrowAbility.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.bludgeon.KundaliDragonSwarmAbility;
import net.talsario.cartaddon.abilities.bludgeon.VajraArrowAbility;
import net.talsario.cartaddon.entities.projectiles.bludgeon.KundaliDragonSwarmProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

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

public class BludgeonTrial05Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Vajra Arrow", BludgeonTrial05Quest::new).addRequirements(CartQuests.BLUDGEON_TRIAL_03).build();
    /**
     * Either path counts: the entity returned by func_76364_f is a swarm projectile, or the source
     * is ability damage from the swarm ability itself.
     */
    private static final KillEntityObjective.ICheckKill KUNDALI_DRAGON_SWARM_CHECK = (player, target, source) -> source.func_76364_f() instanceof KundaliDragonSwarmProjectile 
            || (source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(KundaliDragonSwarmAbility.INSTANCE));

    /**
     * The lambda defers ModItems.BOTTLE_OF_RUM.get() until the objective invokes the supplier,
     * rather than calling it while this field is initialized.
     */
    private Objective objective01 = new ObtainItemObjective("Collect %s rum", 1, () -> ModItems.BOTTLE_OF_RUM.get());
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with a Mace", 25, CartSharedKillChecks.HAS_BLUNT);
    /**
     * A kill whose func_76364_f() is a KundaliDragonSwarmProjectile counts through the first
     * branch even when the source is not an AbilityDamageSource. Direct swarm ability damage
     * counts through the second branch.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Kundali Dragon Storm", 5, KUNDALI_DRAGON_SWARM_CHECK);

    public BludgeonTrial05Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02, this.objective03);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        // The count 1 matches objective01. If removeQuestItem returns false, the method returns
        // false and VajraArrowAbility is not unlocked.
        if (!this.removeQuestItem(player, ModItems.BOTTLE_OF_RUM.get(), 1)) return false; 
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(VajraArrowAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
