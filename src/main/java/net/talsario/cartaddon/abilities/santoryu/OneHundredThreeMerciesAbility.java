/*
 * Implements a Santoryu style charge-and-dash attack whose damage scales with stacks taken from
 * the user's HellPressurePassive. A first use takes the stacks and starts a charge: each charge
 * tick holds the user in place, and past a threshold it keeps two visual rings aimed at the
 * looked-at point. The charge end starts a timed continuous dash that drives the user forward,
 * hits nearby targets and stops after the first successful hit. A second use during the dash ends
 * it early. The dash end removes the trail and rings, clears the stacks and starts the cooldown,
 * while a damage-taken hook cancels one hit of a set source after the dash begins.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.santoryu.MerciesTrailProjectile;
import net.talsario.cartaddon.entities.projectiles.santoryu.MerciesVisualProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OneHundredThreeMerciesAbility extends Ability {

    // region Variables

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "one_hundred_three_mercies_dragon_damnation",
            ImmutablePair.of("The user launches themselves forward, doing massive damage.", null));
    /**
     * Passed both to the tooltip and to startCooldown when the dash ends, so the shown and real
     * cooldowns stay equal.
     */
    private static final float COOLDOWN = 1000.0F;
    /**
     * Used for startCharging; the advanced tooltip shows six times this value, 10 * 6 = 60.
     */
    private static final float CHARGE_TIME = 10.0F;

    /**
     * Only players in the Santoryu style who finished the eighth Santoryu trial quest can unlock
     * this, via canUnlock.
     */
    public static final AbilityCore<OneHundredThreeMerciesAbility> INSTANCE = new AbilityCore.Builder<>("One Hundred Three Mercies Dragon Damnation", AbilityCategory.STYLE, OneHundredThreeMerciesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME * 6), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setUnlockCheck(OneHundredThreeMerciesAbility::canUnlock)
            .setSourceType(SourceType.SLASH)
            .build();

    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * The start, tick and end events drive the whole dash, and the end event is the only place the
     * cooldown starts.
     */
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    /**
     * Charging leads into the dash: its tick shows the wind-up and its end starts continuity.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this);
    /**
     * Registered for the ATTACK state, so onDamageTaken can change incoming damage while the flag
     * below is false.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.INIT_JUMP);

    /**
     * Cleared when a dash starts and set again by the first matching hit in onDamageTaken, so only
     * one such hit is cancelled per dash.
     */
    boolean hasFallDamage = true;
    private MerciesVisualProjectile innerRing;
    private MerciesVisualProjectile outerRing;
    /**
     * Stays null until a charge-tick ray trace hits something; the rings face this point.
     */
    Vector3d position = null;
    /**
     * Limits the hand swing on a hit to ticks the interval allows, with a period of 2.
     */
    private final Interval particleInterval = new Interval(2);
    /**
     * Multiplier for dash damage: 0 stacks means 0 damage, and 3 stacks give 40 * 3 = 120.
     */
    private int stacks = 0;
    /**
     * Exists only between the start and end of a dash; the end event discards it and sets it back
     * to null.
     */
    MerciesTrailProjectile trail = null;

    // endregion Variables

    public OneHundredThreeMerciesAbility(AbilityCore<OneHundredThreeMerciesAbility> core) {
        super(core);
        // Sets the inherited isNew flag to true for every new instance.
        this.isNew = true;
        this.addComponents(hitTrackerComponent,
                dealDamageComponent,
                rangeComponent,
                animationComponent,
                poolComponent,
                damageTakenComponent,
                repeaterComponent,
                continuousComponent,
                chargeComponent);
        // Both checks must pass before a use: the user needs Santoryu and must not have a fruit.
        this.addCanUseCheck(AbilityLimits::requiresSantoryu);
        this.addCanUseCheck(AbilityLimits::fruitless);
        // Registers the use handler with priority 200, so a use either starts a charge or cuts a
        // running dash short.
        this.addUseEvent(200, this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        IAbilityData abilityData = AbilityDataCapability.get(entity);
        HellPressurePassive pressure = abilityData.getPassiveAbility(HellPressurePassive.INSTANCE);
        // Stacks are taken only from an unpaused passive, and not when a reuse ends the dash.
        // Otherwise the count keeps its value from construction, the last dash end or this dash.
        if (!this.isContinuous() && pressure != null && !pressure.isPaused()) {
            // Consume the pressure stacks, they scale the dash damage
            this.stacks = (int) pressure.getStacks();
            pressure.resetStacks();
        }

        // Started on both branches; a reuse that stops the dash restarts it, and the end event
        // then stops it again.
        this.animationComponent.start(entity, CartAnimations.ONIGIRI_CHARGE);

        if (this.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        }
        else {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
            // Hits are cleared only when a new charge begins, so a target hit in the last dash can
            // be hit again.
            this.hitTrackerComponent.clearHits();
        }
    }


    private void onChargeTick(LivingEntity entity, IAbility ability) {
        // Only the server runs the effects, movement and ring entities; on the client each tick
        // does nothing.
        if (!entity.field_70170_p.field_72995_K) {

            // A two-tick effect with hidden particles and icon, renewed every tick so it lasts
            // only while charging.
            entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 0, false, false, false));
            WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            // Movement is blocked for five ticks and renewed each tick, while the fall is slowed,
            // so the user hangs in place during the charge.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
            AbilityHelper.slowEntityFall(entity);

            // Looks up to 64 blocks ahead; on a miss the old position is kept, so the rings keep
            // facing the last point that was hit.
            RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64);
            if (mop.func_216346_c() != RayTraceResult.Type.MISS) {
                double x = mop.func_216347_e().field_72450_a;
                double y = mop.func_216347_e().field_72448_b;
                double z = mop.func_216347_e().field_72449_c;
                this.position = new Vector3d(x, y, z);
            }

            // Below this charge-time threshold no rings or flash particles are spawned.
            if (chargeComponent.getChargeTime() >= 20.0F){
                // Each ring is spawned once per charge; later ticks only turn and move the same
                // entity.
                if (innerRing == null){
                    innerRing = new MerciesVisualProjectile(entity.field_70170_p, entity, this, 10);
                    innerRing.func_212361_a(entity);
                    entity.field_70170_p.func_217376_c(innerRing);
                }
                else{
                    innerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);
                    // After the ring is turned toward the target point, its pitch and yaw are
                    // negated to flip its facing.
                    innerRing.field_70125_A = -innerRing.field_70125_A;
                    innerRing.field_70177_z = -innerRing.field_70177_z;
                    // The inner ring sits 0.75 below the user's position and the outer ring 2
                    // below, so the two stay stacked under the user.
                    innerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_()-0.75, entity.func_226281_cx_());
                }

                if (outerRing == null) {
                    outerRing = new MerciesVisualProjectile(entity.field_70170_p, entity, this, 30);
                    outerRing.func_212361_a(entity);
                    entity.field_70170_p.func_217376_c(outerRing);
                }
                else{
                    outerRing.func_200602_a(EntityAnchorArgument.Type.FEET, position);
                    outerRing.field_70125_A = -outerRing.field_70125_A;
                    outerRing.field_70177_z = -outerRing.field_70177_z;
                    outerRing.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_()-2, entity.func_226281_cx_());
                }

                // A negative distance aims the trace half a block backward, and the flash
                // particles spawn at that point.
                RayTraceResult mop2 = WyHelper.rayTraceBlocksAndEntities(entity, -0.5);
                double x = mop2.func_216347_e().field_72450_a;
                double y = mop2.func_216347_e().field_72448_b;
                double z = mop2.func_216347_e().field_72449_c;
                WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_FLASH.get(), entity, x, y, z);
            }
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The dash lasts 10 in the continuous component's units unless a hit or a reuse stops
            // it sooner.
            this.continuousComponent.startContinuity(entity, 10);
            this.animationComponent.stop(entity);
        }
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability){
        this.trail = new MerciesTrailProjectile(entity.field_70170_p, entity);
        entity.field_70170_p.func_217376_c(trail);
        // Launched with the user's pitch and yaw at speed 7 and inaccuracy 1, but each dash tick
        // snaps it back onto the user.
        this.trail.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 7F, 1F);
        this.hasFallDamage = false;
        // Turns off the fall-damage flag so onDamageTaken cancels the next matching hit during or
        // after the dash.
        this.repeaterComponent.start(entity, 5, 17);
        this.animationComponent.start(entity, CartAnimations.ONIGIRI_CHARGE);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {

            trail.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

            entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 0, false, false, false));
            AbilityHelper.slowEntityFall(entity);

            Vector3d look = entity.func_70040_Z().func_72432_b();
            // The normalized look is scaled by 7 on the horizontal axes with a fixed 0.2 upward.
            // For example, look (0.6, 0, 0.8) gives velocity (4.2, 0.2, 5.6), so the dash never
            // follows a steep downward look.
            Vector3d speed = look.func_216372_d(7, 0, 7).func_72441_c(0,0.2,0);
            AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);

            WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_DASH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

            // A dead user gets no hits, but the movement above still runs that tick.
            if (!entity.func_70089_S())
                return;

            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 5.5F);
            ModDamageSource source = ((AbilityDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash().setPiercing(1);

            // The user is removed from the area list so the dash never damages its caster.
            targets.remove(entity);

            for (LivingEntity target : targets) {
                // The hit tracker skips targets already hit since the last clearHits at charge
                // start.
                if (!this.hitTrackerComponent.canHit(target))
                    continue;

                // The effects, recoil and stop run only when hurtTarget reports success, so a
                // blocked hit lets the dash go on.
                if (this.dealDamageComponent.hurtTarget(entity, target, 40.0F * stacks, source)) {
                    target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
                    target.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), 100, 0));
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
                    target.func_195064_c(new EffectInstance(ModEffects.IMPACT_FRAME.get(), 20, 0));

                    // After a hit the user's velocity is replaced by the look direction at a
                    // length of 3, which slows the dash.
                    Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(3);
                    AbilityHelper.setDeltaMovement(entity, dir);

                    if (this.particleInterval.canTick()) {
                        entity.func_226292_a_(Hand.MAIN_HAND, true);
                    }
                    // The first successful hit ends the dash, and the end event then starts the
                    // cooldown.
                    this.continuousComponent.stopContinuity(entity);
                }
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // Expects the trail made in startContinuityEvent; the end event always runs after a dash
        // has started.
        trail.func_70106_y();
        trail = null;
        // Resetting the stacks here means a later dash gets fresh stacks, or deals 0 if the
        // passive gives none.
        this.stacks = 0;
        if (innerRing != null){
            innerRing.func_70106_y();
            innerRing = null;
        }
        if (outerRing != null){
            outerRing.func_70106_y();
            outerRing = null;
        }
        this.repeaterComponent.stop(entity);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // The first hit from this source while the flag is false does 0 damage and sets the flag
        // again; all other damage passes through unchanged.
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
            this.hasFallDamage = true;
            return 0.0F;
        } else
            return damage;
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Non-player entities can never unlock this, since fighting style and quest data are read
        // from the player.
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_08);
    }
}
