/*
 * Gives the electric_shock_blue sub-race of modified humans a two-mode area attack that needs the
 * ELECTRIC_SHOCK_BLUE morph. onUseEvent picks the mode. When entity.func_213453_ef() is false it
 * starts a hold of HOLD_TIME through continuousComponent, whose tick event hurts everything within
 * RANGE for DAMAGE whenever damageInterval allows. When it is true, the same area is hit once for
 * DAMAGE2 and the cooldown starts at once. Both modes stack Effects.field_76421_d on each target,
 * and using the ability again during the hold stops it, letting the end event start the cooldown.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ElectricalAtmosphereAbility extends Ability
{
        
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "electrical_atmosphere", 
    		ImmutablePair.of("The user turns the air near them into plasma, that does damage and slows nearby enemies. "
    				+ "(SHIFT USE releases all the energy at once)", null));
    
    /**
     * Length handed to triggerContinuity for the hold mode; the same value is shown in the
     * advanced tooltip.
     */
    private static final int HOLD_TIME = 120;
    private static final float COOLDOWN = 300;
    private static final float DAMAGE = 8F;
    /**
     * Per-target damage of the single burst; the tooltip only advertises DAMAGE, so changing this
     * does not change the displayed numbers.
     */
    private static final float DAMAGE2 = 45F;
    private static final float RANGE = 6;
    /**
     * Per-instance pacing of the hold-mode damage pulses; it is restarted at zero in the start
     * event so every hold begins its own count instead of continuing the previous one.
     */
    private final Interval damageInterval = new Interval(20);
    
	/**
	 * Shared core that builds new instances through the constructor; the unlock check limits who
	 * can gain the ability to canUnlock's race and sub-race test.
	 */
	public static final AbilityCore<ElectricalAtmosphereAbility> INSTANCE = new AbilityCore.Builder<ElectricalAtmosphereAbility>("Electrical Atmosphere", AbilityCategory.RACIAL, ElectricalAtmosphereAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(DAMAGE),
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHTNING)
			.setUnlockCheck(ElectricalAtmosphereAbility::canUnlock)
			.build();
    
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final PoolComponent poolComponent;
    private final RequireMorphComponent requireMorphComponent;

    /**
     * Wires the components; the continuous component's start, tick and end events all run at
     * priority 100 and drive the hold mode, while onUseEvent handles the toggle and the burst.
     */
    public ElectricalAtmosphereAbility(AbilityCore<ElectricalAtmosphereAbility> core) 
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this)
        		.addStartEvent(100, this::onStartContinuousEvent)
        		.addTickEvent(100, this::onTickContinuousEvent)
        		.addEndEvent(100, this::onEndContinuousEvent);
        this.animationComponent = new AnimationComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        // Places the ability in the GRAB_ABILITY pool so the library can treat it together with
        // the other abilities in that pool.
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ELECTRIC_SHOCK_BLUE.get());
        this.isNew = true;
        
        this.addComponents(
                poolComponent,
                continuousComponent,
                dealDamageComponent,
                rangeComponent,
                animationComponent,
				requireMorphComponent);
        
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) 
    {
    	// Acts as a toggle: a use while not continuous starts one of the two modes, and a use
    	// during the hold ends it early.
    	if(!this.continuousComponent.isContinuous())
    	{
    		// False starts the sustained hold; true takes the one-shot burst branch below.
    		if(!entity.func_213453_ef()) 
    		{
        		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    		}
    		else 
    		{
                // The burst reuses the hold's targeting and damage source so both modes hit the
                // same RANGE area with the same element and haki nature.
                List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
                AbilityDamageSource source = this.dealDamageComponent.getDamageSource(entity);
            	
                for(LivingEntity target : list) 
                {
                	this.dealDamageComponent.hurtTarget(entity, target, DAMAGE2, source);
                	// Stacks on an existing effect instead of replacing it: a target holding it
                	// with duration 25 and amp 0 is given duration 55 and amp 1; a target without
                	// it gets a fresh 40-tick level-0 instance.
                	if (target.func_70644_a(Effects.field_76421_d)) 
                	{
                		int amp = target.func_70660_b(Effects.field_76421_d).func_76458_c();
                		int duration = target.func_70660_b(Effects.field_76421_d).func_76459_b();
                		target.func_195064_c(new EffectInstance(Effects.field_76421_d, duration + 30, amp + 1));
                	}
                	else 
                	{
                		target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 0));
                	}
                }
                
                WyHelper.spawnParticleEffect(CartParticleEffects.ELECTRIC_ATMOSPHERE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	       		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.PLAYERS, 2F, 5.75f + (entity.func_70681_au().nextFloat() / 4));
	       		// The burst never starts continuity, so the end event that normally starts the
	       		// cooldown does not run; the cooldown has to be started here.
	       		this.cooldownComponent.startCooldown(entity, COOLDOWN);
    		}
    	}
    	else 
    	{
    		// Ending continuity early fires onEndContinuousEvent, so an interrupted hold still
    		// goes on cooldown.
    		this.continuousComponent.stopContinuity(entity);
    	}
    }
    
    private void onStartContinuousEvent(LivingEntity entity, IAbility ability) 
    {
    	// Resets pacing so the first pulse timing of each hold does not depend on how a previous
    	// hold ended.
    	this.damageInterval.restartIntervalToZero();
    }
    
    private void onEndContinuousEvent(LivingEntity entity, IAbility ability) 
    {
    	// Runs whether the hold ran its full HOLD_TIME or was stopped by a second use, so every
    	// hold ends in the same COOLDOWN.
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void onTickContinuousEvent(LivingEntity entity, IAbility ability)
    {
    	// Gates damage and effect stacking to the damageInterval rate; between pulses the tick
    	// only spawns particles.
    	if(this.damageInterval.canTick())
    	{
            List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
            AbilityDamageSource source = this.dealDamageComponent.getDamageSource(entity);
        	
            for(LivingEntity target : list) 
            {
            	this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
            	if (target.func_70644_a(Effects.field_76421_d)) 
            	{
            		int amp = target.func_70660_b(Effects.field_76421_d).func_76458_c();
            		int duration = target.func_70660_b(Effects.field_76421_d).func_76459_b();
            		target.func_195064_c(new EffectInstance(Effects.field_76421_d, duration + 30, amp + 1));
            	}
            	else 
            	{
            		target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 0));
            	}
            }
    	}	
    	// Particles are spawned only when the world's field_72995_K flag is false, so only that
    	// side issues the spawn call.
    	if (!entity.field_70170_p.field_72995_K) 
    	{
    		WyHelper.spawnParticleEffect(CartParticleEffects.ELECTRIC_ATMOSPHERE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    		
        	if(this.continuousComponent.getContinueTime() % 25 == 0) 
        	{
        	}
    	}
    }

	/**
	 * Unlock requires both the modified human race and the electric_shock_blue sub-race; either
	 * mismatch returns false.
	 */
	private static boolean canUnlock(LivingEntity user)
    {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		
		return (race && props.getSubRace().equals("electric_shock_blue"));
    }
}
