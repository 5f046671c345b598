/*
 * Turns the user into the heavy saber tiger form and, while they stay morphed, stacks a set of
 * attribute modifiers on them. The static block registers the description text, builds the ability
 * core from it, and then creates each modifier bound to that core. The constructor attaches every
 * modifier to the inherited stats component behind one shared predicate, which reads the inherited
 * morph component's state. getTransformation supplies the form to morph into.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class SaberTigerHeavyPointAbility extends MorphAbility2 {
   private static final ITextComponent[] DESCRIPTION;
   public static final AbilityCore<SaberTigerHeavyPointAbility> INSTANCE;
   private static final AbilityAttributeModifier SPEED_MODIFIER;
   private static final AbilityAttributeModifier ARMOR_MODIFIER;
   private static final AbilityAttributeModifier STRENGTH_MODIFIER;
   private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
   private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER;
   private static final AbilityAttributeModifier REACH_MODIFIER;
   private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
   private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;
   private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER;

   public SaberTigerHeavyPointAbility(AbilityCore<SaberTigerHeavyPointAbility> core) {
      super(core);
      // The predicate ignores the entity passed in and asks this ability's morph component
      // instead, so every modifier below applies only while this ability has the user morphed.
      Predicate<LivingEntity> isActive = (entity) -> {
         return this.morphComponent.isMorphed();
      };
      // Each call pairs one attribute with its modifier under the same predicate, so all of them
      // switch on and off together.
      this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
      // REACH_MODIFIER, with its single UUID, is attached to two different attributes on this line
      // and the next, so both receive the same addition of about 0.7.
      this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
      this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isActive);
   }

   public MorphInfo getTransformation() {
      // Looks up the registered morph on each call; the cast through Object forces the registry
      // value to MorphInfo.
      return (MorphInfo)(Object)CartMorphs.SABER_TIGER_HEAVY.get();
   }

   static {
      // This assignment must run before INSTANCE is built because the builder reads DESCRIPTION.
      // Static assignments run top to bottom, so reordering them would hand the builder null.
      DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "saber_tiger_heavy_point", new Pair[]{ImmutablePair.of("Transforms the user into a half-leopard hybrid, which focuses on speed and strength.", (Object)null)});
      // The advanced tooltip adds a blank line, a cooldown line built from 10.0, and the
      // continuous and stat-change lines. INSTANCE must exist before the modifiers below, since
      // each one is bound to it.
      INSTANCE = (new AbilityCore.Builder("Saber Tiger Heavy Point", AbilityCategory.DEVIL_FRUITS, SaberTigerHeavyPointAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0F), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()}).build();
      // MULTIPLY_BASE adds the value times the attribute's base, so a base of 10 gains about 3.
      // Every other modifier here uses ADDITION and adds its value directly.
      SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Saber Tiger Heavy Point Modifier", 0.30000001192092896D, AttributeModifier.Operation.MULTIPLY_BASE);
      ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Saber Tiger Heavy Point Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
      STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Saber Tiger Heavy Point Modifier", 12.0D, AttributeModifier.Operation.ADDITION);
      // This is the only negative modifier: an attribute value of 4 drops to 3.5 while the user is
      // morphed.
      ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Saber Tiger Heavy Point Modifier", -0.5D, AttributeModifier.Operation.ADDITION);
      JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Saber Tiger Heavy Point Modifier", 2.5D, AttributeModifier.Operation.ADDITION);
      REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Saber Tiger Heavy Reach Modifier", 0.699999988079071D, AttributeModifier.Operation.ADDITION);
      TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Saber Tiger Heavy Point Toughness Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
      FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Saber Tiger Heavy Point Fall Resistance Modifier", 4.25D, AttributeModifier.Operation.ADDITION);
      STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Saber Tiger Heavy Point Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
   }
}
