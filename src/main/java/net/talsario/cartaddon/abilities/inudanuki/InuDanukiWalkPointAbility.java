/*
 * Turns the user into the walk-point danuki morph, the lighter of the two danuki forms, with
 * smaller stat gains than the brain point. Six additive attribute modifiers apply only while the
 * morph component reports the user morphed. During continuous use, attack damage is filtered
 * through onDamageTaken. The constructor registers the modifiers and the damage handler;
 * getTransformation names the morph; INSTANCE creates instances and adds the stats tooltip.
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

public class InuDanukiWalkPointAbility
extends MorphAbility2 {
   private static final ITextComponent[] DESCRIPTION = 
           AbilityHelper.registerDescriptionText("cartaddon", "danuki_walk_point",
                   ImmutablePair.of("Transforms the user into a Monster Tanuki.", null));

   public InuDanukiWalkPointAbility(AbilityCore<InuDanukiWalkPointAbility> core) {
      super(core);
      // Read on every check, so the modifiers switch with the morph state; only this ability's
      // morph component matters, not the entity passed in.
      Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
      // The six registrations pair one attribute with one constant each, for example +0.1
      // movement-related and +2.0 armor-related additions while morphed.
      this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
      this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
      // Wraps the handler below in a component for DamageState.ATTACK; it must be set before
      // addComponents uses the field.
      this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, 
              DamageTakenComponent.DamageState.ATTACK);
      this.addComponents(new AbilityComponent[]{this.continuousComponent, this.damageTakenComponent});
   }
   
   @Override
   public MorphInfo getTransformation() {
      return CartMorphs.DANUKI_WALK.get();
   }

   /**
    * Gives the damage to apply. Dodging keeps it as is. During continuous use, the DamageSource
    * constant matched by identity drops to 0, and any other source is multiplied by 1.2, so 5.0
    * becomes 6.0. When not continuous, the input is returned unchanged.
    */
   private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
      if (AbilityHelper.isDodging(entity))
         return damage; 
      if(this.continuousComponent.isContinuous()) {
         if (damageSource == DamageSource.field_76379_h) {
            return 0.0F;
         } else return damage * 1.2F;
      } else return damage;
   }
   
   /**
    * Must precede the modifier constants, which each pass INSTANCE. Java initializes static fields
    * top to bottom, so reordering would give them null.
    */
   public static final AbilityCore<InuDanukiWalkPointAbility> INSTANCE =
         new AbilityCore.Builder("Bake Danuki Walk Point", AbilityCategory.DEVIL_FRUITS, InuDanukiWalkPointAbility::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip()).build();

   /**
    * Shares AttributeHelper's morph UUIDs with the brain-point modifiers, as do the five below.
    * Since attribute modifiers are keyed by UUID, only one form's modifier per attribute can be
    * present at a time.
    */
   private static final AbilityAttributeModifier SPEED_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, 
                   "Bake Danuki Walk Point Movement Modifier", 
                   0.1D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier ARMOR_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, 
                   "Bake Danuki Walk Point Armor Modifier",
                   2.0D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier STRENGTH_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, 
                   "Bake Danuki Walk Point Strength Modifier", 
                   4.5D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, 
                   "Bake Danuki Walk Point Attack Speed Modifier", 
                   0.125D, AttributeModifier.Operation.ADDITION);
   private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, 
                   "Bake Danuki Walk Point Jump Modifier",
                   1.0D, AttributeModifier.Operation.ADDITION);
   /**
    * Adds 4.0 toughness, against 5.0 for the brain point.
    */
   private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = 
           new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, 
                   "Bake Danuki Walk Point Toughness Modifier",
                   4.0D, AttributeModifier.Operation.ADDITION);
   private final DamageTakenComponent damageTakenComponent;
}
