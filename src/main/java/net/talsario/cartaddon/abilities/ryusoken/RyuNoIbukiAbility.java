/*
 * Implements a charged ground strike. The first use starts an animation and a charge of 60, and
 * using it again while charging stops the charge early. The start event resets range and damage.
 * Each charge tick roots the user, raises range and damage at every multiple of 10, pulses damage
 * on grounded targets in range, and spawns particle waves at four fixed charge times. The end
 * event deals the final hit with the range scaled by race width, pulls targets, plays a sound,
 * stops the animation and starts the cooldown. The mutable range and damage fields carry the
 * charge's growth from the tick events into the end event.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;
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
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class RyuNoIbukiAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ryu_no_ibuki", ImmutablePair.of("The user pierces the ground, with each second of charge increasing damage and range.", null));

    private static final float DAMAGE = 15;
    private static final float RANGE = 3;
    private static final float COOLDOWN = 200;
    /**
     * This field is static, so every instance of the ability shares one particle effect object.
     */
    private static IbukiGroundRangeEffect PARTICLES = new IbukiGroundRangeEffect();

    public static final AbilityCore<RyuNoIbukiAbility> INSTANCE = new AbilityCore.Builder<RyuNoIbukiAbility>("Ryu No Ibuki", AbilityCategory.STYLE, RyuNoIbukiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE, 27), RangeComponent.getTooltip(RANGE, 15, RangeComponent.RangeType.AOE), CooldownComponent.getTooltip(160))
            .setSourceType(SourceType.FIST, SourceType.INDIRECT).setSourceElement(SourceElement.SHOCKWAVE).setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(RyuNoIbukiAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * The starting values are overwritten on every charge start and grow during ticks, so they
     * must only be read within one charge.
     */
    private float range = RANGE;
    private float damage = DAMAGE;
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.RYUSOKEN);
    /**
     * A new Interval(20) is created for each ability instance, and the charge tick reads it to
     * decide whether damage pulses.
     */
    private final Interval damageInterval = new Interval(20);

    public RyuNoIbukiAbility(AbilityCore<RyuNoIbukiAbility> core) {
        super(core);
        this.isNew = true;
        // Components are registered here; chargeComponent already has its start, tick and end
        // handlers attached where the field is declared.
        this.addComponents(this.animationComponent, this.poolComponent, this.chargeComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent);
        // The ability needs the user on the ground, as well as passing the brawler check.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A single use toggles: when not charging it starts the animation and a charge of 60, and when
     * charging it stops, which leads into endChargeEvent.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging()) {
            this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
            this.chargeComponent.startCharging(entity, 60);
        } else {
            this.chargeComponent.stopCharging(entity);
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
    	// Resetting here stops a new charge from inheriting the range and damage reached by the
    	// previous one.
    	this.range = RANGE;
    	this.damage = DAMAGE;
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Each tick whose charge time is a multiple of 10 adds 1 to both values. Two such ticks
        // take range 3 and damage 15 to 5 and 17.
        if (this.chargeComponent.getChargeTime() % 10 == 0) {
    		this.range++;
    		this.damage++;
        }

        // Both effects last only 5 and are applied again every tick, so they run out shortly after
        // charging ends. MOVEMENT_BLOCKED uses amplifier 0, and Effects.field_76429_m uses
        // amplifier 1.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 1, false, false));
        // Pulses during the charge use the raw range, while the final hit in endChargeEvent scales
        // it by race width.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range);
        // canTick is called once before the loop, so every target in this tick sees the same pulse
        // decision.
        boolean pulse = this.damageInterval.canTick();
        targets.stream()
        .filter(target -> target != null && target.func_70089_S() && target.field_70170_p.func_217299_a(new RayTraceContext(target.func_213303_ch(), target.func_213303_ch().func_72441_c(0, -10, 0), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, target)).func_216346_c().equals(RayTraceResult.Type.BLOCK))
            .forEach(target -> {
                // The interval is consulted once per tick, so a pulse hits every grounded target.
                if (target.func_233570_aj_() && pulse) {
                    // A fresh source is built for each pulsed target. It is unavoidable, bypasses
                    // logia and has a piercing value of 0.25F.
                    ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setUnavoidable().bypassLogia().setPiercing(0.25F);
                    this.dealDamageComponent.hurtTarget(entity, target, damage, source);
                    // Pulsed targets get DIZZY for 25 and Effects.field_76421_d for 10 at
                    // amplifier 2.
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 25, 0, false, false));
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 2, false, false));
                }
            });

        if (this.chargeComponent.getChargeTime() == 1) {
        	// The four spawns share the user's position and the -90, 0 arguments, and only the
        	// first value changes: 80, 110, 150 and 190 at charge times 1, 20, 40 and 60.
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 80, -90, 0);
        }
        if (this.chargeComponent.getChargeTime() == 20) {
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 110, -90, 0);
        }
        if (this.chargeComponent.getChargeTime() == 40) {
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 150, -90, 0);
        }
        if (this.chargeComponent.getChargeTime() == 60) {
        	PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 190, -90, 0);
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
    	// The area is the charged range times AbilityLimits.raceScaleWidth. For example, a range
    	// of 5 with a factor of 1.5 searches 7.5.
    	List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range * AbilityLimits.raceScaleWidth(entity));
    	// Unlike the pulses, one source object is built once and reused for every target of the
    	// final hit.
    	ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setUnavoidable().bypassLogia().setPiercing(0.25F);
    	targets.stream()
    	.filter(target -> target != null && target.func_70089_S() && target.field_70170_p.func_217299_a(new RayTraceContext(target.func_213303_ch(), target.func_213303_ch().func_72441_c(0, -10, 0), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, target)).func_216346_c().equals(RayTraceResult.Type.BLOCK))
                .forEach(target -> {
                    // Because of the && short-circuit, hurtTarget runs for every filtered target,
                    // and the follow-up effects apply only when it returns true and the target
                    // passes func_233570_aj_.
                    if (this.dealDamageComponent.hurtTarget(entity, target, damage, source) && target.func_233570_aj_()) {
                        // The DIZZY length grows with the charge: a charge time of 45 gives 20 +
                        // 45 = 65.
                        target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20 + (int) this.chargeComponent.getChargeTime(), 0, false, false));
                        // The target's motion is set from a vector built from the user's and the
                        // target's positions, scaled by 1.5.
                        AbilityHelper.setDeltaMovement(target, entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(1.5));
                    }
                });
        // The GURA_SFX sound plays at the user's position with volume 5 and pitch 0.6.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5, 0.6F);
        this.animationComponent.stop(entity);
        // The cooldown is started here with 240 as a literal value, not with COOLDOWN.
        this.cooldownComponent.startCooldown(entity, 240);
    }

    /**
     * The unlock check is the same as the other Ryusoken abilities, but it requires
     * RYUSOKEN_TRIAL_05.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.RYUSOKEN) && questProps.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_05);
        }
    }
}
