/*
 * Implements one racial ability that switches among five modes (a poison barrier, an empowered
 * punch, an electric field, invisibility and a grab-and-pull) plus an idle NONE mode. The use
 * event reads the current mode and hands off to either the shared continuous component or the
 * shared charge component. The start, tick and end callbacks of those components read the mode
 * again to do that mode's work and to start its cooldown. Mode changes go through the alt-mode
 * component, whose change event swaps the shown name and icon and records the mode in lastMode.
 * Winch Grab chains the grab component's pull into a continuity and then a charge, so its
 * callbacks depend on that order.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.old;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * One continuous component and one charge component serve every mode, so each callback learns
 * which mode it is serving only by reading the current mode or lastMode.
 */
public class SuitAbilityOne extends Ability
{
    /**
     * The five lines are read by index 0 to 4 in the tooltip builder below, in this order: Poison
     * Guard, Sparkling Figure, Electric Field, Invisible Menace, Winch Grab.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "suit_ability_one",
            Pair.of("The user makes a wall out of poison, blocking bullets and inflicting poison.", null),
            Pair.of("The user puts both this fists in front of themselves together and launches a devastating blow.", null),
            Pair.of("The user generates electricity around themselves, stunning all those nearby.", null),
            Pair.of("The user goes invisible for a duration of time, being able to do anything they dreamed of.", null),
            Pair.of("The user grabs and holds their opponent in front of themselves.", null));

    /**
     * This is the display name for NONE mode; onAltModeChange swaps in the five mode names below,
     * and the tooltip uses them as section headings.
     */
    private static final TranslationTextComponent SUIT_ABILITY_ONE = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.suit_ability_one", "Suit Ability One"));
    private static final TranslationTextComponent POISON_GUARD_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.poison_guard", "Poison Guard"));
    private static final TranslationTextComponent SPARKLING_FIGURE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.sparkling_figure", "Sparkling Figure"));
    private static final TranslationTextComponent ELECTRIC_FIELD_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.electric_field", "Electric Field"));
    private static final TranslationTextComponent INVISIBLE_MENACE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.invisible_menace", "Invisible Menace"));
    private static final TranslationTextComponent WINCH_GRAB_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.winch_grab", "Winch Grab"));

    /**
     * This is the icon for NONE mode; onAltModeChange pairs each mode icon below with its mode
     * name.
     */
    private static final ResourceLocation SUIT_ABILITY_ICON = new ResourceLocation("cartaddon", "textures/abilities/suit_ability_one.png");
    private static final ResourceLocation POISON_GUARD_ICON = new ResourceLocation("cartaddon", "textures/abilities/poison_guard.png");
    private static final ResourceLocation SPARKLING_FIGURE_ICON = new ResourceLocation("cartaddon", "textures/abilities/sparkling_figure.png");
    private static final ResourceLocation ELECTRIC_FIELD_ICON = new ResourceLocation("cartaddon", "textures/abilities/electric_field.png");
    private static final ResourceLocation INVISIBLE_MENACE_ICON = new ResourceLocation("cartaddon", "textures/abilities/invisible_menace.png");
    private static final ResourceLocation WINCH_GRAB_ICON = new ResourceLocation("cartaddon", "textures/abilities/winch_grab.png");

