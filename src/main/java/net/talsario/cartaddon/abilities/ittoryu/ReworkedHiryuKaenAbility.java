package net.talsario.cartaddon.abilities.ittoryu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Swordsman rework of Hiryu Kaen: winds up for CHARGE_TIME, then dashes for DASH_TIME with a
 * blazing cut that hits everything the user passes once and sets it on fire. The damage is this
 * ability's own, which IttoryuTrial08Quest counts.
 */
public class ReworkedHiryuKaenAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_hiryu_kaen",
            ImmutablePair.of("The user rushes through the enemy with a blazing cut that sets them on fire", null));

    private static final float CHARGE_TIME = 20;
    private static final float DASH_TIME = 8;
    private static final float COOLDOWN = 400;
    private static final float RANGE = 2.5F;
    private static final float DAMAGE = 50;

    public static final AbilityCore<ReworkedHiryuKaenAbility> INSTANCE = new AbilityCore.Builder<>("Hiryu Kaen", AbilityCategory.STYLE, ReworkedHiryuKaenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(DASH_TIME),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceElement(SourceElement.FIRE)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    public ReworkedHiryuKaenAbility(AbilityCore<ReworkedHiryuKaenAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.continuousComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.ITTORYU_CHARGE);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The dash starts as soon as the charge is released.
        this.continuousComponent.startContinuity(entity, DASH_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Hits left over from the last dash are cleared so those targets can be hit again.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Pushes the user along their look direction every tick, keeping their vertical speed.
        Vector3d speed = WyHelper.propulsion(entity, 3.0D, 3.0D);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, entity.func_213322_ci().field_72448_b, speed.field_72449_c);

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        // Each target is hit at most once per dash; the tracker is cleared when the next one starts.
        for (LivingEntity target : targets) {
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // Five seconds of fire.
                target.func_70015_d(5);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // Stops the user where the dash ends instead of letting them slide on.
        AbilityHelper.setDeltaMovement(entity, 0, entity.func_213322_ci().field_72448_b, 0);
        // The swing is only sent from the server, to players tracking the entity.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
