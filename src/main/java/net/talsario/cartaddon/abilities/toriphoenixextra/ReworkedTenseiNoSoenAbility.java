/*
 * Implements a dive-attack ability that can only start while the user is in the air and satisfies
 * a morph requirement. Using it clears the hit tracker and starts a charge phase, which plays an
 * animation and spawns periodic particles. When the charge ends, a continuous phase begins that
 * forces the user straight down each tick until func_233570_aj_ reports true. Ending that phase
 * strikes nearby living entities, stops the animation and starts the cooldown. The cooldown
 * therefore begins only after the slam resolves, not when the ability is first used.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.particles.effects.toriphoenixextra.NewTenseiNoSoenParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedTenseiNoSoenAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "tensei_no_soen",
            Pair.of("While in the air, the user amasses spiraling flames, then slams into the ground, releasing a massive shockwave.", null));

    private static final int CHARGE_TIME = 60;
    private static final int COOLDOWN = 600;
    private static final int RANGE = 30;
    /**
     * Both the tooltip and hurtTarget pass DAMAGE + 15, so the damage applied and shown is 65, not
     * 50.
     */
    private static final int DAMAGE = 50;

    /**
     * The advanced tooltip is built from the same constants the runtime code uses, so changing a
     * constant updates both the text and the behaviour.
     */
    public static final AbilityCore<ReworkedTenseiNoSoenAbility> INSTANCE = new AbilityCore.Builder<>("Tensei no Soen", AbilityCategory.DEVIL_FRUITS,
            ReworkedTenseiNoSoenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE + 15))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final RequireMorphComponent requireMorphComponent;
    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final AnimationComponent animationComponent;

    /**
     * Created once per ability instance and never reset, so its phase carries over between
     * charges; it throttles particle spawns during charging.
     */
    private final Interval particleInterval = new Interval(10);

    public ReworkedTenseiNoSoenAbility(AbilityCore<ReworkedTenseiNoSoenAbility> core) {
        super(core);

        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PHOENIX_FLY.get());
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::startChargeEvent)
                .addTickEvent(this::duringChargeEvent)
                .addEndEvent(this::endChargeEvent);
        this.continuousComponent = new ContinuousComponent(this)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.animationComponent = new AnimationComponent(this);

        this.isNew = true;

        this.addComponents(
                this.animationComponent,
                this.hitTrackerComponent,
                this.requireMorphComponent,
                this.chargeComponent,
                this.rangeComponent,
                this.dealDamageComponent,
                this.continuousComponent);

        // Rejects activation while the user is not airborne, so the charge phase always begins in
        // the air.
        this.addCanUseCheck(AbilityHelper::requiresInAir);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Ignores presses while the dive is running, so a second use cannot restart the charge
        // mid-fall. Clearing hits here lets targets struck by an earlier slam be hit again.
        if (!this.continuousComponent.isContinuous()) {
            this.hitTrackerComponent.clearHits();
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, CartAnimations.TENSEI_NO_SOEN_ANIMATION);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // Particles spawn only on ticks where the interval allows, not on every charge tick.
        if (this.particleInterval.canTick()) {
            WyHelper.spawnParticleEffect(CartParticleEffects.TENSEI_NO_SOEN.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), new NewTenseiNoSoenParticleEffect.Details(4F, 1.5F, 0.5F));
        }
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // Passes RANGE (30) as the continuity argument; the dive itself is stopped early by the
        // landing check below.
        this.continuousComponent.startContinuity(entity, RANGE);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // While func_233570_aj_ is false, the horizontal velocity is kept, vertical velocity is
        // set to -10, and field_70143_R is zeroed on every tick.
        if (!entity.func_233570_aj_()) {
            AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, -10, entity.func_213322_ci().field_72449_c);
            entity.field_70143_R = 0;
        } else if (entity.func_233570_aj_() || DevilFruitHelper.getDifferenceToFloor(entity) < 2) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Targets are gathered around the user's position at the moment the dive ends, within
        // RANGE.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);

        WyHelper.spawnParticleEffect(ModParticleEffects.TENSEI_NO_SOEN_2.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        for (LivingEntity target : targets) {
            // Skips any entity the tracker has already recorded, so each target is affected at
            // most once per use.
            if (!this.hitTrackerComponent.canHit(target))
                continue;
            // The movement-blocking and anti-knockback effects (10 each) are applied before
            // hurtTarget, so they are already active when the damage lands.
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE + 15);
            // Dizziness (60) is applied after the damage, so it outlasts the two short effects
            // above.
            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
        }

        this.animationComponent.stop(entity);
        // cooldownComponent is not declared in this class and comes from Ability; starting it here
        // keeps the ability on cooldown only after a completed slam.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
