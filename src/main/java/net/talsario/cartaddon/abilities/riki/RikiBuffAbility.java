/*
 * Gives a timed punch-damage boost and a repeated potion effect, then starts a cooldown that grows
 * with how long the boost ran. useEvent starts a continuity of HOLD_TIME ticks. Its start event
 * applies PUNCH_MODIFIER through changeStatsComponent, its tick event re-sends the effect, and its
 * end event removes the modifier and starts the cooldown. The modifier has to be registered on
 * changeStatsComponent in the constructor before any start event can apply it.
 */
package net.talsario.cartaddon.abilities.riki;

import java.util.UUID;

import net.talsario.cartaddon.abilities.mori.BokarinAbility;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class RikiBuffAbility extends Ability
{
    private static final float COOLDOWN_BONUS = 0.8F;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "riki_buff",
            ImmutablePair.of("The user increases their punch damage and strength III for a short while.", null));
    private static final int HOLD_TIME = 400;
    private static final int MIN_COOLDOWN = 200;
    private static final int MAX_COOLDOWN = 600;
    private static final int DAMAGE = 8;
    /**
     * Built from the same constants the ability uses at runtime, so the tooltip's hold time and
     * cooldown range should stay in step with useEvent and endContinuityEvent.
     */
    public static final AbilityCore<RikiBuffAbility> INSTANCE = new AbilityCore.Builder("Riki Buff", AbilityCategory.DEVIL_FRUITS, RikiBuffAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    ChangeStatsComponent.getTooltip())
            .build();
    /**
     * Adds a flat DAMAGE of 8 to ModAttributes.PUNCH_DAMAGE. ADDITION adds it to the base instead
     * of multiplying it.
     */
    private static final AbilityAttributeModifier PUNCH_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("547a5eaa-a969-4328-9364-a40638876d54"),
            INSTANCE, "Riki Buff Modifier", DAMAGE, AttributeModifier.Operation.ADDITION);
    /**
     * The events are chained at field initialisation, so each new instance has its own start, tick
     * and end handlers wired before the constructor registers the component.
     */
    private final ContinuousComponent continuousComponent
            = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent changeStatsComponent;
    public RikiBuffAbility(AbilityCore<BokarinAbility> core)
    {
        super(core);
        this.isNew = true;
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.addComponents(
                this.continuousComponent,
                this.changeStatsComponent
        );
        // Ties the modifier to this ability's stats component, so the later applyModifiers and
        // removeModifiers calls act on it.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH_MODIFIER);
        this.addUseEvent(this::useEvent);
    }
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.changeStatsComponent.applyModifiers(entity);
    }
    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Builds a new 100-tick EffectInstance with amplifier 2 (level III, as in the description)
        // on every tick, with the ambient flag and particles off. The duration is therefore topped
        // up for as long as the continuity lasts.
        entity.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 2, false, false));
    }
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The cooldown grows with the time held. If getContinueTime reports a full 400-tick hold,
        // the cooldown is 200 + 400 = 600, the MAX_COOLDOWN shown in the tooltip.
        float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
        this.changeStatsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, cooldown);
    }
}
