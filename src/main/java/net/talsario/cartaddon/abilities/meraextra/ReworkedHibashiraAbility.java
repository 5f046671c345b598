/*
 * Charges for CHARGE_TIME ticks while the user holds the Hibashira animation, then releases a
 * pillar of fire around the user in one step in the end event. On the branch where field_72995_K
 * is set, the shared HibashiraParticleEffect is drawn at the user. On the other branch the sound
 * plays, and every entity within RANGE that hurtTarget accepts is burned and launched upward. Both
 * branches then start the cooldown.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.particles.effects.meraextra.HibashiraParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Charges for CHARGE_TIME in the Hibashira pose, then a pillar of fire bursts around the user:
 * every enemy within RANGE blocks is hurt, burned and thrown upward.
 */
public class ReworkedHibashiraAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_hibashira",
            ImmutablePair.of("The user creates a large pillar of fire around themselves, burning everything near them.", null));

    private static final float CHARGE_TIME = 20.0F;
    private static final float COOLDOWN = 300.0F;
    private static final float DAMAGE = 30.0F;
    private static final float RANGE = 6.0F;
    /**
     * FIRE_SECONDS is 10, longer than the other abilities here, and it is applied only to targets
     * that were actually hurt.
     */
    private static final int FIRE_SECONDS = 10;

    /**
     * One particle effect instance is held in a static field and shared by every instance of this
     * ability.
     */
    private static final HibashiraParticleEffect PARTICLES = new HibashiraParticleEffect();

    public static final AbilityCore<ReworkedHibashiraAbility> INSTANCE = new AbilityCore.Builder<ReworkedHibashiraAbility>("Hibashira", AbilityCategory.DEVIL_FRUITS, ReworkedHibashiraAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * No tick event is registered, so nothing happens during the charge except the animation
     * started in startChargeEvent.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedHibashiraAbility(AbilityCore<ReworkedHibashiraAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A use while charging is ignored, so a charge cannot be restarted before it ends.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, CartAnimations.HIBASHIRA);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The animation is stopped before branching, so it ends on both sides.
        this.animationComponent.stop(entity);

        if (entity.field_70170_p.field_72995_K) {
            // The rings of the pillar are drawn where the client runs the end of the charge.
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), ParticleEffect.NO_DETAILS);
        } else
        {
            // The sound plays at the user's block position with volume 2.0 and pitch 0.75.
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F);

            // getTargetsInArea gathers targets within RANGE (6) around the user, and only this
            // branch, where field_72995_K is false, does any damage.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            for (LivingEntity target : targets) {
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
                    // The launch keeps the target's first and third motion components and replaces
                    // only the middle one with 1.2, so sideways motion carries on while the target
                    // is thrown up.
                    AbilityHelper.setDeltaMovement(target, target.func_213322_ci().field_72450_a, 1.2D, target.func_213322_ci().field_72449_c);
                }
            }
        }

        // The cooldown starts outside both branches, so it is applied on each side no matter which
        // branch ran.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
