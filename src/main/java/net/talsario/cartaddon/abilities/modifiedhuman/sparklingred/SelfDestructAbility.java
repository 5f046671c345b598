/*
 * Implements a charged self-explosion for users in the sparkling red morph. A use toggles
 * charging, which lasts up to 1200 ticks. While the charge runs and the suit stays active, the
 * tick handler shows particles, plays a sound and raises the explosion's damage and range. When
 * the charge ends, an explosion is built from those grown values, which also hurts the user and
 * breaks blocks. A cooldown scaled by how full the charge got then starts, and damage and range
 * drop back to their base so the next charge starts fresh.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.sparklingred;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SelfDestructAbility extends Ability {

	/**
	 * Registers the one-line tooltip under the cartaddon and self_destruct keys.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "self_destruct",
			new Pair[] { ImmutablePair.of("The user charges and upon release, creates a devastating explosion.", null) });
	
	/**
	 * Base damage, raised during a charge and read when the explosion is built; endChargeEvent
	 * puts it back to 60.
	 */
	private int explosiveDamage = 60;
	private int maxExplosiveDamage = 120;
	/**
	 * Explosion size passed to newExplosion, also raised during a charge and reset to 6
	 * afterwards.
	 */
	private int explosiveRange = 6;
	/**
	 * Cooldown bounds in ticks: 400 is the floor, and a full charge gives 400 + 2000 = 2400.
	 */
	private static final int SD_MIN_COOLDOWN = 400;
	private static final int SD_MAX_COOLDOWN = 2400;

	/**
	 * The advanced tooltip's 60 to 120 damage matches the base plus the most a 1200-tick charge
	 * can add.
	 */
	public static final AbilityCore<SelfDestructAbility> INSTANCE = new AbilityCore.Builder<SelfDestructAbility>("Self Destruct", AbilityCategory.RACIAL,
			SelfDestructAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
							DealDamageComponent.getTooltip(60, 120),
							ChargeComponent.getTooltip(0, 1200),
							CooldownComponent.getTooltip(SD_MIN_COOLDOWN, SD_MAX_COOLDOWN))
					.setSourceHakiNature(SourceHakiNature.HARDENING)
					.setSourceElement(SourceElement.SHOCKWAVE)
					.setSourceType(SourceType.FIST)
					.setSourceElement(SourceElement.EXPLOSION)
					.setUnlockCheck(SelfDestructAbility::canUnlock)
					.build();
	
	/**
	 * The charge component's tick and end hooks carry the growth and the detonation.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addTickEvent(this::onChargeTick)
			.addEndEvent(this::endChargeEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SPARKLING_RED.get());	
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

	public SelfDestructAbility(AbilityCore<SelfDestructAbility> core) {
		super(core);
		
		this.isNew = true;
		
		this.addComponents(
			this.requireMorphComponent,
			this.poolComponent,
			this.hitTrackerComponent,
			this.rangeComponent,
			this.chargeComponent,			
			this.dealDamageComponent);
		
		this.addUseEvent(this::useEvent);
	}
	
    /**
     * The first use starts a 1200-tick charge, and a use during a charge stops it early.
     */
    private void useEvent(LivingEntity entity, IAbility iability){
        if(!this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(entity, 1200);
        } else
            this.chargeComponent.stopCharging(entity);
    }

	private void onChargeTick(LivingEntity entity, IAbility ability){
	    // Taking off the suit cancels the charge before any growth happens on that tick.
	    if (!ModifiedHumanHelper.hasSuitActive(entity)) {
	        this.chargeComponent.stopCharging(entity);
	        return;
	    }
	    	    	    	
		WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.SELF_DESTRUCT.get(), entity,
				(double) entity.func_226277_ct_(),
				(double) entity.func_226278_cu_(),
				(double) entity.func_226281_cx_());
		
		// The sound plays on charge times that are multiples of 40.
		if (this.chargeComponent.getChargeTime() % 40 == 0)
            entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), SoundEvents.field_187904_gd, SoundCategory.PLAYERS, 2.0F, 1.0F);
		
		// Damage and range grow the longer the charge lasts
		if (this.chargeComponent.getChargeTime() % 20 == 0)
			this.explosiveDamage++;
		if (this.chargeComponent.getChargeTime() % 40 == 0)
			this.explosiveRange++;
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability) {		
		ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p,
				(double) entity.func_226277_ct_(),
				(double) entity.func_226278_cu_(),
				(double) entity.func_226281_cx_(),
				explosiveRange);
		
		explosion.setStaticDamage(explosiveDamage);
		explosion.setExplosionSound(true);
		explosion.setDamageEntities(true);
		// The explosion also damages the user.
		explosion.setDamageOwner(true);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(true);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
				
		// The cooldown grows with charge fill: a percentage of 0.5 gives 400 + 1000 = 1400 ticks,
		// and 1.0 gives 2400.
		this.cooldownComponent.startCooldown(entity, SD_MIN_COOLDOWN + (float) 2000 * this.chargeComponent.getChargePercentage());
				
		// The reset keeps one charge's growth from carrying into the next.
		this.explosiveDamage = 60;
		this.explosiveRange = 6;
	}
	
	/**
	 * Unlocks only for the modified human race with the sparkling_red sub-race. The sub-race is
	 * compared only when the race already matches.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("sparkling_red");
	}
}
