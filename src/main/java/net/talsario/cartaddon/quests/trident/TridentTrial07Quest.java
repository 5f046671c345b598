/*
 * Runs the Absolute Pierce trial, also gated on CartQuests.SPEAR_05, with three objectives that
 * require nothing of each other. They are 50 kills passing INTERNAL_DESTRUCTION_CHECK, 60 Wide
 * Slash kills with Wide Slash equipped, and 50 critical-hit kills with a spear. Unlike the other
 * trials here, giveReward hands the player an item in addition to unlocking AbsolutePierceAbility.
 */
package net.talsario.cartaddon.quests.trident;

import java.io.Serializable;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.trident.AbsolutePierceAbility;
import net.talsario.cartaddon.abilities.trident.WideSlashAbility;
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

@SuppressWarnings("unused")
public class TridentTrial07Quest extends Quest
{
    public TridentTrial07Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01, objective02, objective03);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }
    /**
     * The ability is unlocked before the item is built, and no item is taken from the player. The
     * method returns true in every case.
     */
    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(AbsolutePierceAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        // Builds a fresh stack of Items.field_151134_bR on every call, so repeated completions
        // each produce their own stack.
        ItemStack enchantedBook = new ItemStack(Items.field_151134_bR);
        // Attaches Enchantments.field_203193_C at level 1 to that stack through
        // EnchantedBookItem.func_92115_a, before the stack leaves this method.
        EnchantedBookItem.func_92115_a(enchantedBook, new EnchantmentData(Enchantments.field_203193_C, 1));
        // The finished stack is passed to player.func_191521_c, the last step before returning.
        player.func_191521_c(enchantedBook);
        return true;
    }
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Absolute Pierce", TridentTrial07Quest::new).addRequirements(CartQuests.SPEAR_05).build();
    /**
     * Accepts a kill only while WideSlashAbility is equipped and the damage comes from an
     * AbilityDamageSource naming WideSlashAbility.INSTANCE. This repeats TridentTrial02Quest's
     * rule as a private copy, so each check has to be changed on its own.
     */
    private static final KillEntityObjective.ICheckKill WIDE_SLASH_CHECK =
            (player, target, source) -> {
                IAbilityData props = AbilityDataCapability.get(player);
                WideSlashAbility wideSlash = props.getEquippedAbility(WideSlashAbility.INSTANCE);
                return wideSlash != null && source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(WideSlashAbility.INSTANCE);
            };
    private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Wide Slash", 60, WIDE_SLASH_CHECK);
    /**
     * Needs 50 kills that pass both CRITICAL_KILL_CHECK and HAS_SPEAR, twice the 25 asked for by
     * the matching objective in TridentTrial02Quest.
     */
    private Objective objective03 = new KillEntityObjective("Kill %s enemies using critical hits", 50, SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_SPEAR));
}
