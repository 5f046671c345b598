/*
 * Morph ability that keeps the user in the BIG_FATHER form for as long as its continuity runs.
 * Starting continuity morphs the user, applies attribute modifiers that count only while morphed,
 * and switches an equipped CannonFiringAbility into its Big Father mode. Ending continuity undoes
 * all three and starts a cooldown that grows with the time spent in the form. Use is refused while
 * the KYASSURU_TANK morph is active, and a guard effect is re-applied on every tick in the form.
 */
package net.talsario.cartaddon.abilities.shiro;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class BigFatherAbility extends MorphAbility2 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "big_father", ImmutablePair.of("Transforms the user into a mobile fortress with immense fire power and defense.", null));
    public static final AbilityCore<BigFatherAbility> INSTANCE = new AbilityCore.Builder<BigFatherAbility>("Big Father", AbilityCategory.DEVIL_FRUITS, BigFatherAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100, 700), ChangeStatsComponent.getTooltip())
            .build();
    
    /**
     * MULTIPLY_BASE adds -75% of the base movement speed: with a base of 0.1 and no other
     * modifiers, speed drops to 0.1 - 0.075 = 0.025.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Big Father Speed Modifier", -0.75, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Big Father Armor Modifier", 24, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Big Father Attack Speed Modifier", -0.20D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Big Father Jump Modifier", -3D, AttributeModifier.Operation.ADDITION);
    /**
     * TOUGHNESS adds 5 to the mod's own toughness attribute, and ARMOR_TOUGHNESS adds 5 to vanilla
     * armor toughness.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Big Father Toughness Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Big Father Armor Toughness Modifier", 5, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_TOTAL multiplies the final value by 1 + 20, so fall resistance ends up 21 times its
     * value before this modifier.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Big Father Fall Resistance Modifier", 20D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Big Father Step Assist Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier MAX_HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Big Father Max Health Modifier", 50D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Big Father Knockback Resistance Modifier", 3D, AttributeModifier.Operation.ADDITION);
    /**
     * The same +10 modifier is applied to both Forge reach distance and the mod's attack range.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Big Father Reach Modifier", 10D, AttributeModifier.Operation.ADDITION);

    /**
     * MIN_COOLDOWN is the floor to which getCooldownTicks adds time spent in the form; HOLDTIME is
     * what getContinuityHoldTime returns.
     */
    private final float MIN_COOLDOWN = 100;
    private final float HOLDTIME = 3600;
    
    public BigFatherAbility(AbilityCore<BigFatherAbility> core) 
    {
        super(core);

        // Fails, with a message naming both abilities, while the KYASSURU_TANK morph is active;
        // otherwise it succeeds.
        super.addCanUseCheck((entity, ability) -> 
        {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, new Object[] {
            		this.getDisplayName().getString(),
            		KyassuruTankuAbility.INSTANCE.getUnlocalizedName() });
            return CartMorphs.KYASSURU_TANK.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });

        // Every modifier below is gated on this predicate, so it counts only while the morph
        // component reports the user as morphed.
        Predicate<LivingEntity> isActive = entity -> this.morphComponent.isMorphed();
        
        // The vanilla attributes here are movement speed, armor, attack speed, armor toughness,
        // max health and knockback resistance; the rest belong to the mod or to Forge.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, MAX_HEALTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
        
        // Hooked onto the inherited continuous component; the start and end events are a pair, so
        // the morph, modifiers and cannon mode set at start are undone at end.
        this.continuousComponent.addStartEvent(this::startContinuityEvent)
        						.addTickEvent(this::duringContinuityEvent)
        						.addEndEvent(this::stopContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        this.morphComponent.startMorph(entity, this.getTransformation());
        this.statsComponent.applyModifiers(entity);
        
        IAbilityData props = AbilityDataCapability.get(entity);
        // The cannon mode is switched only if CannonFiringAbility is equipped; otherwise nothing
        // changes.
        CannonFiringAbility cannon = props.getEquippedAbility(CannonFiringAbility.INSTANCE);
        if (cannon != null) cannon.switchBigFather(entity);
    }
    
    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Physical moving guard at amplifier 3 for 2 ticks, re-applied every tick, so it lasts
    	// only while the form does.
    	entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) 
    {
        // Undoes startContinuityEvent step by step: unmorph, remove the modifiers and return the
        // cannon to normal.
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        
        IAbilityData props = AbilityDataCapability.get(entity);
        CannonFiringAbility cannon = props.getEquippedAbility(CannonFiringAbility.INSTANCE);
        if (cannon != null) cannon.switchNormal(entity);
        
    	// The cooldown depends on how long the form lasted, through the overridden
    	// getCooldownTicks.
    	this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
    }

    public MorphInfo getTransformation() 
    {
        return CartMorphs.BIG_FATHER.get();
    }

    public float getContinuityHoldTime() 
    {
        return HOLDTIME;
    }
    
    @Override
    public float getCooldownTicks() 
    {
    	// Adds one cooldown tick per 600 ticks held: a 3600-tick hold gives 100 + 3600/600 = 106,
    	// and a 1200-tick hold gives 102.
    	return MIN_COOLDOWN + this.continuousComponent.getContinueTime() / 600f;
    }
}
