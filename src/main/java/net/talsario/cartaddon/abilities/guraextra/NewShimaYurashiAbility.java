/*
 * When charging ends, everything within range is hit at once, and no projectile is involved. Use
 * starts a charge of CHARGE_TIME with a raised-arms animation. The end event stops the animation,
 * spawns the stomp particles and sound at the user, collects targets through RangeComponent, and
 * hurts each one through DealDamageComponent. Only targets that were actually hurt are launched
 * and dizzied. The cooldown starts after the loop, whether or not anything was hit.
 */
package net.talsario.cartaddon.abilities.guraextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Island Shaker: the user grabs the air and shakes the whole area. After the charge every target
 * within RANGE is hurt, thrown up and left dizzy.
 */
public class NewShimaYurashiAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_shima_yurashi",
            ImmutablePair.of("The user grabs the air and tilts it, shaking the whole area around them.", null));

    /**
     * RANGE and DAMAGE appear both in the tooltip and in endChargeEvent, so the shown numbers
     * match the applied ones. For example, a target 30 blocks away falls outside RANGE of 25, and
     * one that is hurt takes DAMAGE of 40.
     */
    private static final int CHARGE_TIME = 60;
    private static final int COOLDOWN = 800;
    private static final float RANGE = 25;
    private static final float DAMAGE = 40;

    public static final AbilityCore<NewShimaYurashiAbility> INSTANCE = new AbilityCore.Builder<NewShimaYurashiAbility>("Shima Yurashi", AbilityCategory.DEVIL_FRUITS, NewShimaYurashiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceType(SourceType.INDIRECT)
            .build();

    /**
     * The components are built in field initializers, which run before the constructor body, so
     * they are not null when addComponents is called.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addEndEvent(100, this::endChargeEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public NewShimaYurashiAbility(AbilityCore<NewShimaYurashiAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * A repeated use during the charge does nothing here, so the raised-arms start event does not
     * fire again.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);

        // The particles and sound are centred on the user, not on the targets, and they play even
        // when no target is in range.
        WyHelper.spawnParticleEffect(ModParticleEffects.GREAT_STOMP.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        // A volume of 10.0 is above 1, which in Minecraft makes the sound carry farther. A pitch
        // of 0.6 lowers it compared with the 1.0 used by the other quake abilities.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 10.0F, 0.6F);

        // If the list is empty, the loop body never runs and the cooldown below still starts.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // The launch and the dizziness depend on hurtTarget returning true. A target whose hit
            // does not land is left where it is, with no effect applied.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // The velocity is set to (0, 1.2, 0), so any horizontal motion the target had is
                // replaced by a straight upward throw.
                AbilityHelper.setDeltaMovement(target, 0, 1.2, 0);
                // The effect lasts 100 ticks (five seconds) at amplifier 0. Its final argument,
                // visible, is false, so no effect particles are shown.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
            }
        }
        // The cooldown of 800 begins only after every target in the list has been processed.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

}
