/*
 * Turns the user into the brain-point danuki morph and, while morphed, raises six attributes by
 * fixed amounts. While the continuous component is active, it also reshapes incoming attack
 * damage. The constructor ties each modifier to a predicate that reads the morph component, wraps
 * onDamageTaken in a DamageTakenComponent, and adds the continuous and damage components.
 * getTransformation names the morph, and INSTANCE builds instances through the constructor. Every
 * modifier is a plain addition and is larger than the matching walk-point value.
 */
package net.talsario.cartaddon.abilities.inudanuki;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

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

/**
 * <p>{@link InuDanukiBrainPointAbility} is a {@link MorphAbility2} responsible for giving attribute modifiers
 * to the user, as well as taking care of the morph logic used by Inu Danuki.
 * Transforms the player into {@link CartMorphs#DANUKI_BRAIN}, a stronger version of Inu Danuki.</p>
 */
public class InuDanukiBrainPointAbility extends MorphAbility2 {
   private static final ITextComponent[] DESCRIPTION = 
           AbilityHelper.registerDescriptionText("cartaddon", "danuki_brain_point",
                   ImmutablePair.of("Transforms the user into a Monster Tanuki Hybrid.", null));

   public InuDanukiBrainPointAbility(AbilityCore<InuDanukiBrainPointAbility> core) {
      super(core);
      // Evaluated on each check rather than once, so the modifiers follow the morph as it turns on
      // and off. The entity argument is ignored and only this ability's own morph component is
      // read.
      Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
      // Each ADDITION modifier adds its amount to the attribute's value while the predicate holds;
      // this first one adds 0.14.
      this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
      // The final field has to be assigned before the addComponents call below reads it. The
      // handler is registered with DamageState.ATTACK.
      this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, 
              DamageTakenComponent.DamageState.ATTACK);
      this.addComponents(new AbilityComponent[]{ this.continuousComponent, this.damageTakenComponent });
   }

   @Override
   public MorphInfo getTransformation() {
      return CartMorphs.DANUKI_BRAIN.get();
   }


   /**
    * Returns the damage to apply. A dodging user takes it unchanged. While the continuous
    * component is active, the one DamageSource constant compared by identity is cancelled to 0,
    * and any other source is raised by a fifth, so 10.0 becomes 12.0. Outside continuous use,
    * damage passes through as given.
    */
   private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
      if(AbilityHelper.isDodging(entity)) return damage;
      if(this.continuousComponent.isContinuous()) {
         if(damageSource == DamageSource.field_76379_h) {
            return 0.0F;
         } else return damage * 1.2F;
      } else return damage;
   }  
   
   /**
    * Declared before the modifier constants because each of them is built with INSTANCE. Static
    * fields initialize in source order, so moving the modifiers above this line would hand them a
    * null core.
    */
   public static final AbilityCore<InuDanukiBrainPointAbility> INSTANCE =
         new AbilityCore.Builder("Bake Danuki Brain Point", AbilityCategory.DEVIL_FRUITS, 
                 InuDanukiBrainPointAbility::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip()).build();
   
   /**
    * Uses the shared morph movement-speed UUID, the same one the walk-point speed modifier uses.
    * Minecraft keys attribute modifiers by UUID, so the two forms' modifiers cannot sit on one
    * attribute together.
    */
   private static final AbilityAttributeModifier SPEED_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, 
                   "Bake Danuki Brain Point Movement Modifier", 
                   0.14, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier ARMOR_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, 
                   "Bake Danuki Brain Point Armor Modifier", 
                   4.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier STRENGTH_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, 
                   "Bake Danuki Brain Point Strength Modifier", 
                   7.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, 
                   "Bake Danuki Brain Point Attack Speed Modifier", 
                   0.25D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, 
                   "Bake Danuki Brain Point Jump Modifier", 
                   1.2D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, 
                   "Bake Danuki Brain Point Toughness Modifier", 
                   5.0D, AttributeModifier.Operation.ADDITION);
   /**
    * Assigned once in the constructor, where the same object is both handed the damage handler and
    * registered as a component.
    */
   private final DamageTakenComponent damageTakenComponent;
}
