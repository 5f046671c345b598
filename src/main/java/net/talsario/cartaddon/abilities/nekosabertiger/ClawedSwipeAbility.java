/*
 * Defines a claw punch for the saber tiger morphs: the punch counts only while the ability's
 * continuous state is running and the main hand is empty, deals 30 damage, and on each hit bleeds
 * the target and plays a strike sound at its position. The morph requirement is a component added
 * in the constructor, and the static builder at the end ties the constructor, description text and
 * tooltips into the registered core.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ClawedSwipeAbility extends PunchAbility2 {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "clawed_swipe", 
			ImmutablePair.of("Hits using the user's sharp claws.", null));
	
	private static final float COOLDOWN = 3 * 60;
	
	public ClawedSwipeAbility(AbilityCore<ClawedSwipeAbility> core) {
		super(core);
		// The morph component is a field initializer, which Java runs right after super(core)
		// returns and before this line, so it is already built when it is registered here.
		this.addComponents(this.requireMorphComponent);
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		// Bleeding lasts 3 * 20 = 60 ticks at amplifier 0, the lowest level.
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 3 * 20, 0));
		// A null player means no listener is excluded, so the user hears the sound too; it plays
		// at the target's block position with volume 2 and pitch 1.
		entity.field_70170_p.func_184133_a((PlayerEntity) null, target.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		return true;
	}
	
	@Override
	public Predicate<LivingEntity> canActivate() {
		// Only usable while active and with an empty main hand
		return (entity) -> 
					this.continuousComponent.isContinuous() && 
					entity.func_184614_ca().func_190926_b();
	}
	
	@Override
	public int getUseLimit() {
		return 1;
	}
	
	@Override
	public boolean isParallel() {
		return true;
	}

	@Override
	public float getPunchDamage() {
		return 30;
	}

	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}
	
	/**
	 * Must stay below DESCRIPTION, since static fields initialize in text order and the builder
	 * reads it; the cooldown tooltip uses the same 180 that getPunchCooldown returns.
	 */
	public static final AbilityCore<ClawedSwipeAbility> INSTANCE = new AbilityCore.Builder<ClawedSwipeAbility>("Clawed Swipe", AbilityCategory.DEVIL_FRUITS, ClawedSwipeAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip(),
					ChangeStatsComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.build();
	
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SABER_TIGER_HEAVY.get(), CartMorphs.SABER_TIGER_WALK.get());
}
