/*
 * Runs the Spin Stance trial, gated on CartQuests.SPEAR_04, whose only objective is collecting 3
 * items that match DIAL_CHECK. On completion giveReward removes 3 of that same item and only then
 * unlocks SpinStanceAbility.
 */
package net.talsario.cartaddon.quests.trident;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.trident.SpinStanceAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

@SuppressWarnings("unused")
public class TridentTrial05Quest extends Quest
{
    public TridentTrial05Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        // If the 3 items can't be removed, this returns false before the unlock, so the ability is
        // not granted without the items being taken.
        if (!this.removeQuestItem(player, ModBlocks.FLASH_DIAL.get().func_199767_j(), 3))
            return false;
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(SpinStanceAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Spin Stance", TridentTrial05Quest::new).addRequirements(CartQuests.SPEAR_04).build();
    /**
     * Compares item objects by identity, so a stack matches only when func_77973_b returns the
     * very object that ModBlocks.FLASH_DIAL.get().func_199767_j() returns. The registry lookup
     * runs on each test, not when the field is set.
     */
    private static final Predicate<ItemStack> DIAL_CHECK = (itemStack) -> itemStack.func_77973_b() == ModBlocks.FLASH_DIAL.get().func_199767_j();
    private Objective objective01 = new ObtainItemObjective("Collect %s flash dials", 3, DIAL_CHECK);
}
