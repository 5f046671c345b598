/*
 * Defines a devil-fruit ability that, when used by a non-player entity, holds a continuous phase
 * lasting HOLD_TIME. The continuous component drives three events registered at priority 100.
 * Start plays an arm-pointing animation, a sound and an air-crack particle burst. Each tick
 * damages living targets found in a line ahead. End clears the hit record, stops the animation and
 * starts the cooldown. The hit tracker is consulted every tick and cleared only at the end, so its
 * record spans one whole activation.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TremorCrushAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tremor_crush",
            new Pair[] { ImmutablePair.of("The user launches a LARGE SHOCKWAVE.", null) });
    private static final float HOLD_TIME = 10.0F;
    /**
     * Passed to startCooldown only in the end event, so the cooldown runs after the hold finishes
     * rather than from the moment of use.
     */
    private static final float COOLDOWN = 600.0F;
    /**
     * Used both for the actual hurtTarget call and for the tooltip, so the displayed damage always
     * matches what is dealt.
     */
    private static final float DAMAGE = 50.0F;
    public static final AbilityCore<TremorCrushAbility> INSTANCE;
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::onStartContinuityEvent).addTickEvent(100, this::onTickContinuityEvent)
            .addEndEvent(100, this::onEndContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final PoolComponent poolComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final HitTrackerComponent hitTrackerComponent;
    /**
     * Static, so one particle effect object is shared by every instance of this ability.
     */
    private static final NewAirCrackParticleEffect PARTICLES = new NewAirCrackParticleEffect();

    public TremorCrushAbility(AbilityCore<TremorCrushAbility> core) {
        super(core);
        this.rangeComponent = new RangeComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE,
                new AbilityPool2[] { ModAbilityPools.GRAB_ABILITY });
        this.dealDamageComponent = new DealDamageComponent(this);
        this.isNew = true;
        // The cooldownComponent used in the end event is not created here; it is inherited from
        // Ability.
        this.addComponents(new AbilityComponent[] { this.rangeComponent, this.hitTrackerComponent,
                this.continuousComponent, this.animationComponent, this.poolComponent, this.dealDamageComponent });
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Player users return before continuity starts, so the start, tick and end events run only
        // for non-player entities.
        if (entity instanceof PlayerEntity) {
            return;
        }
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_LEFT_ARM);
        // Plays at the user's block position with volume 3.0 and pitch 0.9.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(),
                SoundCategory.PLAYERS, 3.0F, 0.9F);
        // The particles are centred on the ray trace's hit location within 1.5 blocks, not on the
        // user.
        EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, 1.5);
        PARTICLES.spawn(entity, entity.field_70170_p, trace.func_216347_e().field_72450_a,
                trace.func_216347_e().field_72448_b, trace.func_216347_e().func_82616_c(), 500.0);
    }

    private void onTickContinuityEvent(LivingEntity entity, IAbility ability) {
        // The line query is repeated on every tick, so a target that walks into the line partway
        // through the hold can still be caught.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 48.0F, 32.0F);
        for (LivingEntity target : targets) {
            // Skips targets the hit tracker rejects; since hits are cleared only at the end, this
            // limits how often one target is damaged during a single hold.
            if (this.hitTrackerComponent.canHit(target)) {
                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                // The debuffs depend on hurtTarget reporting success, so a target that takes no
                // damage gets neither effect. Each lasts 100 ticks (5 seconds) at amplifier 0.
                if (hurt) {
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0));
                    target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 100, 0));
                }
            }
        }
    }

    private void onEndContinuityEvent(LivingEntity entity, IAbility ability) {
        // Resetting the tracker here lets the next activation hit the same targets again.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    static {
        // The advanced tooltip lines are built from the same DAMAGE, HOLD_TIME and COOLDOWN
        // constants the ability uses at runtime.
        INSTANCE = new AbilityCore.Builder("Tremor Crush", AbilityCategory.DEVIL_FRUITS, TremorCrushAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                        AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE),
                        ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN) })
                .setSourceHakiNature(SourceHakiNature.SPECIAL).build();
    }
}
