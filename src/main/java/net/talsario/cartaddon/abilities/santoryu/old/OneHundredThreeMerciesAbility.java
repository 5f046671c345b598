/*
 * Implements a charged sword-style ability that is usable only when AbilityLimits.requiresSantoryu
 * allows it. Using it starts an animation and either ends a running continuity or begins a 60-tick
 * charge. While charging, the server traces up to 64 blocks to find an aim point, spawns two
 * visual rings once the charge reaches 20, and hits nearby targets with a forward dash. When the
 * charge ends, continuity starts and keeps the rings aimed at the stored point; ending continuity
 * removes the rings and starts the 1000 cooldown. The fields position, innerRing, outerRing and
 * hasFallDamage carry state between these phases and are reset only where shown.
 */
package net.talsario.cartaddon.abilities.santoryu.old;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.santoryu.MerciesVisualProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OneHundredThreeMerciesAbility extends Ability
{ 
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "omori_karyudon", 
			Pair.of("The user launches themselves upward charging haki and launches forward releasing a devastating slash. (Fruitless)", null));
	/**
	 * Passed both to the tooltip and to startCooldown in onContinuityEnd, so the two always agree.
	 */
	private static final float COOLDOWN = 1000F;
	/**
	 * Used for the tooltip and in startCharging; the rings in onChargeTick appear only after a
	 * third of this charge.
	 */
	private static final float CHARGE_TIME = 60F;
	
	public static final AbilityCore<OneHundredThreeMerciesAbility> INSTANCE = new AbilityCore.Builder<OneHundredThreeMerciesAbility>("One Hundred Three Mercies", AbilityCategory.STYLE, OneHundredThreeMerciesAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH)
			.build();
	
	/**
	 * Consulted in tickChargeEvent so a target passes canHit before it is damaged.
	 */
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	/**
	 * The true argument and the three events tie the continuity phase to startContinuityEvent,
	 * onContinuityTick and onContinuityEnd, which together own the rings' aiming and their
	 * removal.
	 */
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	/**
	 * Charging has two tick handlers and two end handlers: onChargeTick (visuals and aim) and
	 * tickChargeEvent (area damage), then endChargeEvent and onChargeEnd.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent).addEndEvent(this::onChargeEnd);
	private final RepeaterComponent repeaterComponent = new RepeaterComponent(this);
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP);

    /**
     * Cleared when continuity starts and set back by onDamageTaken, so exactly one matching
     * fall-damage hit after the slash is cancelled.
     */
    boolean hasFallDamage = true;
	private MerciesVisualProjectile innerRing;//A rounded projectile denoting the inner ring of the slash
	private MerciesVisualProjectile outerRing;//A rounded projectile denoting the outer ring of the slash
    /**
     * Stays null until the first charge tick on the server; a later trace that misses leaves the
     * previous value in place.
     */
    Vector3d position = null;//The position the rings rotate around
    
    /**
     * Limits the dash particles and arm swing in tickChargeEvent to the ticks on which canTick()
     * returns true.
     */
    private final Interval particleInterval = new Interval(2);
	
	public OneHundredThreeMerciesAbility(AbilityCore<OneHundredThreeMerciesAbility> core)
	{
		super(core);
        this.isNew = true;
		this.addComponents(this.hitTrackerComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent, this.repeaterComponent, this.continuousComponent, this.chargeComponent);
		this.addCanUseCheck(AbilityLimits::requiresSantoryu);
		// The use check above is registered first, so this handler runs only for users who meet
		// the santoryu requirement.
		this.addUseEvent(200, this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, CartAnimations.ONIGIRI_CHARGE);
		// A second use while continuity is active ends it early, which triggers onContinuityEnd
		// and the cooldown instead of a new charge.
		if(this.isContinuous()) 
			this.continuousComponent.stopContinuity(entity);
		else
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void onChargeStart(LivingEntity entity, IAbility ability) {
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10, 0, false, false));
		Vector3d startVec = entity.func_213303_ch();
        // Traces straight down 15 blocks from the user's position; a BLOCK result means ground is
        // close enough to jump from.
        boolean onGround = entity.field_70170_p.func_217299_a(new RayTraceContext(startVec, startVec.func_72441_c(0, -15, 0), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216346_c().equals(RayTraceResult.Type.BLOCK);
        // Only the vertical part is replaced with 1.75; the current x and z motion are reused, so
        // horizontal momentum survives the launch.
        if(onGround)
        	AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, 1.75, entity.func_213322_ci().field_72449_c);
	}
	
	/**
	 * Runs only while field_72995_K is false. position is updated when the 64-block trace
	 * hits something, or from the trace end point when no target is known yet.
	 */
	private void onChargeTick(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 0, false, false, false));

			WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
			AbilityHelper.slowEntityFall(entity);
			
			RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64);
			// On the first tick the point is taken even from a missed trace, so position is never
			// null after this. Later misses keep the last hit, which stops the aim from jumping to
			// empty air.
			if(mop.func_216346_c() != RayTraceResult.Type.MISS || this.position == null)
			{
				double x = mop.func_216347_e().field_72450_a;
				double y = mop.func_216347_e().field_72448_b;
				double z = mop.func_216347_e().field_72449_c;
				this.position = new Vector3d(x, y, z);
			}
			// Rings and the flash appear only once getChargeTime() reaches 20, which leaves the
			// first part of the charge without visuals.
			if(this.chargeComponent.getChargeTime() >= 20) {
				// Each ring is created once and then only re-aimed, so repeated ticks do not spawn
				// duplicate projectiles.
				if(this.innerRing == null) {
					MerciesVisualProjectile mercies = new MerciesVisualProjectile(entity.field_70170_p, entity, (IAbility)this, 10f);
					this.innerRing = mercies;
					this.innerRing.func_212361_a(entity);
					entity.field_70170_p.func_217376_c(this.innerRing);
				}
				else{
					// After aiming at position, both rotation fields are negated, and the ring is
					// then moved to the user every tick so it follows the user rather than flying
					// off.
					this.innerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);
					this.innerRing.field_70125_A = -this.innerRing.field_70125_A;
					this.innerRing.field_70177_z = -this.innerRing.field_70177_z;
					// The offsets put the inner ring 0.75 below the user's coordinate and the
					// outer ring 2 below, for example y 70 gives 69.25 and 68.
					this.innerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() - .75, entity.func_226281_cx_());
				}
				if(this.outerRing == null) {
					MerciesVisualProjectile mercies2 = new MerciesVisualProjectile(entity.field_70170_p, entity, (IAbility)this, 30f);
					this.outerRing = mercies2;
					this.outerRing.func_212361_a(entity);
					entity.field_70170_p.func_217376_c(this.outerRing);
				}
				else {
					this.outerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);
					this.outerRing.field_70125_A = -this.outerRing.field_70125_A;
					this.outerRing.field_70177_z = -this.outerRing.field_70177_z;
					this.outerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() - 2, entity.func_226281_cx_());						
				}
				
				// A trace of length -0.5 gives a point just behind the user's look direction,
				// where the flash particle is spawned.
				RayTraceResult mop2 = WyHelper.rayTraceBlocksAndEntities(entity, -0.5);
				double x = mop2.func_216347_e().field_72450_a;
				double y = mop2.func_216347_e().field_72448_b;
				double z = mop2.func_216347_e().field_72449_c;
				WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_FLASH.get(), entity, x, y, z);
			}
		}
	}
	
	/**
	 * Continuity is started only on the server side, where this.position and the rings were set up
	 * during the charge.
	 */
	private void onChargeEnd(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K)
			this.continuousComponent.startContinuity(entity);
	}
	
	/**
	 * Runs when continuity begins; it arms fall-damage cancelling and starts the repeater with 5
	 * and 17.
	 */
	private void startContinuityEvent(LivingEntity entity, IAbility ability) 
	{
		this.hasFallDamage = false;
		this.repeaterComponent.start(entity, 5, 17);
	}

	/**
	 * Repeats the charge-phase aiming each tick but updates position only on a hit. It relies on
	 * both rings and position having been created during the charge.
	 */
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K) {
			entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 0, false, false, false));

			AbilityHelper.slowEntityFall(entity);

			RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64);
			if(mop.func_216346_c() != RayTraceResult.Type.MISS)
			{
				double x = mop.func_216347_e().field_72450_a;
				double y = mop.func_216347_e().field_72448_b;
				double z = mop.func_216347_e().field_72449_c;
				this.position = new Vector3d(x, y, z);
			}
			// Same rotation flip and offsets (0.75 and 2 below) as in onChargeTick, so the rings
			// keep their place when charging turns into continuity.
			this.innerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);
			this.innerRing.field_70125_A = -this.innerRing.field_70125_A;
			this.innerRing.field_70177_z = -this.innerRing.field_70177_z;
			this.innerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() - .75, entity.func_226281_cx_());
			this.outerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);
			this.outerRing.field_70125_A = -this.outerRing.field_70125_A;
			this.outerRing.field_70177_z = -this.outerRing.field_70177_z;
			this.outerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() - 2, entity.func_226281_cx_());
		}
		
		// Unlike the rest of this method, the flash step sits outside the field_72995_K check, so
		// it runs on both sides.
		RayTraceResult mop2 = WyHelper.rayTraceBlocksAndEntities(entity, -0.5);
		double x = mop2.func_216347_e().field_72450_a;
		double y = mop2.func_216347_e().field_72448_b;
		double z = mop2.func_216347_e().field_72449_c;
		WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_FLASH.get(), entity, x, y, z);
	}

	/**
	 * Both rings are removed and nulled so the next charge creates fresh ones through the null
	 * checks in onChargeTick.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (this.innerRing != null) {
            this.innerRing.func_70106_y();
            this.innerRing = null;
        }

        if (this.outerRing != null) {
            this.outerRing.func_70106_y();
            this.outerRing = null;
        }
    	this.repeaterComponent.stop(entity);
    	this.animationComponent.stop(entity);
    	// The cooldown starts here and not on use, so both an early stop and a natural end lead to
    	// the same 1000 cooldown.
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
    
	/**
	 * Hits every valid target within 5.5 during the charge, for 120 slash damage with piercing 1.
	 */
	private void tickChargeEvent(LivingEntity entity, IAbility ability)
	{
    	// Returns early when func_70089_S() is false, so no hits or dash are applied.
    	if(!entity.func_70089_S())
    		return;
    	
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 5.5F);
        ModDamageSource source = ((AbilityDamageSource)this.dealDamageComponent.getDamageSource(entity))
				.setSlash()
				.setPiercing(1);
        // The area lookup may include the user, so it is removed to keep the ability from damaging
        // its own caster.
        targets.remove(entity);
        for(LivingEntity target : targets)
        {
        	if(this.hitTrackerComponent.canHit(target))
        	{
                // Effects and the dash are applied only when hurtTarget reports success, so
                // blocked or failed hits give no status effects.
                if(this.dealDamageComponent.hurtTarget(entity, target, 120, source))
                {
        			target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
                	target.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), 100, 0));
                	target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
                	target.func_195064_c(new EffectInstance(ModEffects.IMPACT_FRAME.get(), 20, 0));
					// The look vector is normalized and scaled by 3, so looking along +x sets a
					// motion of (3, 0, 0). It is applied once per successful hit, so several
					// targets reset the same motion repeatedly.
					Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(3);
					AbilityHelper.setDeltaMovement(entity, dir);
	                if(this.particleInterval.canTick()) {
	                    WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_DASH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	                    entity.func_226292_a_(Hand.MAIN_HAND, true);
	                }
                }
        	}
        }
	}
	
	/**
	 * Registered before onChargeEnd, and calls stopContinuity when the charge ends.
	 */
	private void endChargeEvent(LivingEntity entity, IAbility ability) {
			this.continuousComponent.stopContinuity(entity);
	}
	
	/**
	 * Cancels the first damage from DamageSource.field_76379_h (matched by reference) after
	 * continuity starts, returning 0 and re-arming the flag, so later hits of that source pass
	 * through unchanged.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		if(!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
			this.hasFallDamage = true;
			return 0;
		}	
		return damage;
	}

}
