/*
 * Defines an ability that, on use, gives the user two status effects for 400 ticks each and then
 * starts a cooldown of 700. The constructor adds a range component and a morph requirement, and
 * registers useEvent as the callback run on each use. The requirement is built from the walk-point
 * and brain-point danuki morphs. INSTANCE is the core that creates instances through the
 * constructor and supplies the description text and the cooldown and morph tooltips.
 */
package net.talsario.cartaddon.abilities.inudanuki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class CelestialBlessingAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = 
         AbilityHelper.registerDescriptionText("cartaddon", "celestial_blessing", 
                 ImmutablePair.of("Can grant a temporary boon, such as enhanced strength or super speed", null));
   private static final int RANGE = 20;
   private static final int COOLDOWN = 700;
   private final RangeComponent rangeComponent = new RangeComponent(this);
   /**
    * Built from the walk-point morph plus a one-element array holding the brain-point morph. These
    * are the two forms that the Inu Danuki morph abilities return from getTransformation.
    */
   private final RequireMorphComponent requireMorphComponent = 
           new RequireMorphComponent(this, CartMorphs.DANUKI_WALK.get(), 
                   new MorphInfo[]{ CartMorphs.DANUKI_BRAIN.get() });
   
   /**
    * Must stay below DESCRIPTION, because static fields initialize in source order and the builder
    * reads that array.
    */
   public static final AbilityCore<CelestialBlessingAbility> INSTANCE = 
           new AbilityCore.Builder("Celestial Blessing", AbilityCategory.DEVIL_FRUITS, 
                   CelestialBlessingAbility::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
         .build();
   
      public CelestialBlessingAbility(AbilityCore<CelestialBlessingAbility> core) {
      super(core);
      this.isNew = true;
      // Only the range and morph components are added here; cooldownComponent, used in useEvent,
      // comes from the Ability base class.
      this.addComponents(new AbilityComponent[]{this.rangeComponent, this.requireMorphComponent});
      this.addUseEvent(this::useEvent);
   }

   /**
    * Grants both effects first and starts the cooldown last, so the cooldown begins at the moment
    * the boons are given. In each EffectInstance the second and third arguments are duration in
    * ticks and amplifier. 400 ticks is 20 seconds at the usual 20 ticks per second; amplifier 2 is
    * level III and amplifier 0 is level I.
    */
   private void useEvent(LivingEntity entity, IAbility ability) {
      entity.func_195064_c(new EffectInstance(Effects.field_76420_g, 400, 2, true, false, true));
      entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 0, true, false, true));
      super.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

}
