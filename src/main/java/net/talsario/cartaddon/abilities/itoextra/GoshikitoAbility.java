/*
 * Charges a 30-tick slash, spawns the coloured-thread particles around the user on each
 * client-side charge tick, and at the end damages every living target found in the line and starts
 * the cooldown. useEvent starts charging only when idle. The ChargeComponent then calls
 * startChargeEvent, tickChargeEvent each tick and endChargeEvent. The animation starts at charge
 * start and stops at charge end on both sides. Targeting, damage and the arm swing run only off
 * the client side, while the cooldown starts on both.
 */
package net.talsario.cartaddon.abilities.itoextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.particles.effects.itoextra.GoshikitoParticleEffect;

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
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Five-coloured strings: the user gathers them during CHARGE_TIME, with the coloured threads
 * trailing behind, then slashes everything in a LINE_LENGTH line in front.
 */
public class GoshikitoAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "goshikito",
            ImmutablePair.of("The user gathers five hardened strings of different colours and slashes everything in front of them.", null));

    /**
     * Ticks at 20 per second: a 1.5-second charge, and a 360-tick cooldown, 18 seconds.
     */
    private static final float CHARGE_TIME = 30.0F;
    private static final float COOLDOWN = 360.0F;
    private static final float DAMAGE = 45.0F;
    private static final float LINE_LENGTH = 20.0F;
    /**
     * Passed with LINE_LENGTH to getTargetsInLine when the charge ends. Together the two values
     * set which entities the slash reaches.
     */
    private static final float LINE_WIDTH = 3.0F;

    /**
     * One instance shared by every user of this ability. spawn receives the user and the position
     * on each call.
     */
    private static final GoshikitoParticleEffect PARTICLES = new GoshikitoParticleEffect();

    public static final AbilityCore<GoshikitoAbility> INSTANCE = new AbilityCore.Builder<GoshikitoAbility>("Goshikito", AbilityCategory.DEVIL_FRUITS, GoshikitoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(LINE_LENGTH, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public GoshikitoAbility(AbilityCore<GoshikitoAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Ignoring use during charging keeps one charge per cast, so the damage and the cooldown
        // happen once.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // The effect spawns one particle living a single tick, so it is spawned every charge tick
        // on the client side, where the particles are drawn.
        if (entity.field_70170_p.field_72995_K)
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_(), ParticleEffect.NO_DETAILS);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);

        // Target search and damage run only off the client side, so each target is hurt by the
        // server world and not again by the client.
        if (!entity.field_70170_p.field_72995_K) {
            // Every target found in the line takes the full DAMAGE, with no falloff by distance.
            // An empty list means no hits, and the swing and cooldown still happen.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, LINE_LENGTH, LINE_WIDTH);
            for (LivingEntity target : targets)
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);

            // Swings the main hand once the slash has been dealt.
            entity.func_226292_a_(Hand.MAIN_HAND, true);
        }

        // Starts the cooldown on both sides once the charge ends, even if nothing was hit.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
