/*
 * Gives the user a grab-and-bite ability that drains a target and weakens it. A use with an idle
 * grab seizes the nearest entity and starts pulling it, and a hit during the continuous phase can
 * grab the struck target instead. When the pull ends with a grab that can continue, a short charge
 * holds the target against the user on every tick. When the charge ends, the target takes damage
 * and a set of debuffs, the user is healed and buffed, and the target is released. The continuous,
 * grab and charge components hand control to each other through their events, and every route ends
 * in a cooldown.
 */
package net.talsario.cartaddon.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class LifeStealBiteAbility extends Ability 
{
    /**
     * The description lists the debuffs that onChargeEnd applies to the target once damage lands.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "life_steal_bite",
        new Pair[] {
    		(Pair)ImmutablePair.of("Bites an opponent from the back and applies debuffs. (Bleeding, weakness, slowness, mining fatigue, "
    				+ "and nausea)", null)});
    /**
     * Threshold handed to the continuous component as soon as pulling begins, which limits how
     * long the pull phase may run.
     */
    private static final int PULL_TIME = 200;
    /**
     * Length of the hold-and-bite charge that onPullEnd starts when the grab can still continue.
     */
    private static final int CHARGE_TIME = 20;
    /**
     * Full cooldown, started at the end of every charge, or at the end of continuity when the grab
     * cannot carry on into a charge.
     */
    private static final float COOLDOWN = 600.0f;
    /**
     * Damage dealt on the bite; all of the target's debuffs and the user's rewards depend on this
     * hurt succeeding.
     */
    private static final float DAMAGE = 20.0f;
    public static final AbilityCore<LifeStealBiteAbility> INSTANCE;
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;
    private final RequireMorphComponent requireMorphComponent;
    private final HealComponent healComponent;
    
    static  
    {
    	// This local value feeds both the charge and the damage tooltips, so both show 20.
    	float damage = 20.0f;
    	INSTANCE = new AbilityCore.Builder("Life Steal Bite", AbilityCategory.DEVIL_FRUITS, LifeStealBiteAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, 
                		ChargeComponent.getTooltip(damage), DealDamageComponent.getTooltip(damage), 
                		CooldownComponent.getTooltip(COOLDOWN), HealComponent.getTooltip(10.0f) } )
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip() })
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();
    }
    
    public LifeStealBiteAbility(final AbilityCore<LifeStealBiteAbility> core) 
    {
        super(core);
        // The end event registered here is what onPullEnd's stopContinuity leads into, so cooldown
        // and release rules live in onContinuityEnd.
        this.continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
        this.dealDamageComponent = new DealDamageComponent((Ability)this);
        this.chargeComponent = new ChargeComponent((Ability)this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent((Ability)this);
        // The pull start and pull end events link the grab to the continuous phase and then to the
        // charge.
        this.grabComponent = new GrabEntityComponent((Ability)this, true, false, true, 2.0f)
            .addPullStartEvent(this::onPullStart)
            .addPullEndEvent(this::onPullEnd);
        this.hitTriggerComponent = new HitTriggerComponent((Ability)this)
            .addOnHitEvent(this::onHitEvent);
        // VAMPIRE_ASSAULT is the main morph, and VAMPIRE_FLY is passed as the only extra
        // MorphInfo.
        this.requireMorphComponent = new RequireMorphComponent((Ability)this, CartMorphs.VAMPIRE_ASSAULT.get(), 
                new MorphInfo[] { CartMorphs.VAMPIRE_FLY.get() });
        this.poolComponent = new PoolComponent((Ability)this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
        this.healComponent = new HealComponent(this);
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { this.healComponent, 
        		this.requireMorphComponent, this.continuousComponent,  
        		this.dealDamageComponent, this.chargeComponent, this.animationComponent, this.grabComponent, this.hitTriggerComponent, 
                this.poolComponent });
        // Besides the component checks, a use must also pass the brawler-ability check.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }
    
    /**
     * A use while charging is ignored. Otherwise, an active continuity is cancelled and the grab
     * released. An idle grab that finds someone within the 5.5 and 2.5 arguments starts pulling.
     * Anything else counts as a miss.
     */
    private void onUseEvent(final LivingEntity entity, final IAbility ability) 
    {
        if (!this.chargeComponent.isCharging()) 
        {
            if (this.continuousComponent.isContinuous()) 
            {
                this.grabComponent.release(entity);
                this.continuousComponent.stopContinuity(entity);
            }
            else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && this.grabComponent.grabNearest(entity, 5.5f, 2.5f, false)) 
            {
                this.grabComponent.triggerPulling(entity);
            }
            else 
            {
                // A miss costs only a 10 cooldown, not the full 600, so the user can retry
                // quickly.
                super.cooldownComponent.startCooldown(entity, 10.0f);
            }
        }
    }
    
    /**
     * Takes over a hit only while continuity runs and nothing is held yet, returning false in that
     * case and true otherwise.
     */
    private boolean onHitEvent(final LivingEntity entity, final LivingEntity target, final ModDamageSource source, final IAbility ability) 
    {
        if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) 
        {
            if (this.grabComponent.grabManually(entity, target)) 
            {
                this.grabComponent.startPulling(entity);
                // On a successful manual grab, the target is passed the user's three coordinates
                // so it starts the pull at the user's position.
                target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
            // The one-duration ANTI_KNOCKBACK effect is applied even when grabManually fails.
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        }
        return true;
    }
    
    public void onPullStart(final LivingEntity entity, final IAbility ability) 
    {
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }
    
    public void onPullEnd(final LivingEntity entity, final IAbility ability) 
    {
        // Continuity is stopped before the charge check, so onContinuityEnd runs while the grab
        // state still decides whether to release and whether to start the cooldown.
        this.continuousComponent.stopContinuity(entity);
        if (this.grabComponent.canContinueGrab(entity)) 
        {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }
    
    private void onContinuityEnd(final LivingEntity entity, final IAbility ability) 
    {
        // Release and cooldown run only when field_72995_K is false.
        if (!entity.field_70170_p.field_72995_K) 
        {
            // A target already in the GRABBED state is kept, which lets it carry over from the
            // pull into the charge.
            if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) 
            {
                this.grabComponent.release(entity);
            }
            // When the grab can continue, the cooldown is left to onChargeEnd, so it is not
            // started twice.
            if (!this.grabComponent.canContinueGrab(entity)) 
            {
                super.cooldownComponent.startCooldown(entity, COOLDOWN);
            }
        }
    }
    
    private void onChargeStart(final LivingEntity entity, final IAbility ability) 
    {
        // The POINT_ARMS animation runs for the length of the charge and is stopped in
        // onChargeEnd.
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }
    
    public void onChargeTick(final LivingEntity entity, final IAbility ability) 
    {
        if (!entity.field_70170_p.field_72995_K) 
        {
            // Each tick re-checks both the ability's usability and the grab, and either failure
            // ends the charge early.
            if (super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity)) 
            {
                this.chargeComponent.stopCharging(entity);
            }
            else {
                LivingEntity target = this.grabComponent.getGrabbedEntity();
                // Both effects last only 2 and are renewed every tick, so the user stays blocked
                // (amplifier 1) and the target stays grabbed (amplifier 3) only while the charge
                // keeps ticking.
                entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
                target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
                target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
        }
    }
    
    public void onChargeEnd(final LivingEntity entity, final IAbility ability) 
    {
        // With nothing held, for example after an early stop, no damage or effects apply, but the
        // animation still stops and the cooldown still starts.
        if (this.grabComponent.hasGrabbedEntity()) 
        {
            LivingEntity target = this.grabComponent.getGrabbedEntity();
            // The effects below apply only if hurtTarget reports that the 20 damage landed.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
            {
                // The target gets DIZZY for 20 and AGED for 300, and each of the remaining five
                // effects for 200, all at amplifier 0.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0));
                target.func_195064_c(new EffectInstance(CartEffects.AGED.get(), 300, 0));
                target.func_195064_c(new EffectInstance((Effect)Effects.field_76431_k, 200, 0));
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 200, 0));
                target.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 0));
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 0));
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 0));
                
                // The user heals itself for 10, matching the tooltip, and then gains two 200-long
                // effects, the second at amplifier 1, plus STOLEN_LIFE for 400.
                this.healComponent.healTarget(entity, entity, 10.0f);
                entity.func_195064_c(new EffectInstance((Effect)Effects.field_76428_l, 200, 0));
                entity.func_195064_c(new EffectInstance((Effect)Effects.field_76444_x, 200, 1));
                entity.func_195064_c(new EffectInstance(CartEffects.STOLEN_LIFE.get(), 400, 0));
            }
            
            // The target is released only after every effect has been applied.
            this.grabComponent.release(entity);
        }
        this.animationComponent.stop(entity);
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