    /**
     * PG_ON_HOLD and SB_CONTINUITY_THRESHOLD are passed as continuity thresholds at use time. The
     * min/max cooldown pairs match the formulas in onContinuityEnd and onChargeEnd; for example,
     * Invisible Menace held 100 ticks gives 200 + 2 × 100 = 400.
     */
    private static final int PG_ON_HOLD = 100;
    private static final int PG_MIN_COOLDOWN = 100;
    private static final int PG_MAX_COOLDOWN = 200;
    /**
     * SF_DAMAGE only feeds the tooltip; the punch bonus actually applied is the 60.0 in
     * STRENGTH_MODIFIER.
     */
    private static final int SF_DAMAGE = 60;
    private static final int SF_COOLDOWN = 700;
    private static final int EF_CHARGE_TIME = 40;
    private static final int EF_MIN_COOLDOWN = 300;
    private static final int EF_MAX_COOLDOWN = 400;
    /**
     * EF_RANGE is only the tooltip value; onChargeTick starts from its own 2.0F base before range
     * bonuses are applied.
     */
    private static final int EF_RANGE = 2;
    private static final int SB_CONTINUITY_THRESHOLD = 100;
    private static final int SB_MIN_COOLDOWN = 200;
    private static final int SB_MAX_COOLDOWN = 400;
    /**
     * WG_PULL_TIME becomes the continuity threshold when pulling starts, through onPullStart.
     */
    private static final int WG_PULL_TIME = 200;
    private static final int WG_CHARGE_TIME = 100;
    private static final int WG_COOLDOWN = 260;

