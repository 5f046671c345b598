/*
 * Grants a timed gold-body state that raises armor, toughness and punch damage, and it is refused
 * while the GOLDEN_TESORO morph is active. A use starts the continuous component. Its start event
 * applies four additive stat modifiers and shows a body overlay, and each tick re-applies a short
 * guard effect. Its end event removes the modifiers, hides the overlay and starts a cooldown that
 * grows with how long the state was held. The modifiers and overlay are static and shared by every
 * instance, while the three components belong to each instance.
 */
package net.talsario.cartaddon.abilities.goru;

import java.awt.Color;
import java.util.UUID;
import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartResources;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class GoldenBodyAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "golden_body", 
    		ImmutablePair.of("Allows the user's body to become gold, gaining slight strength and defence.", null));


    
	/**
	 * HOLD_TIME is the hold time in ticks passed to triggerContinuity, and the two cooldown bounds
	 * bracket the cooldown set at the end. With the formula in endContinuityEvent, a full 400-tick
	 * hold gives 100 + 400 = 500, which is MAX_COOLDOWN.
	 */
	private static final int HOLD_TIME = 400;
	private static final int MIN_COOLDOWN = 100;
	private static final int MAX_COOLDOWN = 500;
	
    public static final AbilityCore<GoldenBodyAbility> INSTANCE = new AbilityCore.Builder<GoldenBodyAbility>("Golden Body", AbilityCategory.DEVIL_FRUITS, GoldenBodyAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
            		ContinuousComponent.getTooltip(HOLD_TIME),
            		CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ChangeStatsComponent.getTooltip()
            	)
            .build();

    /**
     * Each modifier has a fixed UUID, so the same modifier is recognised on its attribute when it
     * is removed again. All four use ADDITION, so they add flat amounts: 6 armor and 4 armor
     * toughness here, and 3 punch damage and 3 toughness below.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("66c54665-bd43-4ca5-b499-220cdb3bfd0e"), INSTANCE, "Golden Body Armor Modifier", 6, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("fd8caec6-366e-4222-958c-142193359243"), INSTANCE, "Golden Body Armor Toughness Modifier", 4, AttributeModifier.Operation.ADDITION);
    
    private static final AbilityAttributeModifier ATTACK_MODIFIER = new AbilityAttributeModifier(UUID.fromString("530df526-d405-4789-96dd-d1b2db18d84b"), INSTANCE, "Golden Body Attack Modifier", 3, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("541411af-68d0-4fbf-816d-ff5622c4e514"), INSTANCE, "Golden Body Toughness Modifier", 3, AttributeModifier.Operation.ADDITION);

    
    /**
     * White at alpha 165 of 255, so the gold texture is drawn partly see-through over the body.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
    		.setOverlayPart(AbilityOverlay.OverlayPart.BODY)
    		.setTexture(CartResources.GOLDEN_BODY)
    		.setColor(new Color(255, 255, 255, 165))
    		.build();
    
    private final ContinuousComponent continuousComponent;
    private final SkinOverlayComponent skinOverlayComponent;
    private final ChangeStatsComponent changeStatsComponent;
    
    public GoldenBodyAbility(AbilityCore<GoldenBodyAbility> core) {
        super(core);

        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);

        // Use is refused while the GOLDEN_TESORO morph is active, and the failure result is built
        // with null.
        this.addCanUseCheck((player, ability) ->
                (CartMorphs.GOLDEN_TESORO.get().isActive(player)) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        
        this.isNew = true;
        
        this.addComponents(this.continuousComponent, this.skinOverlayComponent, this.changeStatsComponent);

        
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    
    /**
     * Holds only while the state is running and the entity's main hand is empty. The lambda reads
     * this instance's component each time it is tested, not when the predicate is made.
     */
    public Predicate<LivingEntity> canActivate() {
        return (entity) -> continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    };
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	this.changeStatsComponent.applyModifiers(entity);
    	this.skinOverlayComponent.showAll(entity);
    }
    
    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Adds the guard effect for 2 ticks at amplifier 3 with no particles. Because it is
        // renewed every tick, it lapses within two ticks of the state ending.
        entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	this.changeStatsComponent.removeModifiers(entity);
    	this.skinOverlayComponent.hideAll(entity);
    	
    	// The cooldown grows by one tick for each tick held: ending after 150 ticks gives 100 +
    	// 150 = 250.
    	float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
        this.cooldownComponent.startCooldown(entity, cooldown);
    }
}
