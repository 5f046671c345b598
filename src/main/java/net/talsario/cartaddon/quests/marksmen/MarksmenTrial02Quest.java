/*
 * Defines a quest where the player collects 32 gunpowder and 32 iron ingots, and completion
 * unlocks the Steady Shots and Light Footed passives. The constructor adds both objectives, which
 * do not list each other as requirements. It then sets giveReward as the completion callback,
 * which takes the items and grants both abilities.
 */
package net.talsario.cartaddon.quests.marksmen;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.marksmen.LightFootedPassiveAbility;
import net.talsario.cartaddon.abilities.marksmen.SteadyShotsPassiveAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class MarksmenTrial02Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Steady Shots & Light Footed", MarksmenTrial02Quest::new).build();

    /**
     * Each item is given through a supplier, so the vanilla item field is read when the objective
     * asks for it.
     */
    private Objective objective01 = new ObtainItemObjective("Collect %s gunpowder", 32, () -> Items.field_151016_H);
    private Objective objective02 = new ObtainItemObjective("Collect %s iron ingots", 32, () -> Items.field_151042_j);

    public MarksmenTrial02Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        // The cast to ICompleting & Serializable makes the method reference serializable.
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        // Gunpowder is removed before iron, and a false from either step returns false before any
        // ability is added. If the iron step fails, the gunpowder step has already run.
        if(!this.removeQuestItem(player, Items.field_151016_H, 32)) return false;
        if(!this.removeQuestItem(player, Items.field_151042_j, 32)) return false;

        IAbilityData props = AbilityDataCapability.get(player);
        // Both passives are unlocked together with AbilityUnlock.PROGRESSION, and only after both
        // removals returned true.
        props.addUnlockedAbility(SteadyShotsPassiveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        props.addUnlockedAbility(LightFootedPassiveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
