/*
 * A toggled punch-damage boost for Mink users. The start event applies a fixed additive modifier
 * of 4 through a ChangeStatsComponent. The end event removes it and starts a cooldown that grows
 * with how long the boost was held. Nothing runs per tick, and canUnlock limits the ability to
 * Minks.
 */
package net.talsario.cartaddon.abilities.electroextra;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * The mink charges its claws with electricity: while held, its punches hit harder. The sparks
 * around the arm are drawn by CartEleclawRenderer, more of them in Sulong form.
 */
public class CartEleclawAbility extends Ability {
    /**
     * Key eleclaw under the cartaddon id; declared above INSTANCE because the builder reads it.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "eleclaw",
            ImmutablePair.of("The user charges their claws with electricity, dealing additional damage with every hit.", null));

    /**
     * Read by triggerContinuity and by the tooltip, which halves it for the upper bound of the
     * cooldown range.
     */
    private static final float HOLD_TIME = 600;
    /**
     * Floor of the cooldown; it also stands alone as the lower bound shown in the tooltip.
     */
    private static final float MIN_COOLDOWN = 80;

    public static final AbilityCore<CartEleclawAbility> INSTANCE = new AbilityCore.Builder<CartEleclawAbility>(
            "Eleclaw", AbilityCategory.RACIAL, CartEleclawAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME / 2),
                    ContinuousComponent.getTooltip(HOLD_TIME))
            .setSourceElement(SourceElement.LIGHTNING)
            .setUnlockCheck(CartEleclawAbility::canUnlock)
            .build();

    /**
     * Declared after INSTANCE, so the core passed here is already built. The UUID is a fixed
     * literal, so every instance uses the same modifier ID.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("e3a1d2c4-9b7f-4e2a-a5c6-1f0d8b3e7c92"), INSTANCE,
            "Eleclaw Attack Bonus", 4D, AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
    /**
     * Holds only STRENGTH_MODIFIER, so the boost exists only between the start and end events.
     */
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    public CartEleclawAbility(AbilityCore<CartEleclawAbility> core) {
        super(core);
        this.isNew = true;

        // Registered once here; the start and end events then apply and remove it on each toggle.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);

        this.addComponents(this.continuousComponent, this.statsComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Using it while active stops it, so it works as a toggle.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The boost is applied as the hold begins, not on each punch.
        this.statsComponent.applyModifiers(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The modifiers come off first, then the cooldown is taken from getContinueTime at the
        // moment of ending: a hold of 100 gives 80 + 100 / 2 = 130.
        this.statsComponent.removeModifiers(entity);
        // Half the held time is added to the minimum, so a full hold gives 80 + 300 = 380.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime() / 2);
    }

    /**
     * Unlocking depends on the Mink check alone; there is no doriki threshold here, unlike
     * CartElectricalMissileAbility.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props.isMink();
    }
}
