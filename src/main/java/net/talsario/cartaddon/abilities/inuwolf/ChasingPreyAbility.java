/*
 * A wolf-morph ability that, while active, pushes its user forward each tick along their
 * horizontal facing and raises their step height by 3. A use only passes the check when
 * func_110143_aJ is at least three quarters of func_110138_aP. The first use starts a continuous
 * phase of up to HOLD_TIME ticks that applies the stat modifier, and a second use ends it early.
 * Ending the phase removes the modifier and starts a cooldown that grows with how long the phase
 * ran.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import java.util.UUID;

import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class ChasingPreyAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
            (
                    "cartaddon",
                    "chasing_prey",
                    new Pair[] {ImmutablePair.of("The user boosts their speed for a short amount of time, allowing them to chase their prey. " +
                            "(can only be used with 75% hp and above)", null)}
            );

    public static final AbilityCore<ChasingPreyAbility> INSTANCE =
            new AbilityCore.Builder<>("Chasing Prey", AbilityCategory.DEVIL_FRUITS, ChasingPreyAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(500F, 740F),
                            ChangeStatsComponent.getTooltip()
                    )
                    .build();

    /**
     * The fixed UUID gives the step-height bonus the same identity on every apply, so
     * removeModifiers can find and remove it.
     */
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("576c0635-1783-4f3a-86f6-56cb680c3ab9"), INSTANCE,
            "Chasing Prey Step Assist Modifier", 3D, AttributeModifier.Operation.ADDITION);

    protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    /**
     * The start, tick and end events run through this component, so triggerContinuity and
     * stopContinuity are what apply and remove the stat modifier.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onConinuityTick)
            .addEndEvent(this::stopContinuityEvent);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent
            (this, CartMorphs.WOLF_HEAVY.get(), CartMorphs.WOLF_WALK.get());

    private final float MIN_COOLDOWN = 500;
    private final float MAX_COOLDOWN = 740;
    private final float HOLD_TIME = 80;

    public ChasingPreyAbility(AbilityCore<ChasingPreyAbility> core)
    {
        super(core);
        this.isNew = true;
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);

        this.addComponents(this.requireMorphComponent, this.continuousComponent, this.statsComponent);
        this.addCanUseCheck(this::addCanUseCheck);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Fails with the CartI18n.ABILITY_HEAL_LOW message when func_110143_aJ is below 0.75 times
     * func_110138_aP; for example, 14 against a maximum of 20 fails, because 20 * 0.75 = 15.
     */
    private AbilityUseResult addCanUseCheck(LivingEntity entity, IAbility ability)
    {
        if (entity.func_110143_aJ() < entity.func_110138_aP() * 0.75) {
            TranslationTextComponent text = new TranslationTextComponent(CartI18n.ABILITY_HEAL_LOW);
            return AbilityUseResult.fail(text);
        }
        return AbilityUseResult.success();
    }

    /**
     * Acts as a toggle: the use starts continuity when it is not running and stops it when it is,
     * and stopping early gives a shorter cooldown.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!continuousComponent.isContinuous()){
            continuousComponent.triggerContinuity(entity, this.HOLD_TIME);
        }
        else {
            continuousComponent.stopContinuity(entity);
        }
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.applyModifiers(entity);
    }

    /**
     * If func_70089_S is false, continuity is stopped instead of moving the entity, and the end
     * event then cleans up.
     */
    private void onConinuityTick(LivingEntity entity, IAbility ability) {
        if (entity.func_70089_S()) {
            Vector3d look = entity.func_70040_Z();
            // The vertical part is zeroed and each horizontal part is scaled by 1.2, so the push
            // never lifts or drops the entity.
            Vector3d speed = look.func_216372_d(1.2, 0, 1.2);
            entity.func_213315_a(MoverType.SELF,speed);
        }
        else {
            continuousComponent.stopContinuity(entity);
        }
    }

    /**
     * The modifier is removed before the cooldown starts, so the step-height bonus never lasts
     * into the cooldown.
     */
    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.removeModifiers(entity);

        this.cooldownComponent.startCooldown(entity, getCooldownTicks());
    }

    /**
     * Ticks of cooldown: 500 plus three per tick of continuity. A full 80-tick hold gives 500 +
     * 240 = 740, matching the tooltip range; stopping after 20 ticks gives 560.
     */
    public float getCooldownTicks()
    {
        return MIN_COOLDOWN+continuousComponent.getContinueTime()*3;
    }
}
