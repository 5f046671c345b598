/*
 * Defines a quest that needs 30 kills passing both SharedKillChecks.CRITICAL_KILL_CHECK and
 * CartSharedKillChecks.HAS_BLUNT, plus one blunt item carrying an enchantment. Completion runs
 * giveReward, which unlocks ThunderBaguaAbility. Unlike trials 01, 05 and 06, it removes no items.
 * Neither objective is given a requirement, and the QuestId lists no prerequisite quests.
 */
package net.talsario.cartaddon.quests.bludgeon;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.bludgeon.ThunderBaguaAbility;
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
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class BludgeonTrial02Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Thunder Bagua", BludgeonTrial02Quest::new).build();

    /**
     * The two checks are joined with and, so a critical kill without a blunt item does not count,
     * and neither does a blunt kill that is not critical.
     */
    private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using a Mace", 30, SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_BLUNT));
    /**
     * The field is static, so it is initialized when the class loads, before any instance
     * initializer such as objective02 reads it. The blunt test runs first and short-circuits. The
     * item then needs EnchantmentHelper.func_77506_a to return at least 1 for
     * Enchantments.field_185302_k, so a level of 1 passes and so does 3.
     */
    private static final Predicate<ItemStack> ITEM_WITH_SHARPNESS = itemStack -> ItemsHelper.isBlunt(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemStack) >= 1;
    private Objective objective02 = new ObtainItemObjective("Obtain a Mace with Sharpness", 1, ITEM_WITH_SHARPNESS);

    public BludgeonTrial02Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        // Same intersection cast as the other trials, giving a serializable ICompleting bound to
        // this instance.
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(ThunderBaguaAbility.INSTANCE, AbilityUnlock.PROGRESSION);

        return true;
    }
}
