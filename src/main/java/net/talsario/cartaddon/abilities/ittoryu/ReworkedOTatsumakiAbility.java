/*
 * Charged area cut around the user. A use starts a CHARGE_TIME charge with a wind-up animation.
 * When the charge ends, the end event does all the work in a single pass. It switches to the spin
 * animation and collects living targets within RANGE scaled by the user's race width. It plays the
 * spin sound, hurts each target, throws the ones it hurt upward, sends the arm swing and starts
 * the cooldown. There is no continuity, so the damage lands once, at the moment of release.
 */
package net.talsario.cartaddon.abilities.ittoryu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Swordsman rework of O Tatsumaki: winds up for CHARGE_TIME and releases a whirlwind around the
 * user that cuts every target in range and throws it up.
 */
public class ReworkedOTatsumakiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_o_tatsumaki",
            ImmutablePair.of("The user spins their sword into a great whirlwind that cuts and throws every enemy around them into the air", null));

    private static final float CHARGE_TIME = 20;
    private static final float COOLDOWN = 300;
    /**
     * Base radius of the whirlwind. At release it is multiplied by AbilityLimits.raceScaleWidth,
     * while the tooltip shows this unscaled value.
     */
    private static final float RANGE = 7.0F;
    private static final float DAMAGE = 35;

    /**
     * The tooltip lists charge, cooldown, area radius and damage from the same constants the
     * events use.
     */
    public static final AbilityCore<ReworkedOTatsumakiAbility> INSTANCE = new AbilityCore.Builder<>("O Tatsumaki", AbilityCategory.STYLE, ReworkedOTatsumakiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceElement(SourceElement.AIR)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * The charge component drives the whole attack. Its end event is the only place targets are
     * hit.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    public ReworkedOTatsumakiAbility(AbilityCore<ReworkedOTatsumakiAbility> core) {
        super(core);
        this.isNew = true;

        // Every component used by the events has to be registered here, or calls on it have no
        // effect.
        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        // Use is refused unless the swordsman check passes, before any charge starts.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    /**
     * Nothing is hit on use; the attack waits for the charge to finish.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.ITTORYU_CHARGE);
    }

    /**
     * Runs once, when the charge ends, and performs the whole attack.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The charge pose is stopped before the spin starts, so the two animations never overlap.
        this.animationComponent.start(entity, ModAnimations.SPIN_TO_WIN, 10);
        // If raceScaleWidth returns 1.5, the search radius is 7.0 × 1.5 = 10.5 blocks.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        // A target is only thrown when hurtTarget returns true, so one that takes no damage stays
        // where it is.
        for (LivingEntity target : targets) {
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // Thrown straight up by the whirlwind.
                AbilityHelper.setDeltaMovement(target, 0, 1.2D, 0);
            }
        }
        // The swing is only sent from the server, to players tracking the entity.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // The cooldown starts on release however many targets were hit, zero included.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
