/*
 * Configures the Millionet ability as a fixed preset of the shared net shot: the constructor hands
 * the BOILING net type, launch speed and cooldown to AmiNetShotProjectile, which does the actual
 * firing. The static INSTANCE core registers the ability under its display name and builds its
 * tooltip from the registered description text plus advanced lines for area range and cooldown.
 */
package net.talsario.cartaddon.abilities.ami;

import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetShotProjectile;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetType;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MillionetAbility extends AmiNetShotProjectile
{
  /**
   * Has to stay declared above INSTANCE, because static fields initialise in source order and
   * INSTANCE would otherwise pass null to addDescriptionLine.
   */
  private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "millionet", new Pair[] { ImmutablePair.of("The user fires a boiling hot net forward, burning and slowing anyone caught in it.", null) });
  private static final float COOLDOWN = 240.0F;
  private static final float SPEED = 1.6F;
  /**
   * Used only by the advanced tooltip as an area range; nothing here passes it to the shot itself.
   */
  private static final float RANGE = 24.0F;
  
  public MillionetAbility(AbilityCore<MillionetAbility> core)
  {
    // COOLDOWN feeds both this call and the tooltip below, so editing the constant keeps the two
    // in step.
    super(core, AmiNetType.BOILING, SPEED, 0.0F, COOLDOWN);
  }
  
  public static final AbilityCore<MillionetAbility> INSTANCE = new AbilityCore.Builder("Millionet", AbilityCategory.DEVIL_FRUITS, MillionetAbility::new)
      .addDescriptionLine(DESCRIPTION)
      .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
          AbilityDescriptionLine.NEW_LINE,
          RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
          CooldownComponent.getTooltip(COOLDOWN)
      })
      .build();
}
