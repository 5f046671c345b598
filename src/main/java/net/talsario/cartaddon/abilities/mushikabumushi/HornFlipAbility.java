/*
 * Implements a bare-handed punch whose landed hit launches the target straight up, sets off an
 * explosion at the target and blocks the target's TEKKAI_LIKE-pool abilities. The same hit also
 * damages and dizzies other entities near the user. The PunchAbility2 overrides supply activation,
 * cooldown and damage, and onHitEffect adds the extra effects. Morph and brawler checks gate use.
 */
package net.talsario.cartaddon.abilities.mushikabumushi;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HornFlipAbility extends PunchAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "horn_flip",
			ImmutablePair.of("The user flips their target over with explosive force breaking guards.", null));

	private static final int COOLDOWN = 280;
	private static final int RANGE = 2;
	private static final int DAMAGE = 30;
	
	public static final AbilityCore<HornFlipAbility> INSTANCE = new AbilityCore.Builder<HornFlipAbility>(
			"Horn Flip", 
			AbilityCategory.DEVIL_FRUITS,
			HornFlipAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					new AbilityDescriptionLine.IDescriptionLine[] { 
							AbilityDescriptionLine.NEW_LINE,
							DealDamageComponent.getTooltip(DAMAGE),
							CooldownComponent.getTooltip(COOLDOWN),
							RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
							})
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(new SourceType[] { SourceType.FIST })
			.build();
    
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this,
				CartMorphs.KABUTOMUSHI_HORN.get(),
				CartMorphs.KABUTOMUSHI_FLY.get());
	
	/**
	 * Besides the components, the brawler check from AbilityHelper must pass before the ability
	 * can be used.
	 */
	public HornFlipAbility(AbilityCore<HornFlipAbility> core) {
		super(core);
		this.addComponents(requireMorphComponent, rangeComponent, dealDamageComponent);
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
	}
   
	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		// Bystanders are collected around the user, not the target, within a radius of 2.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		
		// Removing the user here and the primary target below leaves only bystanders for the area
		// damage, so the main target is not hurt a second time by this loop.
		targets.remove(entity);
		
		// ran lies in 1 to 100, and ran < 25 holds for 24 of those values. That is a 24% chance to
		// zero the target's velocity and block its movement for 12 ticks.
		int ran = ((int) (Math.random()*100)+1);
		if(ran < 25) {
			AbilityHelper.setDeltaMovement(target, 0 ,0 ,0);
			target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 12, 0, false, false));
		}
		
		targets.remove(target);
		// Bystanders are hurt with the source returned by ignore() on the component's damage
		// source, not with the punch's own source.
		ModDamageSource newSource = ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).ignore();
		for(LivingEntity aoeTarget : targets) {
			// Only bystanders that hurtTarget reports as actually damaged get 60 ticks of
			// dizziness.
			if(this.dealDamageComponent.hurtTarget(entity, aoeTarget, DAMAGE, newSource)) {
			aoeTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
			}
		}
		// The launch sets the target's velocity to a straight-up 2.5 per tick, regardless of the
		// random branch above.
		Vector3d launchVec = new Vector3d(0,2.5D,0);
		AbilityHelper.setDeltaMovement(target, launchVec);
		// The explosion is credited to the user, centred on the target's position, with size equal
		// to RANGE.
		AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), RANGE);
		// For 100 ticks the target cannot use abilities whose pool component contains TEKKAI_LIKE.
		// The predicate checks hasComponent first, so abilities with no pool component are
		// untouched.
		AbilityHelper.disableAbilities(target, 100, 
			ability -> ability.hasComponent(ModAbilityKeys.POOL) && ability.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
		return true;
	}

	@Override
	public boolean isParallel() {
		return true;
	}

    /**
     * A punch counts only while the inherited continuity is running and the entity's main-hand
     * stack is empty.
     */
    @Override
    public Predicate<LivingEntity> canActivate() {
        return e-> this.continuousComponent.isContinuous() && e.func_184614_ca().func_190926_b();
     }

	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}

	@Override
	public float getPunchDamage() {
		return 30.0F;
	}

	@Override
	public int getUseLimit() {
		return 1;
	}

}
