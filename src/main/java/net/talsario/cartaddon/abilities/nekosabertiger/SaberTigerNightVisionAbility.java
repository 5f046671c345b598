/*
 * Provides a hidden passive ability, gated by a morph-requirement component for the two saber
 * tiger forms, that keeps an effect topped up on each passive callback. The constructor wires the
 * requirement and the callback. The static block builds the description before the core that
 * displays it.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class SaberTigerNightVisionAbility extends PassiveAbility2 {
   public static final AbilityCore<SaberTigerNightVisionAbility> INSTANCE;
   private static final ITextComponent[] DESCRIPTION;
   private final RequireMorphComponent requireMorphComponent;

   public SaberTigerNightVisionAbility(AbilityCore<SaberTigerNightVisionAbility> core) {
      super(core);
      // The heavy morph goes in the first argument and the walk morph in the extra array, so both
      // forms are handed to the component.
      this.requireMorphComponent = new RequireMorphComponent(this, (MorphInfo)(Object)CartMorphs.SABER_TIGER_HEAVY.get(), new MorphInfo[]{(MorphInfo)(Object)CartMorphs.SABER_TIGER_WALK.get()});
      // The component has to be registered with addComponents for the ability to use it; storing
      // it in the field alone does not do that.
      this.addComponents(new AbilityComponent[]{this.requireMorphComponent});
      this.addDuringPassiveEvent(this::duringPassiveEvent);
   }

   private void duringPassiveEvent(LivingEntity entity) {
      // Reapplies only when the world check passes and either the entity check on the effect fails
      // or the current instance's value is 210 or less. With 300 left nothing happens; at 210 the
      // effect is reset to 500, so it is not re-added on every callback.
      if (entity.field_70170_p.func_226690_K_() && (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 210)) {
         // The new instance lasts 500 ticks at amplifier 0, and both flags are false, so it is
         // neither ambient nor shows particles.
         entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, false, false));
      }

   }

   static {
      DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "saber_tiger_night_vision", new Pair[]{ImmutablePair.of("Grants the user night vision.", (Object)null)});
      // Uses the id saber_tiger_night_vision, the same key as the description text, and appends
      // the morph-requirement tooltip after a blank line.
      INSTANCE = (new AbilityCore.Builder("Night Vision", "saber_tiger_night_vision", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SaberTigerNightVisionAbility::new)).addDescriptionLine(DESCRIPTION).addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()}).setHidden().build();
   }
}
