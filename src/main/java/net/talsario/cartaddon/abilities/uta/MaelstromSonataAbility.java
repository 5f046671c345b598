/*
 * Runs a timed area attack. Using it starts a continuous phase of 140 ticks if
 * UtaHelper.tryHarmony succeeds, otherwise 100 ticks. While the user is alive, each tick spawns
 * ring particles on the server every 2 ticks. Every 20 ticks it damages enemy-faction entities in
 * range and gives each one it hurts Disoriented. The start event resets the particle angle and
 * both intervals. The end event starts the 1000-tick cooldown, so the cooldown runs only after the
 * phase finishes.
 */
package net.talsario.cartaddon.abilities.uta;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MaelstromSonataAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "maelstrom_sonata",
            new Pair[] { ImmutablePair.of("The user summons multiple note tornadoes that inflict disoriented.", null) });

    private static final int COOLDOWN = 1000;
    private static final int DURATION = 100;
    /**
     * The longer duration used when tryHarmony succeeds. It is shown in the tooltip next to
     * DURATION.
     */
    private static final int BONUS = 140;
    private static final float DAMAGE = 10.0f;
    private static final float RANGE = 25.0f;

    public static final AbilityCore<MaelstromSonataAbility> INSTANCE = new AbilityCore.Builder<>("Maelstrom Sonata", AbilityCategory.DEVIL_FRUITS, MaelstromSonataAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(DURATION, BONUS), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .build();

    /**
     * The start, tick and end events tie the continuous phase to this class's methods. The phase
     * length comes from onUse.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::onStart).addTickEvent(this::onTick).addEndEvent(this::onEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final Interval damageInterval = new Interval(20);
    private final Interval particleInterval = new Interval(2);
    private int spiralAngle = 0;

    public MaelstromSonataAbility(AbilityCore<MaelstromSonataAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.dealDamageComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // With damage every 20 ticks, a 100-tick phase gives up to 5 damage pulses and a 140-tick
        // phase up to 7.
        this.continuousComponent.triggerContinuity(entity, UtaHelper.tryHarmony(entity) ? BONUS : DURATION);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        // Resetting here means each activation starts with the same angle and interval timing
        // rather than continuing from the last use.
        this.spiralAngle = 0;
        this.damageInterval.restartIntervalToZero();
        this.particleInterval.restartIntervalToZero();
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // A dead user stops particles and damage for the remaining ticks, but the phase itself
        // keeps running until its end event.
        if (!entity.func_70089_S()) {
            return;
        }

        this.spawnTornadoParticles(entity);
        this.applyAOEDamage(entity);
    }

    private void applyAOEDamage(LivingEntity entity) {
        if (!this.damageInterval.canTick()) {
            return;
        }

        AbilityDamageSource source = (AbilityDamageSource) this.dealDamageComponent.getDamageSource(entity);
        source.func_82726_p();
        source.setPiercing(0.5F);

        // Targets come from a box around the user with extents RANGE, 6.0 and RANGE, filtered to
        // the user's enemy factions.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, RANGE, 6.0, RANGE, ModEntityPredicates.getEnemyFactions(entity));
        for (LivingEntity target : targets) {
            boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
            if (hurt) {
                // Only targets that hurtTarget reports as damaged get Disoriented, for 60 ticks at
                // amplifier 0.
                target.func_195064_c(new EffectInstance(CartEffects.DISORIENTED.get(), 60, 0));
            }
        }

        // The sound plays once per pulse, even when no target was found. The pitch ranges from
        // 0.75 up to, but not including, 1.0.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), SoundEvents.field_187676_dE, SoundCategory.PLAYERS, 3.5F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
    }

    private void spawnTornadoParticles(LivingEntity entity) {
        // Particles are skipped on the client, and on the server they spawn only when the 2-tick
        // interval fires.
        if (!this.particleInterval.canTick() || entity.field_70170_p.field_72995_K) {
            return;
        }

        // This radius is a separate literal that equals RANGE. Changing RANGE does not move the
        // particle ring.
        double radius = 25.0;
        double heightStep = 2.0;
        int circles = 4;
        int particlesPerCircle = 6;

        // The angle climbs 6 degrees per spawn. Because only values above 360 reset, the sequence
        // runs 354, 360, then 0.
        this.spiralAngle += 6;
        if (this.spiralAngle > 360) {
            this.spiralAngle = 0;
        }

        // The 4 rings sit at 2 below, then 0, 2 and 4 above the user's Y, stepping by heightStep.
        double entityY = entity.func_226278_cu_() - 2.0;

        for (int i = 0; i < circles; i++) {
            for (int j = 0; j < particlesPerCircle; j++) {
                // The 6 particles per ring are 60 degrees apart. Every ring uses the same angles,
                // so the particles line up vertically, 24 per spawn.
                double angleRad = Math.toRadians(this.spiralAngle + (360.0 / particlesPerCircle) * j);
                double x = entity.func_226277_ct_() + radius * Math.cos(angleRad);
                double z = entity.func_226281_cx_() + radius * Math.sin(angleRad);
                double y = entityY + heightStep * i;

                WyHelper.spawnParticleEffect(CartParticleEffects.MAELSTROM_SONATA.get(), entity, x, y, z);
            }
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // The cooldown is started from the end event, after the continuous phase finishes.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
