/*
 * Defines a quest, with MARKSMEN_03 and MARKSMEN_04 listed as requirements, that has two
 * objectives: a timed kill objective and obtaining a sniper carrying the field_185309_u
 * enchantment. Completion unlocks Capturing Bullet and the Sharpshooter passive. The constructor
 * registers both objectives and installs giveReward as a serializable callback. No items are
 * removed, so the reward always succeeds once completion fires.
 */
package net.talsario.cartaddon.quests.marksmen;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.marksmen.CapturingBulletAbility;
import net.talsario.cartaddon.abilities.marksmen.SharpshooterPassiveAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class MarksmenTrial05Quest extends Quest
{
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Capturing Bullet & Sharpshooter", MarksmenTrial05Quest::new).addRequirements(CartQuests.MARKSMEN_03, CartQuests.MARKSMEN_04).build();

    public MarksmenTrial05Quest(QuestId id)
    {
        super(id);
        this.addObjectives(this.objective01, this.objective02);
        this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
    }

    /**
     * Both abilities are unlocked with AbilityUnlock.PROGRESSION, and the method always returns
     * true because there is no item cost.
     */
    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(CapturingBulletAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        props.addUnlockedAbility(SharpshooterPassiveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    /**
     * Passes 3 and 12 with the shared HAS_BOW check, not the sniper predicate used elsewhere in
     * these quests.
     */
    private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds", 3, 12, SharedKillChecks.HAS_BOW);
    /**
     * ITEM_WITH_POWER is declared below, but it is static and is set at class load before any
     * instance builds this objective.
     */
    private Objective objective02 = new ObtainItemObjective("Obtain a sniper with power", 1, ITEM_WITH_POWER);

    /**
     * Both tests must pass: a stack that is not a sniper fails even when enchanted, and any level
     * of 1 or more meets the enchantment test.
     */
    private static final Predicate<ItemStack> ITEM_WITH_POWER = itemStack -> CartItemsHelper.isSniper(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, itemStack) >= 1;
}
