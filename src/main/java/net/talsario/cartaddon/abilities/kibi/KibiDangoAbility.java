/*
 * Each use creates one millet dumpling stamped with the user's unique id, hands it to the item
 * spawn component, and then starts a 20 cooldown.
 */
package net.talsario.cartaddon.abilities.kibi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.items.MilletDumplingItem;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class KibiDangoAbility extends Ability {

   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
           "cartaddon", "kibi_dango",
           Pair.of("The user forms a millet dumpling from their cheek.", null));

   /**
    * Used both for the tooltip and for startCooldown, which keeps the shown value and the applied
    * value the same.
    */
   private static final float COOLDOWN = 20.0F;

   public static final AbilityCore<KibiDangoAbility> INSTANCE = new AbilityCore.Builder<KibiDangoAbility>(
           "Kibi Dango", AbilityCategory.DEVIL_FRUITS, KibiDangoAbility::new)
           .addDescriptionLine(DESCRIPTION)
           .addAdvancedDescriptionLine(
                   AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
           .build();

   private final ItemSpawnComponent itemSpawnComponent;

   public KibiDangoAbility(AbilityCore<KibiDangoAbility> core) {
      super(core);
      this.isNew = true;
      this.itemSpawnComponent = new ItemSpawnComponent(this);
      this.addComponents(this.itemSpawnComponent);
      this.addUseEvent(this::onUseEvent);
   }

   private void onUseEvent(LivingEntity entity, IAbility ability) {
      ItemStack dumpling = new ItemStack(CartItems.MILLET_DUMPLING.get());
      // The owner is stamped onto the stack before it is spawned, so the item handed over already
      // carries the user's id.
      MilletDumplingItem.stampOwner(dumpling, entity.func_110124_au());
      this.itemSpawnComponent.spawnItem(entity, dumpling);
      // The cooldown starts after spawning on every use, since this event has no branch that skips
      // it.
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

}
