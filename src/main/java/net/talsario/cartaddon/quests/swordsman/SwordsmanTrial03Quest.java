/*
 * Defines a quest that unlocks CrescentSlashAbility. The constructor registers two kill
 * objectives, each filtered by its own kill check, and one item objective. The Flash Strike
 * objective requires the Broad Slash one, so those two run in order; the item objective has no
 * requirement. On completion, giveReward adds the ability to the player's ability data as a
 * progression unlock.
 */
package net.talsario.cartaddon.quests.swordsman;

import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.swordsmanextra.BroadSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.CrescentSlashAbility;
import net.talsario.cartaddon.abilities.swordsmanextra.FlashStrikeAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.swordsman.YakkodoriProjectile;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class SwordsmanTrial03Quest extends Quest
{
    /**
     * The builder lists CartQuests.SWORDSMAN_TRIAL_01 as a requirement and creates instances
     * through the constructor reference.
     */
    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Crescent Slash", SwordsmanTrial03Quest::new).addRequirements(CartQuests.SWORDSMAN_TRIAL_01).build();

    /**
     * Accepts a stack only if ItemsHelper treats it as a sword and EnchantmentHelper reports the
     * given enchantment on it at a level above zero, where level 0 means the enchantment is
     * absent.
     */
    private static final Predicate<ItemStack> ITEM_WITH_UNBREAKING =
    		itemStack -> ItemsHelper.isSword(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemStack) > 0;
    		
    /**
     * Because && binds tighter than ||, a kill whose source's func_76346_g() is a
     * YakkodoriProjectile counts by itself. Any other kill must come from an AbilityDamageSource
     * whose ability source equals BroadSlashAbility.INSTANCE.
     */
    private static final KillEntityObjective.ICheckKill BROAD_SLASH_KILL_CHECK =
    		(player, target, source) -> source.func_76346_g() instanceof YakkodoriProjectile 
    									|| source instanceof AbilityDamageSource
    									&& ((AbilityDamageSource) source).getAbilitySource().equals(BroadSlashAbility.INSTANCE);

    private static final KillEntityObjective.ICheckKill FLASH_STRIKE_KILL_CHECK =
    		(player, target, source) ->
    		{
    			IAbilityData props = AbilityDataCapability.get(player);
                // A null result means Flash Strike is not equipped, and then no kill counts even
                // if the damage came from that ability. The instanceof test also guards the cast.
                FlashStrikeAbility ability = props.getEquippedAbility(FlashStrikeAbility.INSTANCE);
                return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(FlashStrikeAbility.INSTANCE);
    		};

	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Broad Slash", 10, BROAD_SLASH_KILL_CHECK);
    private Objective objective02 = new KillEntityObjective("Kill %s enemies using Flash Strike", 30, FLASH_STRIKE_KILL_CHECK).addRequirement(objective01);
    private Objective objective03 = new ObtainItemObjective("Obtain a sword with Unbreaking", 1, ITEM_WITH_UNBREAKING);

    public SwordsmanTrial03Quest(QuestId questId)
    {
        super(questId);
        this.addObjectives(objective01, objective02, objective03);
        this.onCompleteEvent = this::giveReward;
    }

    /**
     * Installed as onCompleteEvent in the constructor, and returns true unconditionally after the
     * unlock.
     */
    public boolean giveReward(PlayerEntity player)
    {
        IAbilityData props = AbilityDataCapability.get(player);
        props.addUnlockedAbility(CrescentSlashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }
}
