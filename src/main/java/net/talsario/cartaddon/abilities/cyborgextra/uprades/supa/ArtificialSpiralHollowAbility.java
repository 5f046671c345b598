/*
 * Implements a cyborg headbutt dash, gated on the SUPA upgrade item, that runs in two phases.
 * Using the ability while idle charges 75 cola and starts a 20-tick charge that pins the user in
 * place. When the charge ends, a 30-tick continuous phase starts. Each tick of that phase it
 * drives the user forward along their horizontal look direction and strikes the first entity in
 * range that the hit tracker allows, then ends the dash. Ending the dash by any route removes the
 * step-height bonus and the morph and starts a 400-tick cooldown.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades.supa;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class ArtificialSpiralHollowAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "spiral_hollow",
            new Pair[]{(Pair)ImmutablePair.of("The user collides their skull with any target within range, applying bleeding.", null)});

    private static final int CHARGE_TICKS = 20;
    private static final int HOLD_TICKS = 30;
    private static final int MIN_COOLDOWN = 400;
    private static final float RANGE = 1.8F;
    private static final float DAMAGE = 55.0F;
    private static final int COLA_COST = 75;

    public static final AbilityCore<ArtificialSpiralHollowAbility> INSTANCE = (new AbilityCore.Builder("Artificial Spiral Hollow",
            AbilityCategory.EQUIPMENT, ArtificialSpiralHollowAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    new AbilityDescriptionLine.IDescriptionLine[]{
                            AbilityDescriptionLine.NEW_LINE,
                            DealDamageComponent.getTooltip(DAMAGE),
                            ChargeComponent.getTooltip(CHARGE_TICKS),
                            ContinuousComponent.getTooltip(HOLD_TICKS),
                            CooldownComponent.getTooltip(MIN_COOLDOWN),
                            CyborgHelper.getColaTooltip(COLA_COST),
                            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
                    })
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(ArtificialSpiralHollowAbility::canUnlock)
            .build();

    /**
     * Adds 1.0 to step height while dashing, so the user can ride up one-block steps. This must be
     * declared after INSTANCE, because static fields are set in textual order and INSTANCE would
     * still be null above it.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("ecff1ac2-77c2-445e-b42d-be8428a775b0"),
            INSTANCE,
            "Spiral Hollow Step Height Modifier",
            1.0D,
            AttributeModifier.Operation.ADDITION);

    /**
     * The true argument and the start, tick and end handlers make this the dash phase. Entry into
     * it comes only from endChargeEvent, never directly from use.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);

    private final ChargeComponent chargeComponent = (new ChargeComponent(this))
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);

    private final MorphComponent morphComponent = new MorphComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Set to 1 when the dash starts, so the pointing animation is started again exactly once, on
     * the first dash tick.
     */
    private int startPointDelay = 0;

    public ArtificialSpiralHollowAbility(AbilityCore<ArtificialSpiralHollowAbility> core) {
        super(core);
        isNew = true;

        addComponents(new AbilityComponent[]{
                this.chargeComponent,
                this.animationComponent,
                this.morphComponent,
                this.changeStatsComponent,
                this.continuousComponent,
                this.rangeComponent,
                this.dealDamageComponent,
                this.hitTrackerComponent
        });

        // The momentum check, the cola check (75) and the upgrade check must all pass before
        // useEvent runs.
        addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        addCanUseCheck(CyborgHelper.hasEnoughCola(COLA_COST));
        addCanUseCheck(ArtificialSpiralHollowAbility::canUseUpgrade);

        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The use press does different things by phase: when idle it pays and starts charging;
        // during the dash it ends the dash early, which still triggers the cooldown; while
        // charging it does nothing.
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            // Cola is paid when the charge begins, before any hit is known, so a dash that misses
            // still costs 75.
            consumeCola(entity);
            this.chargeComponent.startCharging(entity, CHARGE_TICKS);
            return;
        }

        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void consumeCola(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K)
            return;

        IEntityStats props = EntityStatsCapability.get(entity);
        props.alterCola(-COLA_COST);

        if (entity instanceof ServerPlayerEntity) {
            WyNetwork.sendTo(new SUpdateColaAmountPacket(entity), (ServerPlayerEntity)entity);
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.GOMU_BAZOOKA, CHARGE_TICKS);

        if (!entity.field_70170_p.field_72995_K) {
            this.morphComponent.startMorph(entity, CartMorphs.SPIRAL_HOLLOW.get());
        }
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // A 2-tick movement block is renewed on every charge tick, so the user stays pinned for
        // the whole charge and the effect wears off soon after the ticks stop.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The block is removed at once on the server rather than left to expire, and only then
            // does the dash phase begin.
            entity.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
        }

        this.continuousComponent.startContinuity(entity, HOLD_TICKS);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing the hit tracker at each dash start lets targets struck in an earlier dash be
        // struck again.
        this.hitTrackerComponent.clearHits();
        this.changeStatsComponent.applyModifiers(entity);

        this.animationComponent.start(entity, ModAnimations.POINT_ARMS, HOLD_TICKS);
        this.startPointDelay = 1;
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        if (!entity.func_70089_S())
            return;

        if (this.startPointDelay > 0) {
            this.startPointDelay--;
            this.animationComponent.start(entity, ModAnimations.POINT_ARMS, HOLD_TICKS);
        }

        Vector3d look = entity.func_70040_Z();
        // The vertical look component is multiplied by 0, so the dash stays level. Example: a look
        // vector of (0.6, -0.5, 0.8) moves the user by (0.69, 0, 0.92) this tick.
        Vector3d speed = look.func_216372_d(1.15D, 0.0D, 1.15D);
        entity.func_213315_a(MoverType.SELF, speed);

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);

        Iterator<LivingEntity> iterator = targets.iterator();
        // Targets the tracker refuses are pushed along at 1.25 times the dash speed, with a fixed
        // upward push of 0.2. Example: a dash speed of (1.15, 0, 0) becomes a push of (1.4375,
        // 0.2, 0).
        Vector3d knockbackVec = speed.func_216372_d(1.25D, 1.0D, 1.25D);

        while (iterator.hasNext()) {
            LivingEntity target = iterator.next();

            if (!this.hitTrackerComponent.canHit(target)) {
                AbilityHelper.setDeltaMovement(target, knockbackVec.field_72450_a, 0.2D, knockbackVec.field_72449_c);
                continue;
            }

            // Only the first hittable target in the list is struck: it takes 55 damage, 100 ticks
            // of bleeding at amplifier 3 and a second effect for 60 ticks at amplifier 1, and then
            // the dash ends. No further entities are checked on this tick.
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 3, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1, false, false));

            this.continuousComponent.stopContinuity(entity);
            break;
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Ending the dash cleans up everything the dash start set up, whether it ended on a hit,
        // on timeout or on a second use, and then starts the fixed 400-tick cooldown.
        this.changeStatsComponent.removeModifiers(entity);
        this.startPointDelay = 0;

        if (!entity.field_70170_p.field_72995_K) {
            this.morphComponent.stopMorph(entity);
        }

        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN);
    }

    // ----------------------------
    // Upgrade gating
    // ----------------------------

    private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability) {
        // The failure carries a null message.
        return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail((ITextComponent)null);
    }

    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        // This is the same requirement the claw ability checks: a cyborg status in the entity
        // stats, plus the SUPA upgrade item in a slot.
        return props.isCyborg() && CartItemsHelper.hasItemInSlot(user, CartItems.SUPA_UPGRADE.get());
    }

}
