/*
 * Implements a racial charge-and-dash bash. Using it starts a 30-tick charge that pins the user in
 * place. A 10-tick continuous phase then launches the user along its horizontal facing and, on
 * each tick, damages and dazes nearby targets. The hit tracker is cleared at the start of each
 * dash, so a target is hit at most once per dash. The cooldown starts when the dash ends.
 */
package net.talsario.cartaddon.abilities.dragonthirteen;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DragonBashAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dragon_bash",
            new Pair[]{
                    ImmutablePair.of("The user charges, and delivers a devastating bash into the opponent.", null) 
            });

    /**
     * These tooltip numbers are separate from the values hard-coded in the methods below (70
     * damage, 30 charge, 10 duration, 160 cooldown, 5 range), so they must be changed together.
     */
    public static final AbilityCore<DragonBashAbility> INSTANCE = new AbilityCore.Builder<DragonBashAbility>("Dragon Bash", AbilityCategory.RACIAL, DragonBashAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                DealDamageComponent.getTooltip(70F),
                ChargeComponent.getTooltip(30F),
                ContinuousComponent.getTooltip(10F),
                CooldownComponent.getTooltip(160F),
                RangeComponent.getTooltip(5F, RangeComponent.RangeType.LINE)
            )
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
    private static final TargetsPredicate TARGET_CHECK = TargetsPredicate.DEFAULT_AREA_CHECK;
    
    protected final ContinuousComponent continuousComponent;
    protected final HitTrackerComponent hitTrackerComponent;
    protected final RangeComponent rangeComponent;
    protected final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    
    public DragonBashAbility(AbilityCore<? extends DragonBashAbility> core) {
        super(core);
        this.isNew = true;
        this.continuousComponent = new ContinuousComponent(this, this.isParallel())
                .addStartEvent(200, this::startContinuityEvent)
                .addTickEvent(200, this::duringContinuity)
                .addEndEvent(200, this::endContinuityEvent);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this)
                .addTickEvent(this::tickChargeEvent)
                .addEndEvent(this::endChargeEvent);
                
        this.addComponents(this.continuousComponent, this.hitTrackerComponent, this.rangeComponent, this.dealDamageComponent, this.chargeComponent);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(200, this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A use is ignored while a charge or a dash is already running, so a repeated press cannot
        // restart the sequence midway.
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.chargeComponent.startCharging(entity, 30);

        }
    }
    
    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // The effect lasts only 2 ticks but is reapplied on every charge tick, so the user stays
        // blocked for the whole charge and is freed right after it.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The dash is chained straight onto the end of the charge; the cooldown waits until the
        // dash ends.
        this.continuousComponent.startContinuity(entity, 10);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing here resets hit tracking for each dash, so targets hit in an earlier dash can
        // be hit again.
        this.hitTrackerComponent.clearHits();
        double dashSpeed = 6D;
        // Scales the func_70040_Z direction by 6 on x and z and by 0 on y, so (0.5, -0.7, 0.5)
        // gives (3, 0, 3); the vertical push is then fixed at 0.2.
        Vector3d speed = entity.func_70040_Z().func_216372_d(dashSpeed, 0, dashSpeed);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, .2D, speed.field_72449_c);
    }
    
    private void duringContinuity(LivingEntity entity, IAbility ability) {
        if (!entity.func_70089_S()) {
            return;
        }
        // The radius grows with the user: 5 plus half of func_213311_cf, so a value of 0.6 gives
        // 5.3.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 5F + entity.func_213311_cf() / 2F, this.getTargetCheck());
        float damage = 70F;
        DamageSource source = this.getDamageSource(entity);
        for (LivingEntity target : targets) {
            // canHit is checked first, so an already-hit target is skipped; DIZZY for 60 ticks is
            // added only when hurtTarget reports the hit landed.
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, damage, source)) {
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
            }
        }
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // A full cycle from use to reuse takes 30 ticks of charge, 10 of dash and 160 of cooldown.
        this.cooldownComponent.startCooldown(entity, 160);
    }
    
    public DamageSource getDamageSource(LivingEntity entity) {
        return this.dealDamageComponent.getDamageSource(entity);
    }
    
    public boolean isParallel() {
        return false;
    }
    
    public TargetsPredicate getTargetCheck() {
        return TARGET_CHECK;
    }
}
