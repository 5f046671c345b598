/*
 * Charged area attack: use starts a CHARGE_TIME charge, which is allowed only on the ground, and
 * the effect happens when the charge ends. Where field_72995_K is true, the end spawns the
 * PARTICLES effect at the user's position. Otherwise it hurts each target that rangeComponent
 * finds within RANGE for DAMAGE, and sets fire only to those the hit landed on. On both sides the
 * animation stops and the COOLDOWN starts when the charge ends.
 */
package net.talsario.cartaddon.abilities.maguextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.particles.effects.maguextra.BakuretsuKazanParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Charges for CHARGE_TIME, then the ground around the user erupts in magma: every enemy within
 * RANGE blocks is hurt and set on fire.
 */
public class NewBakuretsuKazanAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_bakuretsu_kazan",
            ImmutablePair.of("The user slams their fist into the ground, making the area around them erupt in magma.", null));

    private static final float CHARGE_TIME = 40.0F;
    private static final float COOLDOWN = 400.0F;
    private static final float DAMAGE = 35.0F;
    private static final float RANGE = 10.0F;
    /**
     * Burn length in seconds, not ticks, passed to setSecondsOnFireBy.
     */
    private static final int FIRE_SECONDS = 8;

    /**
     * One static effect object shared by every instance; spawn receives the entity and position on
     * each call.
     */
    private static final BakuretsuKazanParticleEffect PARTICLES = new BakuretsuKazanParticleEffect();

    public static final AbilityCore<NewBakuretsuKazanAbility> INSTANCE = new AbilityCore.Builder<NewBakuretsuKazanAbility>("Bakuretsu Kazan", AbilityCategory.DEVIL_FRUITS, NewBakuretsuKazanAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public NewBakuretsuKazanAbility(AbilityCore<NewBakuretsuKazanAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        // The ground check gates the use, so the charge cannot start in the air.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Using again during the charge does nothing, so an ongoing charge is never restarted.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Started here and stopped in endChargeEvent, so the raised arm lasts exactly the 40-tick
        // charge.
        this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);

        if (entity.field_70170_p.field_72995_K)
        {
            // The rings of magma are drawn where the client runs the end of the charge.
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), ParticleEffect.NO_DETAILS);
        }
        else
        {
            // The targets come from rangeComponent's area search around the user, with RANGE
            // passed as the radius.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            for (LivingEntity target : targets)
            {
                // Fire is set only when hurtTarget returns true, so a hit that does not land does
                // not burn.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
            }
        }

        // Reached on both branches, so each finished charge starts the cooldown on whichever side
        // runs it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
