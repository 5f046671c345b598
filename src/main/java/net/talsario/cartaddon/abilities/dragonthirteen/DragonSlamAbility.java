/*
 * Implements a racial leap-and-slam ability on top of DropHitAbility. The constructor registers a
 * start event that launches the user and an end event that starts the cooldown, and it gates use
 * behind the momentum-ability check. When the user lands, onLanding gathers living entities within
 * RANGE, damages the ones the hit tracker allows, knocks out those actually hurt, and spawns
 * ground particles.
 */
package net.talsario.cartaddon.abilities.dragonthirteen;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DragonSlamAbility extends DropHitAbility {
    /**
     * A single static effect shared by every instance, spawned from onLanding at the user's
     * position with zero offsets.
     */
    public static final ParticleEffect PARTICLES = new GroundParticlesEffect(20, 100);

    /**
     * 20 * 20 = 400 ticks, which is 20 seconds at 20 ticks per second. The cooldown actually
     * started is 10% shorter: 400 - 40 = 360 ticks.
     */
    private static final int COOLDOWN = 20 * 20;
    /**
     * Radius used both for the landing target search and for the AOE range tooltip.
     */
    private static final float RANGE = 20.0F;
    /**
     * Damage dealt to each target on landing; the same value feeds the damage tooltip, so changing
     * it keeps both in step.
     */
    private static final float DAMAGE = 80.0F;

    /**
     * Math.round(19.999998F) evaluates to 20, so the description argument always carries the
     * integer 20 followed by a percent sign.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dragon_slam",
            new Pair[]{ImmutablePair.of("The user leaps into the air and slams into the ground, knocking out nearby opponents.",
                    new Object[]{"\u00a7a" + Math.round(19.999998F) + "%\u00a7r"})}
    );

    /**
     * The cooldown tooltip uses the same expression as endContinuityEvent, so it shows the
     * 360-tick cooldown that is actually applied rather than the base 400.
     */
    public static final AbilityCore<DragonSlamAbility> INSTANCE = new AbilityCore.Builder<>(
            "Dragon Slam", AbilityCategory.RACIAL, DragonSlamAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    CooldownComponent.getTooltip(COOLDOWN - COOLDOWN * 0.1F),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * Both components take part in the ability only because the constructor passes them to
     * addComponents.
     */
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public DragonSlamAbility(AbilityCore<DragonSlamAbility> core) {
        super(core);
        this.addComponents(dealDamageComponent, rangeComponent);

        // Both handlers are registered with the same value of 100; the start handler supplies the
        // leap and the end handler starts the cooldown.
        continuousComponent.addStartEvent(100, this::onStartContinuityEvent);
        continuousComponent.addEndEvent(100, this::endContinuityEvent);

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
    }

    @Override
    public void onLanding(LivingEntity entity) {
        // The result is a mutable list, because the next step removes the user from it.
        List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
        // Drops the user so the slam never damages or knocks out its own caster.
        list.remove(entity);

        // One damage source, marked as fist damage, is built per landing and shared by every
        // target hit in the loop.
        AbilityDamageSource damageSource = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();
        for (LivingEntity target : list) {
            // Targets the hit tracker already counted, or that fail the check against the user,
            // are skipped.
            if (!this.hitTrackerComponent.canHit(target) || !entity.func_70685_l(target))
                continue;
            // The 20-tick unconscious effect, at amplifier 0, is applied only when hurtTarget
            // reports the damage landed.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, damageSource)) {
                target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 20, 0));
            }
        }
        // Particles spawn only when the world's field_72995_K flag is false.
        if (!entity.field_70170_p.field_72995_K)
            PARTICLES.spawn(entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 0, 0, 0);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The float expression evaluates to 400 - 40 = 360.0F ticks.
        this.cooldownComponent.startCooldown(entity, (COOLDOWN - COOLDOWN * 0.1F));
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        // Horizontal speed comes from the propulsion vector. The vertical speed is replaced with a
        // fixed 2.25, so the leap height does not depend on where the user is looking.
        Vector3d speed = WyHelper.propulsion(entity, 2.0, 2.0);
        // For example, a propulsion vector of (1.2, 0.5, -0.8) becomes a movement of (1.2, 2.25,
        // -0.8).
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2.25, speed.field_72449_c);
    }
}