    /**
     * The tooltip is built as five sections separated by NEW_LINE, each made of a coloured name, a
     * description and component stats. Winch Grab's charge figure is the literal 60, the same
     * value onPullEnd charges for. Unlocking is gated by canUnlock.
     */
    public static final AbilityCore<SuitAbilityOne> INSTANCE = (new AbilityCore.Builder<>("Suit Ability One", AbilityCategory.RACIAL, SuitAbilityOne::new))
            .addAdvancedDescriptionLine(
                    (e, a) -> SuitAbilityOne.POISON_GUARD_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.LIGHT_PURPLE)),
                    (e, a) -> SuitAbilityOne.DESCRIPTION[0],
                    ContinuousComponent.getTooltip(PG_ON_HOLD),
                    CooldownComponent.getTooltip(PG_MIN_COOLDOWN, PG_MAX_COOLDOWN)
            )
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> SuitAbilityOne.SPARKLING_FIGURE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.RED)),
                    (e, a) -> SuitAbilityOne.DESCRIPTION[1],
                    DealDamageComponent.getTooltip(SF_DAMAGE),
                    CooldownComponent.getTooltip(SF_COOLDOWN)
            )
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> SuitAbilityOne.ELECTRIC_FIELD_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.BLUE)),
                    (e, a) -> SuitAbilityOne.DESCRIPTION[2],
                    ChargeComponent.getTooltip(EF_CHARGE_TIME),
                    CooldownComponent.getTooltip(EF_MIN_COOLDOWN, EF_MAX_COOLDOWN),
                    RangeComponent.getTooltip(EF_RANGE, RangeComponent.RangeType.AOE)
            )
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> SuitAbilityOne.INVISIBLE_MENACE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.YELLOW)),
                    (e, a) -> SuitAbilityOne.DESCRIPTION[3],
                    ContinuousComponent.getTooltip(SB_CONTINUITY_THRESHOLD),
                    CooldownComponent.getTooltip(SB_MIN_COOLDOWN, SB_MAX_COOLDOWN)
            )
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> SuitAbilityOne.WINCH_GRAB_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                    (e, a) -> SuitAbilityOne.DESCRIPTION[4],
                    ChargeComponent.getTooltip(60.0F),
                    CooldownComponent.getTooltip(WG_COOLDOWN)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.POISON)
            .setUnlockCheck(SuitAbilityOne::canUnlock)
            .build();

    /**
     * Used by Poison Guard, Sparkling Figure, Invisible Menace and the pulling phase of Winch
     * Grab; each registered callback branches on the mode.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    /**
     * Starts in NONE; setMode reaches onAltModeChange through the change event registered in the
     * constructor.
     */
    private final AltModeComponent<Mode> altModeComponent;
    /**
     * tryHitEvent only turns a hit into an ability hit while the continuity is running; onHitEvent
     * then handles Sparkling Figure and Winch Grab.
     */
    protected final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(200, this::tryHitEvent).addOnHitEvent(200, this::onHitEvent);
    /**
     * Poison Guard uses this to poison each target at most once between clears; hits are cleared
     * when the continuity starts and every 20 ticks after that.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Serves Electric Field, where each use toggles the charge, and the final squeeze of Winch
     * Grab, which onPullEnd starts.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    /**
     * Shared by Poison Guard particles and Electric Field; both reset it to zero when they begin.
     * clearHitsInterval empties the hit tracker every 20 ticks.
     */
    private final Interval particleInterval = new Interval(2);
    private final Interval clearHitsInterval = new Interval(20);

    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
    /**
     * Its pull start and pull end events move Winch Grab from the pull phase to continuity timing
     * and then to charging.
     */
    private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, true, true, 2.0F)
            .addPullStartEvent(this::onPullStart)
            .addPullEndEvent(this::onPullEnd);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Counts Sparkling Figure hits in the current continuity; it is reset to 0 when the continuity
     * starts.
     */
    private int uses = 0;
    /**
     * increaseUses sets this once the use limit is reached. The next continuity tick does the
     * actual stop, so the stop comes one tick after the hit.
     */
    private boolean markForStopping;
    /**
     * Adds 60 to PUNCH_DAMAGE while Sparkling Figure runs. Static fields initialise in source
     * order, so INSTANCE is already built when this line reads it; placing this field above
     * INSTANCE would pass null.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("c43b86bf-47e9-4b2b-8673-f0985d9fab17"), INSTANCE, "Sparkling Figure Punch Modifier", 60.0, AttributeModifier.Operation.ADDITION);

    /**
     * Holds the most recent non-NONE mode as a literal from 0 (POISON_PINK) to 4 (WINCH_GREEN), or
     * -1 before any mode is picked. Switching to NONE leaves it unchanged, so end and suit-loss
     * handling can still find the mode that a running continuity or charge belonged to.
     */
    private int lastMode = -1;

    /**
     * Registers the punch modifier, which is applied and removed only by explicit calls later. It
     * then builds the mode component starting at NONE and registers the components and the use
     * event.
     */
    public SuitAbilityOne(AbilityCore<SuitAbilityOne> core) 
    {
        super(core);

        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.NONE, true)
                .addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, mode));

        super.isNew = true;

        super.addComponents(poolComponent, grabComponent, animationComponent, statsComponent, this.chargeComponent, this.hitTriggerComponent, this.rangeComponent, this.chargeComponent, hitTrackerComponent, dealDamageComponent, this.altModeComponent, this.continuousComponent);
        super.addUseEvent(this::onUseEvent);
    }

    /**
     * Does nothing in NONE. Poison Guard and Invisible Menace start a continuity with a 100-tick
     * threshold, and Sparkling Figure starts one with no threshold. Electric Field toggles the
     * charge. Winch Grab either ends a running pull, starts a grab, or applies a short cooldown.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        if (this.altModeComponent.getCurrentMode() != Mode.NONE)
        {
            if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
                this.continuousComponent.triggerContinuity(entity, PG_ON_HOLD);
            else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED)
                this.continuousComponent.triggerContinuity(entity);
            else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE)
            {
                // A second use while charging stops the charge. Starting a charge first resets
                // particleInterval so its timing begins from zero.
                if (!this.chargeComponent.isCharging())
                {
                    particleInterval.restartIntervalToZero();
                    this.chargeComponent.startCharging(entity, EF_CHARGE_TIME);
                } else
                    this.chargeComponent.stopCharging(entity);
            }
            else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK)
                this.continuousComponent.triggerContinuity(entity, SB_CONTINUITY_THRESHOLD);
            else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
            {
                // Uses are ignored while Winch Grab's final charge is running.
                if (!this.chargeComponent.isCharging())
                {
                    // A use during the pull phase cancels it; the target is released before
                    // continuity stops, so the end handling finds the grab already dropped.
                    if (this.continuousComponent.isContinuous())
                    {
                        this.grabComponent.release(entity);
                        this.continuousComponent.stopContinuity(entity);
                    }
                    else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false))
                    {
                        // Grabbing needs an idle grab component and a target found by grabNearest
                        // with 5.5 and 2.5. Pulling then starts, and onPullStart sets the 200-tick
                        // threshold.
                        this.grabComponent.triggerPulling(entity);
                    } else
                    {
                        // A failed grab attempt starts only a 10-tick cooldown instead of
                        // WG_COOLDOWN's 260.
                        super.cooldownComponent.startCooldown(entity, 10);
                    }
                }
            }
        }

    }

    /**
     * Only Winch Grab animates; onChargeEnd stops the arm pose.
     */
    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
        if(this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
        {
            this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
        }
    }

    /**
     * Checks the suit first, then runs the Electric Field aura or the Winch Grab hold for this
     * tick.
     */
    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        // Losing the suit stops the charge, removes the punch modifier and drops any grab. If
        // lastMode is 2 (Electric Field), a 300-tick cooldown also starts. The mode branch below
        // still runs for this tick.
        if(!ModifiedHumanHelper.hasSuitActive(entity))
        {
            if(lastMode == 2)
                this.cooldownComponent.startCooldown(entity, 300);

            this.chargeComponent.stopCharging(entity);
            this.statsComponent.removeModifiers(entity);

            if(this.grabComponent.hasGrabbedEntity())
                this.grabComponent.release(entity);
        }

        if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE)
        {
            // The aura runs only when field_72995_K is false.
            if (!entity.field_70170_p.field_72995_K) 
            {
                // The user gets a 2-tick MOVEMENT_BLOCKED renewed every tick, so they stay rooted
                // only while the charge lasts.
                entity.func_195064_c(new EffectInstance((ModEffects.MOVEMENT_BLOCKED.get()), 2, 1));

                if (this.particleInterval.canTick())
                {
                }
                // The 2.0 base radius goes through the range component's bonus manager, so range
                // bonuses widen the field.
                float range = this.rangeComponent.getBonusManager().applyBonus(2.0F);
                // With a null filter, every Entity in range is returned; the user is excluded by
                // the check below rather than here.
                List<Entity> targets = WyHelper.getNearbyEntities(entity.func_213303_ch(), entity.field_70170_p, range, null, Entity.class);
                Iterator targetIterator = targets.iterator();

                // The outer loop runs once: the inner loop drains the iterator and the return then
                // ends the method.
                while (true) 
                {
                    while (targetIterator.hasNext()) 
                    {
                        Entity target = (Entity) targetIterator.next();
                        // Every other living entity in range gets four effects each tick:
                        // field_76421_d for 100 ticks at amplifier 1, MOVEMENT_BLOCKED for 10
                        // ticks, and DIZZY and PARALYSIS for 20 ticks.
                        if (target instanceof LivingEntity && target != entity )
                        {
                            ((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1));
                            ((LivingEntity) target).func_195064_c(new EffectInstance((ModEffects.MOVEMENT_BLOCKED.get()), 10, 0));
                            ((LivingEntity) target).func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0));
                            ((LivingEntity) target).func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 20, 0));
                        }
                        else if (target instanceof AbilityProjectileEntity) 
                        {
                            // Ability projectiles get func_70106_y. Physical ones only get it when
                            // thrown by someone other than the user, and a null thrower is
                            // skipped. Non-physical ones get it regardless of thrower.
                            AbilityProjectileEntity abilityProj = (AbilityProjectileEntity) target;
                            if (abilityProj.getDamageSource().isPhysical()) 
                            {
                                LivingEntity thrower = abilityProj.getThrower();
                                if (thrower != null && thrower != entity)
                                    target.func_70106_y();
                            } 
                            else 
                                target.func_70106_y();
                        }
                    }
                    return;
                }
            }
        }
        else if(this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
        {
            // The Winch Grab hold runs only when field_72995_K is false. It continues while the
            // ability is usable and the grab can continue; otherwise the charge is stopped early.
            if(!entity.field_70170_p.field_72995_K)
            {
                if (!this.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity)) 
                {
                    LivingEntity target = this.grabComponent.getGrabbedEntity();

                    ModDamageSource.causeAbilityDamage(entity, this).setInternal().func_151518_m();

                    // Particles are placed at the target's position, raised by the user's eye
                    // height rather than the target's.
                    WyHelper.spawnParticleEffect(CartParticleEffects.WINCH_GRAB.get(), entity, target.func_226277_ct_(), (double) target.func_226278_cu_() + (double) entity.func_70047_e(), target.func_226281_cx_());
                } 
                else
                    this.chargeComponent.stopCharging(entity);
            }
        }
    }

    /**
     * Electric Field plays a sound and sets its cooldown here; Winch Grab finishes the squeeze.
     */
    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE) 
        {
            if (!entity.field_70170_p.field_72995_K) 
            {
                entity.field_70170_p.func_184148_a((PlayerEntity)null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), SoundEvents.field_187752_dd, SoundCategory.WEATHER, 2.0F, 0.5F + entity.func_70681_au().nextFloat() * 0.2F);
                // The cooldown scales with charge but never drops below 300. A charge percentage
                // of 0.5 gives max(300, 200) = 300, and 1.0 gives 400, matching EF_MIN_COOLDOWN
                // and EF_MAX_COOLDOWN.
                float cooldown = Math.max(300.0F, 400.0F * this.chargeComponent.getChargePercentage());
                super.cooldownComponent.startCooldown(entity, cooldown);
            }
        }
        else if(this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
        {
            // A target still held takes 7 damage from an internal ability source. Only a
            // successful hit adds three 100-tick effects without particles. The target is released
            // whether or not the damage landed.
            if (this.grabComponent.hasGrabbedEntity()) 
            {
                LivingEntity target = this.grabComponent.getGrabbedEntity();
                DamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setInternal().func_151518_m();
                if (this.dealDamageComponent.hurtTarget(entity, target, 7.0F, source)) 
                {
                    target.func_195064_c(new EffectInstance(Effects.field_76437_t, 100, 0, false, false));
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1, false, false));
                    target.func_195064_c(new EffectInstance(Effects.field_76419_f, 100, 1, false, false));
                }

                this.grabComponent.release(entity);
            }

            // The animation stop and the 260-tick cooldown run even when nothing was held.
            this.animationComponent.stop(entity);
            this.cooldownComponent.startCooldown(entity, WG_COOLDOWN);
        }
    }

    /**
     * Poison Guard resets its particle timer and forgets earlier hits. Sparkling Figure zeroes the
     * hit count, clears any pending stop and applies the +60 punch modifier.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) 
    {
        if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK) 
        {
            this.particleInterval.restartIntervalToZero();
            this.hitTrackerComponent.clearHits();
        } 
        else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) 
        {
            this.uses = 0;
            this.markForStopping = false;
            this.statsComponent.applyModifiers(entity);
        }

    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) 
    {
        // Same suit check as in onChargeTick; here a lastMode of 4 (Winch Grab) gets a 400-tick
        // cooldown.
        if(!ModifiedHumanHelper.hasSuitActive(entity))
        {
            if(lastMode == 4)
                cooldownComponent.startCooldown(entity, 400.0F);

            this.continuousComponent.stopContinuity(entity);
            this.statsComponent.removeModifiers(entity);

            if(this.grabComponent.hasGrabbedEntity())
                this.grabComponent.release(entity);
        }

        if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK)
        {

            // Stops when the ability can no longer be used, though the rest of this tick's barrier
            // still runs.
            if (super.canUse(entity).isFail())
                this.continuousComponent.stopContinuity(entity);

            // Four overlapping boxes are swept along the look direction at distances 0, 0.5, 1.0
            // and 1.5 (i / 2 for i = 0..3). Each is centred at eye height and spans 1.1 in each
            // direction, except 2.2 upward.
            int range = 2;
            double boxSize = 1.1;
            // An entity inside several boxes is met once per box. This set makes a throwable
            // reverse only once per tick, since a second reversal multiplies x and z by (-1.35)² =
            // 1.82 and points it back at the user.
            Set<Entity> deflected = new HashSet<>();
            for (int i = 0; i < range * 2; i ++) 
            {
                double distance = (double) i / 2;
                Vector3d lookVec = entity.func_70040_Z();
                Vector3d pos = new Vector3d(entity.func_226277_ct_() + lookVec.field_72450_a * distance,
                        entity.func_226278_cu_() + entity.func_70047_e() + lookVec.field_72448_b * distance,
                        entity.func_226281_cx_() + lookVec.field_72449_c * distance);

                AxisAlignedBB aabb = new AxisAlignedBB(pos.field_72450_a - boxSize, pos.field_72448_b - boxSize, pos.field_72449_c - boxSize, 
                        pos.field_72450_a + boxSize, pos.field_72448_b + boxSize * 2, pos.field_72449_c + boxSize);
                List<Entity> targets = entity.field_70170_p.func_175674_a(entity, aabb, 
                        candidate -> candidate != entity);
                Iterator targetIterator = targets.iterator();

                while (targetIterator.hasNext())
                {
                    // Arrows and the two bullet types get func_70106_y. Other throwables have x
                    // and z velocity multiplied by -1.35, so (1, 0.2, 0) becomes (-1.35, 0.2, 0).
                    Entity target = (Entity) targetIterator.next();
                    if (target instanceof LivingEntity) 
                    {
                        // The 80-tick poison is given only when the target lacks it and the hit
                        // tracker allows it, so overlapping boxes do not stack it.
                        if (!((LivingEntity)target).func_70644_a(ModEffects.DOKU_POISON.get()) && this.hitTrackerComponent.canHit(target)) 
                            ((LivingEntity)target).func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 80, 0));

                        // Each living entity caught gets the x and z of the normalized look times
                        // 3, with 0.5 upward: looking along (0, 0, 1) gives (0, 0.5, 3). Being
                        // found in several boxes just sets the same motion again.
                        Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(3.0D);
                        AbilityHelper.setDeltaMovement(target, dir.field_72450_a, 0.5D, dir.field_72449_c);

                    } 
                    else if (target instanceof AbstractArrowEntity || target instanceof KairosekiBulletProjectile || target instanceof NormalBulletProjectile) 
                        target.func_70106_y();
                    else if (target instanceof ThrowableEntity && deflected.add(target))
                        AbilityHelper.setDeltaMovement(target, target.func_213322_ci().func_216372_d(-1.35D, 1.0D, -1.35D));
                }
            }

            // Every 2 ticks, particles are spawned at a point taken from the ray trace over range
            // 2.
            if (this.particleInterval.canTick()) 
            {
                EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, range);
                WyHelper.spawnParticleEffect(CartParticleEffects.POISON_GUARD.get(), entity, trace.func_216347_e().func_82615_a(), entity.func_226278_cu_(), trace.func_216347_e().func_82616_c());
            }

            // Clearing every 20 ticks lets a target be poisoned again once its 80-tick poison has
            // worn off.
            if (this.clearHitsInterval.canTick())
                this.hitTrackerComponent.clearHits();
        } 
        else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED)
        {
            // The stop requested by increaseUses is carried out here, on the tick after the hit.
            if (this.markForStopping) 
            {
                this.continuousComponent.stopContinuity(entity);
                this.markForStopping = false;
            }
        } 
        else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK)
        {
            // A 10-tick VANISH without particles is renewed every tick, so invisibility ends
            // within 10 ticks after the continuity stops.
            entity.func_195064_c(new EffectInstance((ModEffects.VANISH.get()), 10, 0, false, false));
        }
    }

    /**
     * Each branch also accepts the matching lastMode, so the cooldown still applies after a switch
     * to NONE mid-continuity. Since picking a non-NONE mode always sets lastMode to match, the two
     * checks disagree only in NONE. Branches are tried in order and the first match wins.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) 
    {
        if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK || lastMode == 0) 
        {
            // The cooldown grows with time held: a Poison Guard held 60 ticks gets 100 + 60 = 160.
            float cooldown = (float) PG_MIN_COOLDOWN + this.continuousComponent.getContinueTime();
            super.cooldownComponent.startCooldown(entity, cooldown);
        } 
        else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED || lastMode == 1) 
        {
            this.statsComponent.removeModifiers(entity);
            // Sparkling Figure always costs 700 ticks, however many hits landed.
            this.cooldownComponent.startCooldown(entity, (float) SF_COOLDOWN);
        } 
        else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE)
        {
        } 
        else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK || lastMode == 3)
        {
            // Invisibility costs double its held time on top of 200: 40 ticks held gives 200 + 80
            // = 280.
            super.cooldownComponent.startCooldown(entity, (float) SB_MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 2.0F);
        } 
        else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN || lastMode == 4)
        {
            // A grab not in the GRABBED state is released. The 260-tick cooldown is set here only
            // when the grab cannot continue; a grab that continues moves into the charge that
            // onPullEnd starts, and that charge's end sets the cooldown instead.
            if(!entity.field_70170_p.field_72995_K)
            {
                if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
                    this.grabComponent.release(entity);

                if (!this.grabComponent.canContinueGrab(entity))
                {
                    super.cooldownComponent.startCooldown(entity, WG_COOLDOWN);
                }
            }
        }

    }

    /**
     * Updates the name and icon for the new mode and records lastMode; NONE keeps the previous
     * lastMode.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) 
    {
        if (mode == Mode.NONE)
        {
            super.setDisplayIcon(SUIT_ABILITY_ICON);
            super.setDisplayName(SUIT_ABILITY_ONE);
        } 
        else if (mode == Mode.POISON_PINK) 
        {
            super.setDisplayIcon(POISON_GUARD_ICON);
            super.setDisplayName(POISON_GUARD_NAME);
            lastMode = 0;
        } 
        else if (mode == Mode.SPARKLING_RED) 
        {
            super.setDisplayIcon(SPARKLING_FIGURE_ICON);
            super.setDisplayName(SPARKLING_FIGURE_NAME);
            lastMode = 1;
        } 
        else if (mode == Mode.ELECTRIC_SHOCK_BLUE)
        {
            super.setDisplayName(ELECTRIC_FIELD_NAME);
            super.setDisplayIcon(ELECTRIC_FIELD_ICON);
            lastMode = 2;
        }
        else if (mode == Mode.STEALTH_BLACK) 
        {
            super.setDisplayIcon(INVISIBLE_MENACE_ICON);
            super.setDisplayName(INVISIBLE_MENACE_NAME);
            lastMode = 3;
        }
        else if (mode == Mode.WINCH_GREEN)
        {
            super.setDisplayIcon(WINCH_GRAB_ICON);
            super.setDisplayName(WINCH_GRAB_NAME);
            lastMode = 4;
        }
    }

    /**
     * Public entry point for changing mode; like the five switch methods below, it goes through
     * setMode, which reaches onAltModeChange.
     */
    public void switchNone(LivingEntity entity) 
    {
        this.altModeComponent.setMode(entity, Mode.NONE);
    }

    public void switchPoisonPink(LivingEntity entity) 
    {
        this.altModeComponent.setMode(entity, Mode.POISON_PINK);
    }

    public void switchSparklingRed(LivingEntity entity) 
    {
        this.altModeComponent.setMode(entity, Mode.SPARKLING_RED);
    }

    public void switchShockBlue(LivingEntity entity) 
    {
        this.altModeComponent.setMode(entity, Mode.ELECTRIC_SHOCK_BLUE);
    }

    public void switchStealthBlack(LivingEntity entity)
    {
        this.altModeComponent.setMode(entity, Mode.STEALTH_BLACK);
    }

    public void switchWinchGreen(LivingEntity entity)
    {
        this.altModeComponent.setMode(entity, Mode.WINCH_GREEN);
    }

    /**
     * Answers HIT only while the continuity is running, as judged by canActivate; otherwise it
     * answers PASS.
     */
    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) 
    {
        return this.canActivate().test(entity) ? HitTriggerComponent.HitResult.HIT : HitTriggerComponent.HitResult.PASS;
    }

    /**
     * Returns true on every path except the Winch Grab branch taken during the pull phase.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) 
    {
        boolean result = true;
        if(this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) 
        {
            // Blocked Sparkling Figure hits skip the blast and launch, but they still count toward
            // the use limit, so a blocked punch also ends the continuity.
            if (!source.isBlocked())
            {
                result = this.onHitEffect(entity, target, source);
            }
            this.increaseUses();
        }
        else if(this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN)
        {
            // During the pull phase with nothing held, the struck target is grabbed directly and
            // pulling starts. The target gets a 1-tick ANTI_KNOCKBACK even if the grab fails, and
            // the method returns false.
            if(this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) 
            {
                if (this.grabComponent.grabManually(entity, target))
                    this.grabComponent.startPulling(entity);

                target.func_195064_c(new EffectInstance((ModEffects.ANTI_KNOCKBACK.get()), 1));
                return false;
            }
            return true;
        }
        return result;
    }

    /**
     * Because getUseLimit returns 1, the first hit reaches the limit; a limit of 0 or less would
     * never set markForStopping.
     */
    public void increaseUses() 
    {
        this.uses++;
        if (this.getUseLimit() > 0 && this.uses >= this.getUseLimit())
            this.markForStopping = true;

    }

    /**
     * The power-1 explosion at the target has entity damage, block destruction, knockback and fire
     * turned off, leaving its sound and smoke. The target is then launched and given two 40-tick
     * effects. The method always returns true.
     */
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {

        if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) 
        {
            WyHelper.spawnParticleEffect(CartParticleEffects.SPARKLING_RED.get(), entity, target.func_226277_ct_(), (double) target.func_226278_cu_() + (double) entity.func_70047_e(), target.func_226281_cx_());
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 1.0F);
            explosion.setDamageEntities(false);
            explosion.setDestroyBlocks(false);
            explosion.disableExplosionKnockback();
            explosion.setFireAfterExplosion(false);
            explosion.setExplosionSound(true);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
            explosion.doExplosion();
            // Launch velocity is the normalized look with x and z times 4 and 0.15 added to y:
            // looking along (0, 0, 1) gives (0, 0.15, 4).
            Vector3d speed = entity.func_70040_Z().func_72432_b().func_216372_d(4.0D, 1.0D, 4.0D).func_72441_c(0.0D, 0.15D, 0.0D);
            target.func_213317_d(speed);
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 0));
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1));
        }

        return true;
    }

    /**
     * tryHitEvent tests this on each hit. It ignores the entity passed in and reports only whether
     * the continuity is running.
     */
    public Predicate<LivingEntity> canActivate() 
    {
        return (entity) -> this.continuousComponent.isContinuous();
    }

    /**
     * The number of Sparkling Figure hits allowed per continuity, read by increaseUses.
     */
    public int getUseLimit() 
    {
        return 1;
    }
    
    /**
     * Gives the pull phase a 200-tick continuity threshold.
     */
    public void onPullStart(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.setThresholdTime(entity, WG_PULL_TIME);
    }

    /**
     * Stops the pull continuity; then, if the grab can continue, starts the 60-tick charge whose
     * end deals the damage and sets WG_COOLDOWN.
     */
    public void onPullEnd(LivingEntity entity, IAbility ability)
    {
        continuousComponent.stopContinuity(entity);
        if(grabComponent.canContinueGrab(entity))
        {
            this.chargeComponent.startCharging(entity, 60.0F);
        }
    }
    
    /**
     * Requires the MODIFIED_HUMAN race and at least 2500 doriki: 2499 fails and 2500 passes.
     */
    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getDoriki() >= 2500;
    }

    /**
     * The lastMode numbers are literals set in onAltModeChange, equal to each ordinal minus one in
     * this order. The numbers checked in the tick and end callbacks must match those literals, not
     * the ordinals.
     */
    public static enum Mode 
    {
        NONE,
        POISON_PINK,
        SPARKLING_RED,
        ELECTRIC_SHOCK_BLUE,
        STEALTH_BLACK,
        WINCH_GREEN;

        private Mode() 
        {
        }
    }
}
