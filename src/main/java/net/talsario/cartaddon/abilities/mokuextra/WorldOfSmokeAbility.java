/*
 * A toggled smoke field around the user: using the ability starts a timed continuous phase, and
 * using it again while that phase runs stops it early. The start event plays a raise-arms
 * animation and the end event starts the cooldown. Each tick of the phase is split by side. The
 * client draws the particle column and returns. The server gathers targets in range, refreshes
 * their debuffs and deals damage on interval ticks. The components are created as fields and
 * registered in the constructor, which also gates use behind the dry-user check.
 */
package net.talsario.cartaddon.abilities.mokuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.particles.effects.mokuextra.WorldOfSmokeParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Fills a RANGE block area around the user with smoke for HOLD_TIME ticks. Enemies inside are
 * blinded by smoke, dizzy and slowed, and take DAMAGE every HIT_INTERVAL ticks. The cooldown goes
 * through the cooldown component, so bonuses on it (SmokerEntity's hard mode) apply.
 */
public class WorldOfSmokeAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "world_of_smoke",
            ImmutablePair.of("The user fills the area around them with smoke, trapping and weakening everyone inside.", null));

    /**
     * Durations are in game ticks at 20 per second, so the smoke lasts 10 seconds and the cooldown
     * 45.
     */
    private static final float HOLD_TIME = 200.0F;
    private static final float COOLDOWN = 900.0F;
    private static final float DAMAGE = 4.0F;
    private static final float RANGE = 20.0F;
    /**
     * Damage lands only on ticks whose continue time is a multiple of 20, so a full 200-tick hold
     * gives roughly ten hits of 4 on a target that stays inside.
     */
    private static final int HIT_INTERVAL = 20;
    /**
     * The smoke column is redrawn every PARTICLE_INTERVAL ticks; its particles live 40 to 50.
     */
    private static final int PARTICLE_INTERVAL = 20;

    private static final WorldOfSmokeParticleEffect PARTICLES = new WorldOfSmokeParticleEffect();
    /**
     * The first argument is 20 / 2.5 = 8, so it scales with RANGE if that changes.
     */
    private static final WorldOfSmokeParticleEffect.Details PARTICLE_DETAILS = new WorldOfSmokeParticleEffect.Details(RANGE / 2.5F, 1.5F, 1.0F);

    /**
     * The tooltip values come from the same constants used at runtime, so the displayed hold,
     * damage, cooldown and area stay in step with the behaviour.
     */
    public static final AbilityCore<WorldOfSmokeAbility> INSTANCE = new AbilityCore.Builder<WorldOfSmokeAbility>("World of Smoke", AbilityCategory.DEVIL_FRUITS, WorldOfSmokeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SMOKE)
            .build();

    /**
     * Field initializers run after super(core) but before the constructor body, so these
     * components already exist when addComponents registers them.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public WorldOfSmokeAbility(AbilityCore<WorldOfSmokeAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(AbilityHelper::requiresDryUser);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The toggle reads the component's own state, so no extra flag on this class has to be
        // kept in sync.
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.RAISE_ARMS, 20);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // World-side check: the client only spawns visuals and returns early, so effects and
        // damage are applied once, by the server.
        if (entity.field_70170_p.field_72995_K)
        {
            // The smoke column is drawn on the client.
            if (this.continuousComponent.getContinueTime() % PARTICLE_INTERVAL == 0)
                PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), PARTICLE_DETAILS);
            return;
        }

        // Computed once before the loop, so every target in range on an interval tick is hit
        // together rather than on staggered ticks.
        boolean canDamage = this.continuousComponent.getContinueTime() % HIT_INTERVAL == 0;
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets)
        {
            // Renewed every tick while inside, so they wear off soon after leaving the smoke.
            target.func_195064_c(new EffectInstance(ModEffects.SMOKE.get(), 40, 0, false, false));
            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
            // Amplifier 1 is the second level of this vanilla effect. All three instances are 40
            // ticks long and hide their particles and icon flags.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1, false, false));

            // Debuffs are refreshed every tick regardless, while damage follows the interval flag.
            if (canDamage)
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The cooldown starts here rather than on use, so its 900 ticks count from when the smoke
        // ends.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
