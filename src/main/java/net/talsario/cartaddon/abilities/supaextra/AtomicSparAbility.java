/*
 * Implements a devil-fruit slash ability that hits everything in a short line in front of the user
 * in one instant. Using it opens an 8-tick continuous window. The window's start event does all
 * the work: it resets per-use hit tracking, plays the crossed-attack animation, damages and
 * debuffs each target, and spawns paired blade particles and a sound. The window's end event stops
 * the animation and only then starts the cooldown, so the cooldown clock runs from the end of the
 * slash rather than from the key press.
 */
package net.talsario.cartaddon.abilities.supaextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AtomicSparAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "atomic_spar",
            new Pair[]{ImmutablePair.of("The user slashes forward with a downward X motion, instantly slicing anything in front of them.", null)});

    /**
     * Cooldown is in ticks, so 220 is 11 seconds at 20 ticks per second. RANGE and WIDTH size the
     * line of targets, and SIDE_OFFSET puts the two blade particles 1.3 blocks apart.
     */
    private static final float COOLDOWN = 220.0F;
    private static final float DAMAGE = 30.0F;
    private static final float RANGE = 6.0F;
    private static final float WIDTH = 5.0F;
    private static final double SIDE_OFFSET = 0.65;
    private static final int ANIM_TICKS = 8;

    /**
     * The tooltip's range line is built from the same RANGE constant that onAnimStart uses, so
     * changing RANGE keeps the two in step.
     */
    public static final AbilityCore<AtomicSparAbility> INSTANCE = new AbilityCore.Builder<>(
            "Atomic Spar",
            AbilityCategory.DEVIL_FRUITS,
            AtomicSparAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(50.0F),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * Each component must also be passed to addComponents in the constructor, or its per-ability
     * bookkeeping is not attached.
     */
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    /**
     * The start and end events are bound here, so everything the ability does is driven by this
     * window's lifecycle.
     */
    private final ContinuousComponent animWindow = new ContinuousComponent(this)
            .addStartEvent(this::onAnimStart)
            .addEndEvent(this::onAnimEnd);

    public AtomicSparAbility(AbilityCore<AtomicSparAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(
                this.dealDamageComponent,
                this.rangeComponent,
                this.animationComponent,
                this.hitTrackerComponent,
                this.animWindow
        );

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * If the window is still open, a repeated use is ignored. Without this check, a second press
     * could restart the slash and hit again before the cooldown begins.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        if (this.animWindow.isContinuous()) return;
        this.animWindow.triggerContinuity(entity, ANIM_TICKS);
    }

    private void onAnimStart(LivingEntity entity, IAbility ability)
    {
        // The hit list is cleared first, so a target hit on the previous use can be damaged again.
        // Within one use, canHit keeps the same entity from taking damage twice.
        this.hitTrackerComponent.clearHits();
        // The animation is stopped before it is started, so a leftover animation cannot keep
        // running under the new one.
        this.animationComponent.stop(entity);
        this.animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);
        // Applies a 10-tick effect at amplifier 1 to the user, with particles and icon hidden.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1, false, false));

        // Targets are gathered once, at the start tick. Entities that step into the line during
        // the rest of the 8 ticks are not hit.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        for (LivingEntity target : targets)
        {
            if (target == null) continue;
            if (!this.hitTrackerComponent.canHit(target)) continue;
            // Effects are applied only when hurtTarget reports that damage landed, so blocked or
            // rejected hits add no status effects.
            if (!this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) continue;

            // The anti-knockback and movement-blocked effects last 6 ticks, which is shorter than
            // the 8-tick window. Bleeding lasts 100 ticks (5 seconds) at amplifier 2.
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 6, 0, false, false));
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 1, false, false));
            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 2));
        }

        spawnSideParticles(entity);
        // The sound is played at the user's block position with a null player argument, at volume
        // 3.0 and raised pitch 1.45.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 3.0F, 1.45F);
    }

    private void onAnimEnd(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // The cooldown is started only here, which is why onUseEvent has to block re-use while the
        // window is open.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    // Spawn sword effect either at the hit point or, if nothing was hit, a short distance ahead
    private void spawnSideParticles(LivingEntity entity)
    {
        // The trace reaches 7 blocks, a little farther than the 6-block damage line, so the
        // particles can land past the last damaged target.
        RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 7);

        // default = RayTrace end
        net.minecraft.util.math.vector.Vector3d hit = mop.func_216347_e();

        // if nothing hit, place it 2 blocks in front of the eyes
        if (mop.func_216346_c() == RayTraceResult.Type.MISS)
        {
            // The forward direction comes from yaw alone, with Y fixed at 0. At yaw 0 it is (-sin
            // 0, 0, cos 0) = (0, 0, 1), meaning straight along +Z with no pitch.
            float yawRad = entity.field_70177_z * ((float)Math.PI / 180F);
            net.minecraft.util.math.vector.Vector3d forward =
                    new net.minecraft.util.math.vector.Vector3d(
                            -MathHelper.func_76126_a(yawRad),
                            0.0D,
                            MathHelper.func_76134_b(yawRad)
                    ).func_72432_b();

            hit = entity.func_174824_e(1.0F).func_178787_e(forward.func_186678_a(2.0D));
        }

        // compute side vector
        float yawRad = entity.field_70177_z * ((float)Math.PI / 180F);
        // This vector is perpendicular to the forward vector, because their dot product is
        // -sin·cos + cos·sin = 0. At yaw 0 it is (1, 0, 0), so the two particles sit on either
        // side of the aim line.
        net.minecraft.util.math.vector.Vector3d right =
                new net.minecraft.util.math.vector.Vector3d(
                        MathHelper.func_76134_b(yawRad),
                        0.0D,
                        MathHelper.func_76126_a(yawRad)
                ).func_72432_b();

        // downward adjustment
        net.minecraft.util.math.vector.Vector3d base =
                new net.minecraft.util.math.vector.Vector3d(hit.field_72450_a, hit.field_72448_b - 0.35D, hit.field_72449_c);

        // The particles are placed ±0.65 blocks along the side vector from the lowered base. At
        // yaw 0 with base (x, y, z), they land at (x + 0.65, y, z) and (x − 0.65, y, z).
        net.minecraft.util.math.vector.Vector3d rightPos = base.func_178787_e(right.func_186678_a(SIDE_OFFSET));
        net.minecraft.util.math.vector.Vector3d leftPos = base.func_178787_e(right.func_186678_a(-SIDE_OFFSET));

        // Each particle effect is sent through WyHelper with the user as the source entity.
        WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.BLADE_LEFT.get(), entity, rightPos.field_72450_a, rightPos.field_72448_b, rightPos.field_72449_c);
        WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.BLADE_RIGHT.get(), entity, leftPos.field_72450_a, leftPos.field_72448_b, leftPos.field_72449_c);
    }

}
