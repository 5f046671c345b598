package net.talsario.cartaddon.abilities.toge;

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

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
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
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StingerFingerAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon", "stinger_finger",
            ImmutablePair.of("The user slashes forward with a downward X motion, instantly slicing anything in front of them.", null));

    private static final float COOLDOWN  = 300F;              // 15s
    private static final float DAMAGE    = 30F;

    private static final float RANGE     = 6.0F;              // reach of the slashes
    /**
     * WIDTH is the breadth of the target line; SIDE_OFFSET is how far each blade particle sits
     * from the centre point.
     */
    private static final float WIDTH     = 5.0F;
    private static final double SIDE_OFFSET = 0.65D;
    private static final int ANIM_TICKS  = 8;                 // animation window length
    private static final int BLEED_ADD_TICKS = 100;   // 5s per hit
    private static final int MAX_BLEED_TICKS = 400;   // cap total duration to 20s
    private static final int MAX_BLEED_AMPLIFIER = 4; // cap stacking strength


    public static final AbilityCore<StingerFingerAbility> INSTANCE = new AbilityCore.Builder<>(
            "Stinger Finger", AbilityCategory.DEVIL_FRUITS, StingerFingerAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(50.0F),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.SLASH)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    /**
     * Used only as a timed window: it has start and end events but no tick event, so nothing
     * happens between them.
     */
    private final ContinuousComponent animWindow =
            new ContinuousComponent(this)
                    .addStartEvent(this::onAnimStart)
                    .addEndEvent(this::onAnimEnd);

    public StingerFingerAbility(AbilityCore<StingerFingerAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(
                dealDamageComponent,
                rangeComponent,
                animationComponent,
                hitTrackerComponent,
                animWindow
        );
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Uses while the window is open are ignored, and after it closes the cooldown takes over.
        if (animWindow.isContinuous()) return;
        animWindow.triggerContinuity(entity, (float) ANIM_TICKS);
    }

    private void onAnimStart(LivingEntity entity, IAbility ability) {
        hitTrackerComponent.clearHits();
        // Stopping before starting restarts the crossed-attack animation from its beginning.
        animationComponent.stop(entity);
        animationComponent.start(entity, ModAnimations.CROSSED_ATTACK);
        // Slows the user at amplifier 1 for 10 ticks, slightly longer than the 8-tick window.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1, false, false));
        List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);

        for (LivingEntity target : targets) {
            if (target == null) continue;
            if (!hitTrackerComponent.canHit(target)) continue;

            // Follow-up effects apply only when hurtTarget returns true, so a target that took no
            // damage gets no root, anti-knockback or bleeding. Both 6-tick effects hold it in
            // place briefly.
            if (dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 6,  0, false, false));
                    target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 1, false, false));
                    addCappedBleeding(target, BLEED_ADD_TICKS);

            }
        }

        //Particles
        spawnSideParticles(entity);

        // SFX
        entity.field_70170_p.func_184133_a(
                null, entity.func_233580_cy_(),
                ModSounds.SHIGAN_SFX.get(),
                SoundCategory.PLAYERS, 5.0F, 1.0F
        );
    }

    /**
     * Bleeding is reapplied with the old duration plus ticksToAdd, clamped to [ticksToAdd, 400],
     * and the old amplifier plus one, clamped to [0, 4]. A fresh target gets 100 ticks at
     * amplifier 0. A target at 350 ticks and amplifier 2 gets 400 ticks (450 capped) at amplifier
     * 3.
     */
    private void addCappedBleeding(LivingEntity target, int ticksToAdd) {
        EffectInstance cur = target.func_70660_b(ModEffects.BLEEDING.get());
        int currentDuration  = (cur != null) ? cur.func_76459_b()  : 0;
        int currentAmplifier = (cur != null) ? cur.func_76458_c() : -1; // so first hit => 0

        int newDuration   = MathHelper.func_76125_a(currentDuration + ticksToAdd, ticksToAdd, MAX_BLEED_TICKS);
        int newAmplifier  = MathHelper.func_76125_a(currentAmplifier + 1, 0, MAX_BLEED_AMPLIFIER);

        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), newDuration, newAmplifier, false, false));
    }

    private void onAnimEnd(LivingEntity entity, IAbility ability) {
        animationComponent.stop(entity);
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void spawnSideParticles(LivingEntity entity) {
        // Trace forward up to RANGE + a little to find a segment to place effects along
        RayTraceResult rayTrace = WyHelper.rayTraceBlocksAndEntities(entity, RANGE + 1.0D);
        // The midpoint is where the trace stopped, at most RANGE + 1 = 7 blocks ahead.
        Vector3d mid = rayTrace.func_216347_e();
        if (rayTrace.func_216346_c() == RayTraceResult.Type.MISS) {
            // if nothing hit, place a short distance ahead of the eyes
            float yawRad = entity.field_70177_z * ((float)Math.PI / 180F);
            // forward is (-sin yaw, 0, cos yaw); at yaw 0 it is (0, 0, 1).
            Vector3d forward = new Vector3d(-MathHelper.func_76126_a(yawRad), 0, MathHelper.func_76134_b(yawRad)).func_72432_b();
            mid = entity.func_174824_e(1F).func_178787_e(forward.func_186678_a(2.0D));
        }

        // right vector from facing
        float yawRad = entity.field_70177_z * ((float)Math.PI / 180F);
        // The side vector (cos yaw, 0, sin yaw) is perpendicular to forward; at yaw 0 it is (1, 0,
        // 0).
        Vector3d right = new Vector3d(MathHelper.func_76134_b(yawRad), 0, MathHelper.func_76126_a(yawRad)).func_72432_b();

        // two lanes around the midpoint
        double y = mid.field_72448_b - 0.35D; // slight skew toward ground
        Vector3d base = new Vector3d(mid.field_72450_a, y, mid.field_72449_c);
        // Each lane lies 0.65 blocks from the lowered midpoint along the side vector, so the two
        // particles are 1.3 blocks apart.
        Vector3d rightPos = base.func_178787_e(right.func_216372_d( SIDE_OFFSET, 0, SIDE_OFFSET));
        Vector3d leftPos = base.func_178787_e(right.func_216372_d(-SIDE_OFFSET, 0, -SIDE_OFFSET));

        // BLADE_LEFT goes at the plus-side position and BLADE_RIGHT at the minus-side position.
        WyHelper.spawnParticleEffect(CartParticleEffects.BLADE_LEFT.get(),  entity, rightPos.field_72450_a, rightPos.field_72448_b, rightPos.field_72449_c);
        WyHelper.spawnParticleEffect(CartParticleEffects.BLADE_RIGHT.get(), entity, leftPos.field_72450_a, leftPos.field_72448_b, leftPos.field_72449_c);
    }
}
