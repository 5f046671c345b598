/*
 * Runs a held spin ability for the mochi pool: using it starts an 80-tick continuous phase and
 * using it again ends that phase early. The start event plays the spin animation and applies the
 * mace morph. Each tick damages every living target within range 6 and reapplies a short effect to
 * the user. The end event undoes the morph and animation and then starts the fixed cooldown, so
 * the cooldown follows the spin rather than the use.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.util.List;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * Spinning mace morph that hits every target around the user each tick until HOLD_TIME runs out or
 * the ability is used again.
 */
public class SupremeSmashingMochiAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "supreme_smashing_mochi", ImmutablePair.of(
            "The user creates a massive mochi mace they swing around themselves, dealing massive damage.", null));
	
	/**
	 * Both values are in ticks: at Minecraft's 20 ticks per second, 80 is a 4-second spin and 600
	 * is a 30-second cooldown.
	 */
	private static final int HOLD_TIME = 80;
    private static final int COOLDOWN = 600;
    
	/**
	 * The damage is tagged with the hardening haki nature and the fist source type.
	 */
	public static final AbilityCore<SupremeSmashingMochiAbility> INSTANCE = new AbilityCore.Builder<>("Supreme Smashing Mochi", AbilityCategory.DEVIL_FRUITS, SupremeSmashingMochiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
            		DealDamageComponent.getTooltip(5),
            		ContinuousComponent.getTooltip(HOLD_TIME),
            		CooldownComponent.getTooltip(COOLDOWN)
            		)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    /**
     * The start, tick and end handlers are all driven by this component, so triggering or stopping
     * continuity is the only way the morph and animation are switched.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::endContinuityEvent);
    
    /**
     * The hit handler accepts every hit without checking the target or the damage source.
     */
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
    		.addOnHitEvent(this::hitEvent);
    
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Registers the ability in the MOCHI_ABILITY pool.
     */
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);
    
    /**
     * Matches the 5 shown in the tooltip built from DealDamageComponent.
     */
    private final int damage = 5;

    public SupremeSmashingMochiAbility(AbilityCore<SupremeSmashingMochiAbility> core) {
        super(core);
        
        this.isNew = true;
        
        // Components must be registered here before the handlers below can use them.
        this.addComponents(this.poolComponent, this.dealDamageComponent, this.animationComponent, this.rangeComponent, this.hitTriggerComponent, this.continuousComponent, this.morphComponent);
        // The use handlers are added in this order, so useEvent toggles the spin before
        // AbilityLimits::usingBrawler runs.
        this.addUseEvent(this::useEvent);
        this.addUseEvent(AbilityLimits::usingBrawler);
    }
    /**
     * Using the ability again during the spin ends it early, but the full COOLDOWN still applies.
     */
    private void useEvent(LivingEntity entity, IAbility ability){
    	// With no spin active, a use starts one for HOLD_TIME ticks. With a spin already active, a
    	// use stops it, which still runs the end event.
    	if(!continuousComponent.isContinuous()){
    		continuousComponent.triggerContinuity(entity, HOLD_TIME);
    	} else if(continuousComponent.isContinuous()){
    		continuousComponent.stopContinuity(entity);
    	}
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability){
    	// The animation starts before the morph, and the end event stops them in the reverse
    	// order.
    	animationComponent.start(entity, ModAnimations.SPIN_TO_WIN);
    	morphComponent.startMorph(entity, CartMorphs.SUPREME_SMASHING_MOCHI.get());
    }
    private void onContinuityTick(LivingEntity entity, IAbility ability){
    	//Stop spinning when the brawler limit cancels it
    	if(AbilityLimits.cancelBrawler(entity)){
    		continuousComponent.stopContinuity(entity);
    	}
    	//Continuous damage around entity
    	List<LivingEntity> list = rangeComponent.getTargetsInArea(entity, 6);
    	for(LivingEntity target : list)
    		dealDamageComponent.hurtTarget(entity, target, damage);
    	// The 5 tick effect is renewed every tick, so it lasts about 5 ticks past the end of the
    	// spin.
    	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 3, false, false));
    }
    /**
     * The cooldown is always COOLDOWN, no matter how long the spin lasted.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability){
    	// The morph and animation are cleared first, then the cooldown starts. This runs whether
    	// the spin timed out, was used again, or was cut off by the brawler check.
    	morphComponent.stopMorph(entity);
    	animationComponent.stop(entity);
    	cooldownComponent.startCooldown(entity, COOLDOWN);
    } 
    /**
     * Returns true for every hit.
     */
    private boolean hitEvent(LivingEntity entity, LivingEntity target, ModDamageSource dmgSource, IAbility ability){
    	return true;
    }
}
