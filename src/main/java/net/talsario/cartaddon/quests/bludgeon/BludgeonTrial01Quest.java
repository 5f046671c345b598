/*
 * Defines a quest with three objectives: obtain one item that passes ItemsHelper.isBlunt, collect
 * 9 of Items.field_151069_bo, and get 10 kills that pass CartSharedKillChecks.HAS_BLUNT. The
 * constructor registers the objectives and sets giveReward as the completion callback. That
 * callback takes the 9 collected items back and only then unlocks StrikingSwingAbility as a
 * progression unlock. The QuestId lists no prerequisite quests.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.bludgeon.StrikingSwingAbility;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class BludgeonTrial01Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Striking Swing", BludgeonTrial01Quest::new).build();
    private static final Predicate<ItemStack> ITEM = itemStack -> ItemsHelper.isBlunt(itemStack);

    private Objective objective01 = new ObtainItemObjective("Obtain a Mace", 1, ITEM);
    /**
     * objective02 and objective03 both receive objective01 through addRequirement, while
     * objective01 has none.
     */
    private Objective objective02 = new ObtainItemObjective("Collect %s glass bottles", 9, () -> Items.field_151069_bo).addRequirement(objective01);
    private Objective objective03 = new KillEntityObjective("Kill %s enemies with a Mace", 10, CartSharedKillChecks.HAS_BLUNT).addRequirement(objective01);
    /**
     * Field initializers run after super(id) returns and before the rest of this body, so the
     * three objectives already exist when addObjectives is called.
     */
    public BludgeonTrial01Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02, this.objective03);

        // The intersection cast makes the bound method reference implement Serializable as well as
        // ICompleting.
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        // The count 9 matches objective02. If removeQuestItem returns false, the method returns
        // false before touching ability data, so no ability is unlocked.
        if (!this.removeQuestItem(player, Items.field_151069_bo, 9)) return false;

        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(StrikingSwingAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
