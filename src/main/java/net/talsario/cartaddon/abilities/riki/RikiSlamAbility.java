/*
 * Grab-and-slam move. A use either grabs the nearest entity and pulls it, or starts continuity
 * with no time given, during which the next landed hit grabs its target instead; using the ability
 * again while continuity runs lets go. When pulling ends and the grab can go on, a 20-tick charge
 * holds the victim above the user's head. The charge's end deals 20 damage, moves the target down
 * to the user's feet and sets off a block-breaking explosion. The continuity, grab and charge
 * components pass control to one another through their events. The cooldown starts either when
 * continuity ends without a grab that can go on, or when the charge ends.
 */
package net.talsario.cartaddon.abilities.riki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class RikiSlamAbility extends Ability 
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "riki_slam", ImmutablePair.of("Grabs an opponent, lifts them up, and slams them into the ground.", null));
	/**
	 * PULL_TIME becomes the continuity threshold once pulling starts, and CHARGE_TIME is the
	 * length of the slam's wind-up.
	 */
	private static final int PULL_TIME = 200;
	private static final int CHARGE_TIME = 20;
	private static final float COOLDOWN = 180;
	/**
	 * DAMAGE is dealt to the held target, and three quarters of it (15) is dealt by the explosion.
	 */
	private static final float DAMAGE = 20;
	
    public static final AbilityCore<RikiSlamAbility> INSTANCE = new AbilityCore.Builder<RikiSlamAbility>("Riki Slam", AbilityCategory.DEVIL_FRUITS, RikiSlamAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();
	
	private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;
    
    public RikiSlamAbility(AbilityCore<RikiSlamAbility> core)
    {   
        super(core);
        
        this.isNew = true;
        
        // Its end event decides whether the grab is dropped and whether the cooldown starts there.
        this.continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        // The pull start and pull end events connect the grab to the continuity and charge phases.
        this.grabComponent = new GrabEntityComponent(this, true, false, true, 2).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
        this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.chargeComponent, this.animationComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
        
        // This check runs on use and also on every charge tick, through super.canUse in
        // onChargeTick.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    	// Uses during the slam's charge are ignored.
    	if (this.chargeComponent.isCharging())
    		return;
    	
    	// Using the ability again while continuity runs releases the grab and stops continuity,
    	// which runs onContinuityEnd.
    	if (this.continuousComponent.isContinuous())
    	{
    		this.grabComponent.release(entity);
            this.continuousComponent.stopContinuity(entity);
    	}
    	else
    	{
    		// If grabNearest succeeds, pulling starts at once; otherwise continuity starts, so
    		// that a later hit can grab through onHitEvent.
    		if (this.grabComponent.grabNearest(entity, false))
    			this.grabComponent.triggerPulling(entity);
    		else
    			this.continuousComponent.startContinuity(entity);
    	}
    }
    
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
    	// A hit becomes a grab only while continuity runs and nothing is held yet.
    	if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity())
    	{
            if (this.grabComponent.grabManually(entity, target))
                this.grabComponent.startPulling(entity);

            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            // Returns false for the hit that became a grab attempt and true for every other hit.
            return false;
    	}
    	
    	return true;
    }	
    
    public void onPullStart(LivingEntity entity, IAbility ability)
    {
        // Once pulling starts, the continuity's threshold becomes 200 ticks.
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    public void onPullEnd(LivingEntity entity, IAbility ability)
    {
        // Continuity is stopped before the charge starts, so when onContinuityEnd sees a grab that
        // can go on, it skips the cooldown and leaves it to onChargeEnd.
        this.continuousComponent.stopContinuity(entity);
        if (this.grabComponent.canContinueGrab(entity))
        	this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }
    
    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            // A grab that is not in the GRABBED state is released when continuity ends.
            if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
                this.grabComponent.release(entity);
            // If the grab cannot go on into the slam, the cooldown starts here; otherwise
            // onChargeEnd starts it.
            if (!this.grabComponent.canContinueGrab(entity))
            	this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
    	this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
    }

    public void onChargeTick(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
	    {
	        // Re-running the base use checks each tick cancels the slam if the user can no longer
	        // use the ability or the grab can no longer go on.
	        if (super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity))
	        	this.chargeComponent.stopCharging(entity);
	        else
	        {
                LivingEntity target = this.grabComponent.getGrabbedEntity();

                // Both effects last 2 ticks and are re-applied every tick, so they hold through
                // the charge and lapse right after it.
                entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
                target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
                // Keeps the victim at the user's x and z, raised by the victim's own eye height,
                // so it is held overhead.
                target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_() + target.func_70047_e(), entity.func_226281_cx_());
	        }
        }
    }
    
    public void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        if (this.grabComponent.hasGrabbedEntity())
        {
    		LivingEntity target = this.grabComponent.getGrabbedEntity();
    		// The source is fetched before the hit so the explosion can reuse it.
    		DamageSource source = this.dealDamageComponent.getDamageSource(entity);
    		if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
    		{
	            // Only when the hit lands does the target get 40 ticks of dizziness and get moved
	            // down to the user's feet.
	            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
	    		target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    		}
            
            // The explosion has radius 3 at the user's position and goes off even when the direct
            // hit did not land.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 3);        
            // 20 × 0.75 = 15 static damage to the entities caught, with the owner spared.
            explosion.setStaticDamage(DAMAGE * 0.75f);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setFireAfterExplosion(false);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
            explosion.setDamageEntities(true);
            explosion.setDamageSource(source);
            explosion.doExplosion();

            this.grabComponent.release(entity);
        }
        // The animation stops and the cooldown starts on every charge end, including one with no
        // held target.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
