/*
 * Lets the user slide across the ground, with the movement handled by the SlidingAbility base
 * class, which reads the speed and power values returned here. The continuity component used here
 * comes from that base class. Its start event applies a +1.0 step-height modifier, and its end
 * event removes it, so the raised step height only lasts while sliding.
 */
package net.talsario.cartaddon.abilities.bata;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.SlidingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class BataSlidingAbility extends SlidingAbility {

    // 1. Description
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bata_sliding",
            ImmutablePair.of("Allows the user to slide on the ground around using their feet.", null));

    // 1.5 Properties
    private static final double MAX_SPEED = 0.3D;
    /**
     * Returned by getSlidingPower, alongside MAX_SPEED from getMaxSpeed, for the base class's
     * sliding movement.
     */
    private static final double SLIDE_POWER = 1.8D;

    // 2. Core Instance, use this to register and use the ability.
    public static final AbilityCore<BataSlidingAbility> INSTANCE = new AbilityCore.Builder<BataSlidingAbility>("Bata Sliding", AbilityCategory.DEVIL_FRUITS, BataSlidingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip()
            ).build();

    // 3. Components
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    /**
     * This field is declared after INSTANCE, so by Java's textual static-initialization order it
     * receives an already-built INSTANCE. It adds 1.0 to step height and uses the shared morph
     * step-height UUID.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Bata Sliding Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);

    public BataSlidingAbility(AbilityCore<BataSlidingAbility> core) {
        super(core);
        super.addComponents(changeStatsComponent);
        // continuousComponent is inherited from SlidingAbility. Hooks are added to it here rather
        // than creating a new component.
        this.continuousComponent.addStartEvent(this::startContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
        // Registering the modifier only records it. It takes effect when applyModifiers runs at
        // continuity start.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability){
        this.changeStatsComponent.applyModifiers(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability){
        // Without this removal the extra step height would remain after sliding ends.
        this.changeStatsComponent.removeModifiers(entity);
    }

    @Override
    public double getMaxSpeed() {
        return MAX_SPEED;
    }

    @Override
    public double getSlidingPower() {
        return SLIDE_POWER;
    }

}
