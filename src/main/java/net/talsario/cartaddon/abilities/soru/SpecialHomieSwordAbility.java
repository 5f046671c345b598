/*
 * Turns souls into a sword: on use it needs at least five souls from SoulHelper, and for a player
 * it takes five and puts a new SPECIAL_HOMIE_SWORD stack into the inventory slot indexed by
 * field_70461_c, then starts the cooldown. Too few souls gives the warning, and the use returns
 * before any cooldown. When the continuous component ends, the same cooldown starts, and
 * createItemStack hands the ItemAbility2 base the same sword item.
 */
package net.talsario.cartaddon.abilities.soru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class SpecialHomieSwordAbility extends ItemAbility2 {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "special_homie_sword", ImmutablePair.of("The user infuses their sword with souls to create a living Homie Sword.", null));
	
	/**
	 * Passed unchanged to both startCooldown calls and to the cooldown tooltip, so the shown value
	 * and the applied cooldown stay equal.
	 */
	private static final float COOLDOWN = 1000F;
	
	public SpecialHomieSwordAbility(AbilityCore<SpecialHomieSwordAbility> core)
	{
		super(core);
		
		super.isNew = true;
		
		super.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
		
		// Ending continuity also starts the full COOLDOWN, not only a use.
		super.continuousComponent.addEndEvent(100, this::endContinuityEvent);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{	if (SoulHelper.getAvailableSouls(entity) < 5)
			{ entity.func_145747_a(SoulHelper.NOT_ENOUGH_SOULS_WARN, Util.field_240973_b_);
			return; }
		
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity;
				SoulHelper.removeSouls(entity, 5);
				ItemStack newSword = new ItemStack(CartWeapons.SPECIAL_HOMIE_SWORD.get());
				// The new sword overwrites whatever stack sits in that slot; the old stack is not
				// moved elsewhere.
				int slot = player.field_71071_by.field_70461_c;
				player.field_71071_by.field_70462_a.set(slot, newSword);
			}
		
		super.cooldownComponent.startCooldown(entity, SpecialHomieSwordAbility.COOLDOWN);
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		super.cooldownComponent.startCooldown(entity, SpecialHomieSwordAbility.COOLDOWN);
	}
	
	public ItemStack createItemStack(LivingEntity entity)
	{	return new ItemStack(CartWeapons.SPECIAL_HOMIE_SWORD.get());
	}

	/**
	 * Built after DESCRIPTION and COOLDOWN are set, so the builder reads both initialised values.
	 */
	public static final AbilityCore<SpecialHomieSwordAbility> INSTANCE = new AbilityCore.Builder<SpecialHomieSwordAbility>(
			"Special Homie Sword", 
			AbilityCategory.DEVIL_FRUITS, 
			SpecialHomieSwordAbility::new)
			.addDescriptionLine(SpecialHomieSwordAbility.DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
}
