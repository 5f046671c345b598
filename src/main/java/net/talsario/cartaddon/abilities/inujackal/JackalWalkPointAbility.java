/*
 * Grants a morph ability that raises six of the user's attributes while the user is morphed, and
 * cancels one kind of incoming damage while the ability is in continuity. The constructor
 * registers six ADDITION modifiers on the inherited stats component, each gated by a predicate
 * over the inherited morph component. It also adds a damage-taken hook that reads the inherited
 * continuous component. getTransformation returns the jackal walk morph info. Static setup order
 * matters, since the modifier fields pass INSTANCE to their constructors.
 */
package net.talsario.cartaddon.abilities.inujackal;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class JackalWalkPointAbility extends MorphAbility2 {
	
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jackal_walk_point", 
    		Pair.of("Transforms the user into a wolf.", null));
    
    public static final AbilityCore<JackalWalkPointAbility> INSTANCE;
    private final DamageTakenComponent damageTakenComponent;

    public JackalWalkPointAbility(AbilityCore<JackalWalkPointAbility> core) {
        super(core);
        // The predicate ignores its entity argument and reads this instance's own morph component,
        // so every modifier below counts only while this ability reports the user as morphed.
        Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
        // Values come from the constants at the end of the class. For example, movement speed
        // gains 0.085 and armor gains 5 on top of the base value.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
        // The hook is registered for the ATTACK damage state, and its float return replaces the
        // incoming damage.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        this.addComponents(new AbilityComponent[] { (AbilityComponent) this.continuousComponent, this.damageTakenComponent});
    }

   
    @Override
    public MorphInfo getTransformation() {
        return CartMorphs.JACKAL_WALK.get();
    }

    /**
     * Cancels a hit only when both conditions hold: the ability is in continuity, and the source
     * is the exact DamageSource.field_76379_h object, compared by reference, so a separately built
     * source never matches. Otherwise the damage is returned unchanged, e.g. 6.0 in gives 6.0 out.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if(this.continuousComponent.isContinuous() && damageSource == DamageSource.field_76379_h) {
              return 0.0f; 
            }
        return damage;
    }
    
    static {
        // INSTANCE is assigned in this static block, which runs before the modifier fields below
        // because static initializers run in textual order. Those fields pass INSTANCE in, so
        // moving them above this block would hand them a null core.
        INSTANCE = new AbilityCore.Builder("Jackal Walk Point", AbilityCategory.DEVIL_FRUITS, JackalWalkPointAbility::new)
                .addDescriptionLine(JackalWalkPointAbility.DESCRIPTION)
                .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
                .build();     
    }
    
    /**
     * All six use the shared morph UUIDs from AttributeHelper with ADDITION; the remaining ones
     * add 5 punch damage, 0.15 attack speed, 2 jump height and 3 toughness.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
            JackalWalkPointAbility.INSTANCE, "Jackal Walk Point Movement Modifier", 0.085, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID,
            JackalWalkPointAbility.INSTANCE, "Jackal Walk Point Armor Modifier", 5.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID,
            JackalWalkPointAbility.INSTANCE, "Jackal Walk Point Strength Modifier", 5.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID,
            JackalWalkPointAbility.INSTANCE, "Jackal Walk Point Attack Speed Modifier", 0.15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID,
            JackalWalkPointAbility.INSTANCE, "Jackal Walk Point Jump Modifier", 2.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID,
            JackalWalkPointAbility.INSTANCE, "Jackal Walk Point Toughness Modifier", 3.0, AttributeModifier.Operation.ADDITION);
	
}
