/*
 * Defines the trial that its QuestId gates behind BLUDGEON_TRIAL_04 and BLUDGEON_TRIAL_05; trial
 * 05 unlocks the VajraArrowAbility that objective03 relies on. The trial asks for 20 of
 * Items.field_151042_j, 40 kills passing CartSharedKillChecks.HAS_BLUNT, and 5 kills passing
 * VAJRA_CHECK. Completion removes the 20 items and, only when that succeeds, unlocks
 * ConquerorOfThreeWorldsRagnarakuAbility.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.bludgeon.ConquerorOfThreeWorldsRagnarakuAbility;
import net.talsario.cartaddon.abilities.bludgeon.VajraArrowAbility;
import net.talsario.cartaddon.entities.projectiles.bludgeon.VajraArrowProjectile;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class BludgeonTrial06Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Conqueror of Three Worlds Ragnaraku", BludgeonTrial06Quest::new)
            .addRequirements(CartQuests.BLUDGEON_TRIAL_04, CartQuests.BLUDGEON_TRIAL_05).build();
    /**
     * Same two-path rule as trial 05: the entity from func_76364_f is a Vajra Arrow projectile, or
     * the source is ability damage from the Vajra Arrow ability.
     */
    private static final KillEntityObjective.ICheckKill VAJRA_CHECK = (player, target, source) -> source.func_76364_f() instanceof VajraArrowProjectile 
            || (source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(VajraArrowAbility.INSTANCE));

    /**
     * giveReward removes this same item with the same count of 20. Changing one number without the
     * other makes the collected and removed amounts differ.
     */
    private Objective objective01 = new ObtainItemObjective("Collect %s iron ingots", 20, () -> Items.field_151042_j);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with a Mace", 40, CartSharedKillChecks.HAS_BLUNT);
    /**
     * Kills made by the arrow projectile and kills credited directly to VajraArrowAbility both
     * count toward the 5.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using Vajra Arrow", 5, VAJRA_CHECK);

    public BludgeonTrial06Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02, this.objective03);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        // A false result from removeQuestItem returns false at once, before the ability data is
        // fetched, so no unlock happens.
        if (!this.removeQuestItem(player, Items.field_151042_j, 20)) return false; 
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
