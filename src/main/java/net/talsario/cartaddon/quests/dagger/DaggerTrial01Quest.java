/*
 * First dagger trial, with no prerequisite quest, rewarding Backstab. The player must hold one
 * item that CartItemsHelper.isDagger accepts, then make 15 kills that pass HAS_DAGGER. Completion
 * adds Backstab as a progression unlock.
 */
package net.talsario.cartaddon.quests.dagger;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.dagger.BackstabAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class DaggerTrial01Quest extends Quest 
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Backstab", DaggerTrial01Quest::new).build();

    private static final Predicate<ItemStack> ITEM = itemStack -> CartItemsHelper.isDagger(itemStack);

    private Objective objective01 = new ObtainItemObjective("Obtain a Dagger", 1, ITEM);
    /**
     * addRequirement receives objective01, which is already assigned because instance fields
     * initialize in textual order; swapping these two declarations would pass null.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with Daggers", 15, CartSharedKillChecks.HAS_DAGGER).addRequirement(objective01);
    
    public DaggerTrial01Quest(QuestId type) 
    {
        super(type);

        this.addObjectives(objective01, objective02);
        // The intersection cast makes the bound method reference both an ICompleting and
        // serializable, so it can be stored with the quest.
        this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
    }
    
    /**
     * Looks up the player's ability data capability and adds Backstab; it reports success on every
     * call.
     */
    public boolean giveReward(PlayerEntity player) 
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(BackstabAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }    
}
