/*
 * Defines a racial fist ability for giants that charges first and then strikes the targets found
 * by a line-range lookup. Using it only starts a charge of CHARGE_TIME. The charge component's
 * start event holds the user still and plays a punch animation. Its end event hits each target,
 * pushes each hurt one away and upward, then stops the animation and starts the cooldown. INSTANCE
 * registers the tooltip values and the unlock check.
 */
package net.talsario.cartaddon.abilities.giant;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class GungnirAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gungnir",
        ImmutablePair.of("The user punches the air and knocks all opponents nearby upwards.", null));

    private static final int COOLDOWN = 200;
    private static final int CHARGE_TIME = 20;
    private static final float DAMAGE = 60.0F;
    private static final int RANGE = 12;
    private static final double KNOCKBACK_HOR = 2.5D;
    private static final double LAUNCH_Y = 1.05D;
    private static final double MIN_LAUNCH_Y = 0.85D;

    /**
     * The advanced tooltip reuses COOLDOWN, CHARGE_TIME, RANGE and DAMAGE, so changing a constant
     * changes both the tooltip and the behaviour.
     */
    public static final AbilityCore<GungnirAbility> INSTANCE = new AbilityCore.Builder<>(
            "Gungnir",
            AbilityCategory.RACIAL,
            GungnirAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(COOLDOWN),
                ChargeComponent.getTooltip(CHARGE_TIME),
                RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
                DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .setUnlockCheck(GungnirAbility::canUnlock)
            .build();

    /**
     * Both handlers are bound when the field is initialized, so the charge started in onUseEvent
     * leads to startChargeEvent and then stopChargeEvent, where all hits happen.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::stopChargeEvent);

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public GungnirAbility(AbilityCore<GungnirAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(
                chargeComponent,
                animationComponent,
                damageComponent,
                rangeComponent
        );

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Using the ability deals no damage itself; it only begins the charge of CHARGE_TIME, 20,
        // and every effect follows from the charge events.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // The movement block lasts 25, five more than CHARGE_TIME's 20, so it covers the whole
        // charge.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 25, 0));
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // Every target from the line lookup with RANGE 12 gets one hit attempt; the user may be in
        // the list and is skipped.
        for (LivingEntity target : rangeComponent.getTargetsInLine(entity, RANGE, RANGE)) {
            if (target == entity) continue;

            // Damage is 60 with piercing 0.35; when hurtTarget returns false the loop moves on and
            // that target gets no knockback.
            if (!damageComponent.hurtTarget(entity, target, DAMAGE, ModDamageSource.causeAbilityDamage(entity, this).setPiercing(0.35F))) continue;

            Vector3d dir = target.func_213303_ch().func_178788_d(entity.func_213303_ch());
            // The middle component is set to 0 so the sideways push ignores any height difference;
            // the upward part comes only from y.
            dir = new Vector3d(dir.field_72450_a, 0, dir.field_72449_c);
            // fall back to the look direction when the target stands right on the user
            if (dir.func_189985_c() < 0.0001D) {
                Vector3d look = entity.func_70040_Z();
                dir = new Vector3d(look.field_72450_a, 0, look.field_72449_c);
            }
            dir = dir.func_72432_b().func_186678_a(KNOCKBACK_HOR);
            double y = LAUNCH_Y;
            if (target.func_233570_aj_()) {
                y = Math.max(y, MIN_LAUNCH_Y);
            }
            // The sideways push and y are applied in one call, so the target's new motion holds
            // both.
            AbilityHelper.setDeltaMovement(target, dir.field_72450_a, y, dir.field_72449_c);
            target.field_70133_I = true;
        }

        // The animation stop and the cooldown run once after the loop, even when no target was
        // hit.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Unlocking needs the GIANT race and at least 500 doriki: a giant at 499 fails, while one at
     * 500 passes.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.GIANT);
        return race && props.getDoriki() >= 500D;
    }
}
