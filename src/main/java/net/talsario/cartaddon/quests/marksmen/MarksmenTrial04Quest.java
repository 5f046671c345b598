/*
 * Defines a quest, with MARKSMEN_01 and MARKSMEN_02 listed as requirements, where the player kills
 * 15 enemies while holding a sniper and while func_233570_aj_ is false. Completion unlocks
 * Explosive Round with no item cost. The constructor adds the single kill objective and installs
 * giveReward as the serializable completion callback.
 */
package net.talsario.cartaddon.quests.marksmen;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.marksmen.ExplosiveRoundAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class MarksmenTrial04Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Explosive Round", MarksmenTrial04Quest::new).addRequirements(CartQuests.MARKSMEN_01, CartQuests.MARKSMEN_02).build();

    public MarksmenTrial04Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    /**
     * Nothing is removed from the player, so this always returns true after adding the ability.
     */
    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(ExplosiveRoundAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    /**
     * JUMPSHOT_CHECK is declared below, but as a static field it is initialised at class load,
     * before this instance initializer runs.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with jump shots", 15, JUMPSHOT_CHECK);
    private static final KillEntityObjective.ICheckKill JUMPSHOT_CHECK = (player, target, dmgSource) -> 
    {
        ItemStack heldItem = player.func_184614_ca();
        // The target and the damage source are ignored. A kill counts when the func_184614_ca
        // stack passes isSniper and func_233570_aj_ returns false.
        return CartItemsHelper.isSniper(heldItem) && !player.func_233570_aj_();
    };
}
