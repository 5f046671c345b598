/*
 * Gives the user the vanish effect for a fixed time on a single use, then starts the cooldown at
 * once. It has no continuous state, so the effect runs its full duration. Unlocking needs the
 * modified-human race with the "stealth_black" sub-race, and use needs the matching morph.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.stealthblack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class InvisibleMenaceAbility extends Ability
{
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "invisible_menace",
		ImmutablePair.of("The user vanishes for 10 seconds.", null));
	
	//cooldown and timer
	private static final int VANISH_TIME = 200;
	/**
	 * Both values are in ticks. 200 ticks is the 10 seconds the description names at 20 ticks per
	 * second. The 700-tick cooldown counts from the moment of use, so 500 ticks remain once the
	 * vanish ends.
	 */
	private final static int COOLDOWN = 700;
	
	public static final AbilityCore<InvisibleMenaceAbility> INSTANCE = new AbilityCore.Builder<InvisibleMenaceAbility>("Invisible Menace", AbilityCategory.RACIAL, InvisibleMenaceAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
		CooldownComponent.getTooltip(COOLDOWN, COOLDOWN))
		.setUnlockCheck(InvisibleMenaceAbility::canUnlock)
		.build();
	
	private final RequireMorphComponent requireMorphComponent;
	
	public InvisibleMenaceAbility(AbilityCore<InvisibleMenaceAbility> core)
	{
		super(core);
		
		this.isNew = true;
		
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.STEALTH_BLACK.get());
		
		this.addComponents(this.requireMorphComponent);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{	
		// The client side returns early, so the effect and the cooldown are applied on the server
		// side only.
		if (entity.field_70170_p.field_72995_K)
			return;
		
		// Amplifier 0, with the ambient and visible flags off.
		entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), VANISH_TIME, 0, false, false));
		
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	/**
	 * The race must be modified human and the sub-race exactly "stealth_black"; either mismatch
	 * returns false.
	 */
	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("stealth_black");
	}
}
