/*
 * Lets a giant with at least 4000 doriki charge a stomp that hurts targets around it in periodic
 * pulses and then in a final blast at release. Using it starts a 60-tick charge and animation, and
 * using it again mid-charge stops the charge early. The start, tick and end events run through
 * ChargeComponent. The range and damage fields are shared mutable state: the start event resets
 * them, the tick event grows them, and both the pulses and the final blast read them. The end
 * event plays a sound, stops the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.giant;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.ryusoken.IbukiGroundRangeEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class GiantStompingAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "giant_stomping", ImmutablePair.of("The user stomps their feet.", null));

    /**
     * Base values: charge start multiplies them, giving damage 30 and range 9. COOLDOWN has 120
     * added wherever it is applied, giving 320 ticks.
     */
    private static final float DAMAGE = 15f;
    private static final float RANGE = 3f;
    private static final float COOLDOWN = 200f;

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    /**
     * Working range and damage, changed by the charge events. They hold the base 3 and 15 only
     * until the first charge starts.
     */
    private float range = RANGE;
    private float damage = DAMAGE;
    private final PoolComponent poolComponent;
    /**
     * Created with 20 and polled once per charge tick to decide whether that tick deals a pulse.
     */
    private final Interval damageInterval;
    
    /**
     * Static, so one effect object is shared by every instance and spawns all four charge bursts.
     */
    private static IbukiGroundRangeEffect PARTICLES = new IbukiGroundRangeEffect();
    
    /**
     * Tooltip figures are computed from the constants, not from the runtime fields: damage 15 to
     * 27 (15 × 1.8), AOE range 3 to 15 (3 × 5), and a 320-tick cooldown.
     */
    public static final AbilityCore<GiantStompingAbility> INSTANCE = new AbilityCore.Builder<>("Giant Stomping", AbilityCategory.RACIAL, GiantStompingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE, (DAMAGE*1.8f)), RangeComponent.getTooltip(RANGE, (RANGE*5), RangeComponent.RangeType.AOE), CooldownComponent.getTooltip(COOLDOWN+120)})
            .setSourceType(SourceType.FIST, SourceType.INDIRECT)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(GiantStompingAbility::canUnlock)
            .build();

    public GiantStompingAbility(AbilityCore<GiantStompingAbility> core)
    {
        super(core);
        this.isNew = true;
        
        this.animationComponent = new AnimationComponent(this);
        this.poolComponent = new PoolComponent(this, CartAbilityPools.RYUSOKEN);
        this.continuousComponent = new ContinuousComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::startChargeEvent)
                .addTickEvent(this::tickChargeEvent)
                .addEndEvent(this::endChargeEvent);
        this.rangeComponent = new RangeComponent(this);
        
        this.damageInterval = new Interval(20);
        
        this.addComponents(this.animationComponent, this.poolComponent, this.chargeComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent);
        
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Toggles the charge. Use when idle starts the animation and a 60-tick charge; use while
     * charging stops it early.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    	if (!this.chargeComponent.isCharging())
    	{
            this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
            this.chargeComponent.startCharging(entity, 60);
    	}
    	else
    	{
    		this.chargeComponent.stopCharging(entity);
    	}
    }

    /**
     * Resets the shared values each time a charge begins, so a new charge never inherits growth
     * from the last one: range becomes 3 × 3 = 9 and damage 15 × 2 = 30.
     */
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	this.range = RANGE*3;
    	this.damage = DAMAGE*2;
    }
    
    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// Grows range and damage by 1 on each tick whose charge time is a multiple of 10. If ticks
    	// 10 through 60 each reach this branch, a full charge ends at range 15 and damage 36.
    	if (this.chargeComponent.getChargeTime() % 10 == 0)
    	{
			this.range += 1;
	    	this.damage += 1;
    	}
		// Reapplied every tick with only a 5-tick duration, so it lapses shortly after the charge
		// stops ticking.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
		
    	// Targets are gathered afresh each tick at the current range, so the area widens as the
    	// charge grows.
    	List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range);

    	// Polled once, outside the loop, so every target in this tick sees the same result.
    	boolean pulse = this.damageInterval.canTick();

    	// Only living targets standing above solid ground within 10 blocks
    	targets.stream().filter((target) -> target != null && target.func_70089_S() && target.field_70170_p.func_217299_a(new RayTraceContext(target.func_213303_ch(), target.func_213303_ch().func_72441_c(0, -10, 0), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, target)).func_216346_c().equals(RayTraceResult.Type.BLOCK)).forEach(target -> 
        {
        	if (target.func_233570_aj_())
        	{
                if (pulse)
        	    {
                    // Pulses pierce at 0.35, higher than the final blast's 0.25, and use the
                    // damage as it stands this tick. For example, damage is 33 at charge time 30
                    // if increments came at 10, 20 and 30.
                    ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setUnavoidable().bypassLogia().setPiercing(0.35F);
                    this.dealDamageComponent.hurtTarget(entity, target, this.damage, source);
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 2, false, false));
        	    }
        	}
        });
        
        // Four particle bursts, at charge times 1, 20, 40 and 60, each spawned with a larger first
        // number (110, 150, 190, 240). A charge stopped early skips the later bursts.
        if (this.chargeComponent.getChargeTime() == 1)
        {
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 110, -90, 0);
        }
        if (this.chargeComponent.getChargeTime() == 20)
        {
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 150, -90, 0);
        }
        if (this.chargeComponent.getChargeTime() == 40)
        {
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 190, -90, 0);
        }
        if (this.chargeComponent.getChargeTime() == 60)
        {
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 240, -90, 0);
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// Final blast: targets are re-gathered at the range reached at release and pass the same
    	// block-below filter as the pulses.
    	List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range);
        ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setUnavoidable().bypassLogia().setPiercing(0.25F);
        
        targets.stream().filter((target) -> target != null && target.func_70089_S() && target.field_70170_p.func_217299_a(new RayTraceContext(target.func_213303_ch(), target.func_213303_ch().func_72441_c(0, -10, 0), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, target)).func_216346_c().equals(RayTraceResult.Type.BLOCK)).forEach(target -> 
        {
            // Effects apply only when hurtTarget returns true and the target passes the second
            // check. Dizziness lasts 20 ticks plus the charge time, so a release at 35 ticks gives
            // 55 ticks.
            if (this.dealDamageComponent.hurtTarget(entity, target, this.damage, source) && target.func_233570_aj_())
            {
            	target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20+(int)this.chargeComponent.getChargeTime(), 0, false, false));
            	// Replaces the target's movement through AbilityHelper.setDeltaMovement, using a
            	// vector derived from both entities with a factor of 1.5.
            	AbilityHelper.setDeltaMovement(target, entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(1.5D));
            }
        });

        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5.0F, 0.6F);
        this.animationComponent.stop(entity);
        // The cooldown starts only here, at release, and lasts COOLDOWN + 120 = 320 ticks,
        // matching the tooltip.
        this.cooldownComponent.startCooldown(entity, COOLDOWN+120);
    }
    
    /**
     * Needs the giant race and at least 4000 doriki. Unlike the passive ability, the subrace is
     * not checked.
     */
    private static boolean canUnlock(LivingEntity entity) 
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.GIANT);
        
        return race && props.getDoriki() >= 4000;
    }
    
}
