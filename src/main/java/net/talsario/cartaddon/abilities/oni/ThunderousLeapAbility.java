/*
 * Defines a racial drop-hit ability for Oni users with at least 3500 doriki. Starting it launches
 * the user forward and up. On landing, each visible, hittable creature within 3.5 blocks takes 25
 * fist damage and is stunned. The continuous component drives the sequence: its start event sets
 * the launch velocity and its end event starts the 200-tick cooldown, while the DropHitAbility
 * base calls onLanding. The stun lasts 40 ticks instead of 20 when OniHelper reports an active
 * awakening.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ThunderousLeapAbility extends DropHitAbility {

    /**
     * Static, so one effect object is shared by every instance of the ability.
     */
    public static final ParticleEffect PARTICLES = new GroundParticlesEffect(5, 100);

    private static final int COOLDOWN = 10 * 20;
    private static final float RANGE = 3.5F;
    private static final float DAMAGE = 25;

    /**
     * The format argument rounds 20 / 1.5 * 1.5 back to 20, giving "20%" wrapped in section-sign
     * formatting codes.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "thunderous_leap",
        ImmutablePair.of("The user leaps into the air and slams into the ground, stunning nearby opponents. (Stun duration increases with \u00A7aOni Awakening\u00A7r)", 
        new Object[] { "\u00A7a" + Math.round(20 / 1.5 * 1.5) + "%\u00A7r" }));

    public static final AbilityCore<ThunderousLeapAbility> INSTANCE = new AbilityCore.Builder<ThunderousLeapAbility>("Thunderous Leap", AbilityCategory.RACIAL, ThunderousLeapAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
            AbilityDescriptionLine.NEW_LINE, 
            DealDamageComponent.getTooltip(DAMAGE),
            CooldownComponent.getTooltip(COOLDOWN),
            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
        })
        .setSourceType(SourceType.FIST)
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setUnlockCheck(ThunderousLeapAbility::canUnlock)
        .build();

    /**
     * Each instance owns its own damage and range components. They only take part once they are
     * passed to addComponents in the constructor.
     */
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ThunderousLeapAbility(final AbilityCore<ThunderousLeapAbility> core) {
        super(core);
        this.addComponents(
            this.dealDamageComponent,
            this.rangeComponent
        );
        // Both events register at priority 100. The start event launches the user and the end
        // event starts the cooldown, so the cooldown does not begin at activation.
        this.continuousComponent.addStartEvent(100, this::onStartContinuityEvent).addEndEvent(100, this::endContinuityEvent);
        // AbilityHelper.canUseMomentumAbilities is added as an extra gate on whether the ability
        // may be used at all.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
    }

    @Override
    public void onLanding(LivingEntity entity) {
        // The area search can return the user, who is removed so the slam never damages or stuns
        // its own caster.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        targets.remove(entity);

        // One damage source, marked as fist damage, is built up front and reused for every target
        // in the loop.
        AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();
        for (LivingEntity target : targets) {
            // A target must pass both the hit tracker and func_70685_l from the user. The stun
            // below is applied only when hurtTarget reports that the damage landed.
            if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target)) {
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                    // With awakening active the stun lasts 40 ticks (two seconds); otherwise it
                    // lasts 20 ticks (one second).
                    if(OniHelper.hasAwakeningActive(entity))
                        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0));
                    else
                        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
                }
            }
        }
        
        // Runs only when field_72995_K is false, which is what allows the world to be cast to
        // ServerWorld below.
        if (!entity.field_70170_p.field_72995_K) {
            // The test uses the size of the area list, not the number of hits. The swing packet is
            // therefore sent even when every target failed the checks above, and the particles
            // spawn either way.
            if (targets.size() > 0)
                ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
            PARTICLES.spawn(entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 0, 0, 0);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Starts the 200-tick (10-second) cooldown only once continuity ends, not when the ability
        // is triggered.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only the horizontal parts of the propulsion vector are kept; the vertical speed is
        // always set to 1.9.
        Vector3d speed = WyHelper.propulsion(entity, 2D, 2D);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.9D, speed.field_72449_c);
    }

    /**
     * Requires Oni race and doriki of 3500 or more. For example, an Oni at 3500 unlocks it and one
     * at 3499 does not.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.ONI);
        return race && props.getDoriki() >= 3500;
    }
}
