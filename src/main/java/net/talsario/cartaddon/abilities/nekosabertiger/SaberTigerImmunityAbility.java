/*
 * Registers a hidden passive ability that makes the user immune to the two frostbite effects from
 * the mod's effect registry. It passes one shared static immunity list to the superclass, which
 * holds the immunity behaviour.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

import java.util.function.Supplier;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SaberTigerImmunityAbility extends EffectImmunityAbility {
   public static final AbilityCore<SaberTigerImmunityAbility> INSTANCE;
   private static final ImmunityInfo IMMUNITY_INFO;

   public SaberTigerImmunityAbility(AbilityCore core) {
      super(core, IMMUNITY_INFO);
   }

   static {
      INSTANCE = (new AbilityCore.Builder("Saber Tiger Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SaberTigerImmunityAbility::new)).setHidden().build();
      // Built once and shared by every instance; the effects are passed as suppliers rather than
      // as resolved effects.
      IMMUNITY_INFO = (new ImmunityInfo()).addImmunityEffects(new Supplier[]{ModEffects.FROSTBITE, ModEffects.SCALING_FROSTBITE});
   }
}
