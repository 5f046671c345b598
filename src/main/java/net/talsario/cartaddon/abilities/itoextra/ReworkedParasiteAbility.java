/*
 * Binds a single living target in place. On the server, a use ray-traces for a living entity other
 * than the user within RANGE, stores it in target and starts a HOLD_TIME continuity; a use during
 * the continuity stops it instead. Each server tick of the continuity either ends the hold because
 * the target is gone or dead, or reapplies a short movement block and strips the target's
 * horizontal speed. The end event clears target and starts a cooldown of MIN_COOLDOWN plus the
 * time the hold lasted.
 */
package net.talsario.cartaddon.abilities.itoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Ray-traces a living target up to RANGE blocks away and ties it with strings: while the ability
 * is continuous the target cannot move. The cooldown grows with the time the target was held.
 */
public class ReworkedParasiteAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_parasite",
            ImmutablePair.of("The user attaches strings to an enemy, taking control of their body and holding them in place.", null));

    private static final float HOLD_TIME = 100.0F;
    private static final float MIN_COOLDOWN = 200.0F;
    /**
     * Reach of the entity ray-trace made on use.
     */
    private static final double RANGE = 24.0D;

    /**
     * The cooldown tooltip spans MIN_COOLDOWN for an instant release up to MIN_COOLDOWN +
     * HOLD_TIME for a full hold.
     */
    public static final AbilityCore<ReworkedParasiteAbility> INSTANCE = new AbilityCore.Builder<ReworkedParasiteAbility>("Parasite", AbilityCategory.DEVIL_FRUITS, ReworkedParasiteAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Set by the use event and cleared when the continuity ends.
     */
    private LivingEntity target;

    public ReworkedParasiteAbility(AbilityCore<ReworkedParasiteAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A second use releases the target early.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // The client returns before tracing, so target is only ever set, and the continuity only
        // started, on the server side.
        if (entity.field_70170_p.field_72995_K)
            return;

        EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, RANGE);
        // A miss, a hit on a non-living entity, or a hit on the user returns without starting
        // anything, so no cooldown follows.
        if (trace == null || trace.func_216346_c() != RayTraceResult.Type.ENTITY || !(trace.func_216348_a() instanceof LivingEntity) || trace.func_216348_a() == entity)
            return;

        this.target = (LivingEntity) trace.func_216348_a();
        // The target is stored before the continuity starts because the first tick reads it
        // straight away.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // The client has no target stored, so it must not run the liveness check below.
        if (entity.field_70170_p.field_72995_K)
            return;

        // A dead or vanished target ends the hold at once.
        if (this.target == null || !this.target.func_70089_S()) {
            // Ending the continuity here routes through the end event, which clears target.
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // Renewed every tick, so the bind lapses right after the ability ends.
        this.target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
        // Multiplying by (0, 1, 0) zeroes horizontal speed and keeps vertical speed: (0.3, -0.08,
        // 0.2) becomes (0, -0.08, 0), so the target can still fall.
        this.target.func_213317_d(this.target.func_213322_ci().func_216372_d(0, 1, 0));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.target = null;
        // A target that dies after 30 ticks gives a cooldown of 200 + 30 = 230. A full 100-tick
        // hold gives 300.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }
}
