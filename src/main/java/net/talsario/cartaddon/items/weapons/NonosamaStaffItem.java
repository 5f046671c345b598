/*
 * A spear item with a switchable trident mode, kept as a boolean in the stack's tag under
 * TRIDENT_MODE. Using the item while crouching flips that flag for eligible players. Hits made
 * while the flag is set add bleeding, and fire for some attackers. isTridentMode is also read by
 * BluntCheckMixin, which counts the staff as blunt only while the flag is off.
 */
package net.talsario.cartaddon.items.weapons;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.goroextra.GloamPaddlingPassive;
import net.talsario.cartaddon.init.CartAbilities;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSpearItem;

public class NonosamaStaffItem extends ModSpearItem
{
	public static final String TRIDENT_MODE = "TridentMode";
	
	public NonosamaStaffItem()
	{
		super(6, 2.4f, 1000);
	}
	
	/**
	 * A stack with no tag counts as not in trident mode, so a new staff starts in the default mode
	 * without needing a tag.
	 */
	public static boolean isTridentMode(ItemStack stack)
	{
		return stack.func_77942_o() && stack.func_77978_p().func_74767_n(TRIDENT_MODE);
	}

	/**
	 * Creates the stack's tag if it is missing before writing the flag.
	 */
	public static void setTridentMode(ItemStack stack, boolean value)
	{
		stack.func_196082_o().func_74757_a(TRIDENT_MODE, value);
	}
	
	@Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        // Use without crouching passes, leaving the normal spear behaviour to run.
        if(!player.func_213453_ef())
        {
        	return ActionResult.func_226251_d_(stack);
        }
        // The toggle needs either the unlocked GloamPaddlingPassive ability or the GORU_GORU_NO_MI
        // fruit; a player with neither passes.
        if (!AbilityDataCapability.get(player).hasUnlockedAbility(GloamPaddlingPassive.INSTANCE) && !DevilFruitCapability.get(player).hasDevilFruit(CartAbilities.GORU_GORU_NO_MI))
        {
        	return ActionResult.func_226251_d_(stack);
        }
        // The flag is flipped only on the server, so each use changes it once rather than once on
        // each side.
        if(!world.field_72995_K)
        {
        	setTridentMode(stack, !isTridentMode(stack));
        }
        // The 60-tick cooldown is set on both sides, so the mode can change at most once every 3
        // seconds.
        player.func_184811_cZ().func_185145_a(this, 60);
        return new ActionResult<>(ActionResultType.SUCCESS, stack);
    }
	
	@Override
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		// Outside trident mode the hit adds nothing; true is returned either way.
		if (isTridentMode(stack))
		{
			// Fire needs the passive itself; a player who has only the fruit gets bleeding without
			// fire.
			if (AbilityDataCapability.get(attacker).hasUnlockedAbility(GloamPaddlingPassive.INSTANCE))
			{
				AbilityHelper.setSecondsOnFireBy(target, 4, attacker);
			}
			// Bleeding lasts 100 ticks (5 seconds) at amplifier 1, the second level.
			target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 1));
		}
		return true;
	}
}
