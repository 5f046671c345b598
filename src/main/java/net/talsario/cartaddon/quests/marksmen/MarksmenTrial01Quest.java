/*
 * Defines a quest where the player obtains one sniper and collects 32 bullets, and finishing it
 * unlocks Piercing Bullet. The QuestId builder makes instances through the constructor. The
 * constructor registers both objectives and installs giveReward as the completion callback. The
 * bullet objective lists the sniper objective as its requirement through addRequirement.
 */
package net.talsario.cartaddon.quests.marksmen;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.marksmen.PiercingBulletAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class MarksmenTrial01Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Piercing Bullet", MarksmenTrial01Quest::new).build();

    /**
     * Counts any stack that CartItemsHelper.isSniper accepts, so sniper variants are not singled
     * out.
     */
    private static final Predicate<ItemStack> ITEM_IS_SNIPER = itemStack -> CartItemsHelper.isSniper(itemStack);

    private Objective objective01 = new ObtainItemObjective("Obtain a sniper", 1, ITEM_IS_SNIPER);
    /**
     * The supplier looks up ModItems.BULLET only when the objective calls it.
     */
    private Objective objective02 = new ObtainItemObjective("Collect %s bullets", 32, () -> ModItems.BULLET.get()).addRequirement(objective01);

    public MarksmenTrial01Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        // The intersection cast makes the method reference implement Serializable as well as
        // ICompleting.
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        // The 32 bullets must be taken first, and a false from removeQuestItem returns false
        // without unlocking anything.
        if(!this.removeQuestItem(player, ModItems.BULLET.get(), 32)) return false;

        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(PiercingBulletAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
