/*
 * A timed transformation: using it runs the continuous component for 500. While active, it applies
 * three stat modifiers and shows a treads morph chosen by whether Big Father is active. The tick
 * event keeps re-applying the plain treads morph while Big Father is off. The end event removes
 * the morph and modifiers and starts a cooldown that grows with how long the ability ran.
 */
package net.talsario.cartaddon.abilities.shiro;

import java.util.UUID;
import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class KyassuruTankuAbility extends Ability {
	
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kyassuru_tanku",
            ImmutablePair.of("Transforms the user's legs into treads, increasing their movement speed.", null));
	
    /**
     * HOLD_TIME feeds the tooltip; useEvent passes its own literal 500, the same value.
     */
    private static final int HOLD_TIME = 500;
    private static final int MIN_COOLDOWN = 200;
    private static final int MAX_COOLDOWN = 700;
	
    public static final AbilityCore<KyassuruTankuAbility> INSTANCE = new AbilityCore.Builder<KyassuruTankuAbility>("Kyassuru Tanku", AbilityCategory.DEVIL_FRUITS, KyassuruTankuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ChangeStatsComponent.getTooltip())
            .build();
	
    private final ContinuousComponent continuousComponent;
    private final ChangeStatsComponent changeStatsComponent;
    private final MorphComponent morphComponent;

    /**
     * Step height gets +1 by addition; speed uses MULTIPLY_BASE 1.08, which adds 1.08 times the
     * base, so a base of 0.1 becomes 0.208; jump height gets -3 by addition.
     */
    private static final AbilityAttributeModifier STEP_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("f139d3ce-ac49-42d6-bb47-e93a6b89e44b"), INSTANCE, "Shiro Step Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("f139d3ce-ac49-42d6-bb47-e93a6b89e44b"), INSTANCE, "Shiro Speed Modifier", 1.08D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("f139d3ce-ac49-42d6-bb47-e93a6b89e44b"), INSTANCE, "Shiro Jump Modifier", -3.0D, AttributeModifier.Operation.ADDITION);

    public KyassuruTankuAbility(AbilityCore<KyassuruTankuAbility> core) {
        super(core);
        this.isNew = true;
        this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.morphComponent = new MorphComponent(this);
        this.addComponents(this.continuousComponent, this.changeStatsComponent, this.morphComponent);
        // Modifiers are only registered here; applyModifiers in the start event and
        // removeModifiers in the end event put them on the entity and take them off.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);		
        addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
    	int time = 500;
        this.continuousComponent.triggerContinuity(entity, time);
    }
	
    /**
     * True only while the ability is continuous and the func_184614_ca stack reports func_190926_b
     * as true.
     */
    public Predicate<LivingEntity> canActivate() {
        return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        // Picks the morph at start: plain KYASSURU_TANK normally, BIG_FATHER_TREADS when Big
        // Father is equipped and continuous.
        if(!hasBigFatherActive(abilityDataProps)) {
            this.morphComponent.startMorph(entity, CartMorphs.KYASSURU_TANK.get());
        } else {
            this.morphComponent.startMorph(entity, CartMorphs.BIG_FATHER_TREADS.get());
        }
    }	

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        // Only the plain treads morph is re-applied on each tick; with Big Father active, nothing
        // is re-applied here.
        if(!hasBigFatherActive(abilityDataProps)) {
            this.morphComponent.startMorph(entity, CartMorphs.KYASSURU_TANK.get());
        } 	
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        this.morphComponent.stopMorph(entity);
        this.changeStatsComponent.removeModifiers(entity);
        // A cooldown equal to MIN_COOLDOWN plus the continue time: ending after 100 gives 300, and
        // a full 500 hold gives 700, which matches MAX_COOLDOWN.
        float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
        this.cooldownComponent.startCooldown(entity, cooldown);
    }
    
    /**
     * Big Father counts as active only if it is equipped and continuous; if it is not equipped,
     * the null result gives false.
     */
    public static boolean hasBigFatherActive(IAbilityData props) {
        final Ability ability = props.getEquippedAbility(BigFatherAbility.INSTANCE);
        return ability != null && ability.isContinuous();
    }
}
