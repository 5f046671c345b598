/*
 * Gives the user a leaf-made sword or tool as an item ability, picked by an alternate-mode
 * component with five modes. Changing mode runs onAltModeChange, which swaps the display icon and
 * name and records an index in lastMode. createItemStack reads the current mode to choose which
 * item to hand out. When continuous use ends, an end event starts the cooldown. All items, names
 * and icons live under the cartaddon namespace.
 */
package net.talsario.cartaddon.abilities.inudanuki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class LeafOfManyFormsAbility extends ItemAbility2 {
   private static final ITextComponent[] DESCRIPTION = 
           AbilityHelper.registerDescriptionText("cartaddon", "leaf_of_many_forms",
                   ImmutablePair.of("User can create tools, or weapons using their leaf", null));
   /**
    * A float cooldown passed unchanged both to the tooltip and to startCooldown, so the two agree.
    */
   private static final float COOLDOWN = 10.0F;
   /**
    * Final and set once in the constructor. It holds the current Mode that both createItemStack
    * and the display updates depend on.
    */
   private final AltModeComponent altModeComponent;
   
  
   /**
    * Each name goes through CartRegistry.registerName with a translation key and default English
    * text, and the call's result is used as the component's key.
    */
   private static final TranslationTextComponent LEAF_SWORD_NAME = 
           new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.leaf_sword", "Leaf Sword"));
   private static final TranslationTextComponent LEAF_AXE_NAME = 
           new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.leaf_axe", "Leaf Axe"));
   private static final TranslationTextComponent LEAF_HOE_NAME = 
           new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.leaf_hoe", "Leaf Hoe"));
   private static final TranslationTextComponent LEAF_PICKAXE_NAME = 
           new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.leaf_pickaxe", "Leaf Pickaxe"));
   private static final TranslationTextComponent LEAF_SHOVEL_NAME = 
           new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.leaf_shovel", "Leaf Shovel"));
   
   /**
    * Texture paths under the cartaddon namespace; onAltModeChange pairs each with the name of the
    * same tool.
    */
   private static final ResourceLocation LEAF_SWORD_ICON = 
           new ResourceLocation("cartaddon", "textures/items/leaf_sword.png");
   private static final ResourceLocation LEAF_AXE_ICON = 
           new ResourceLocation("cartaddon", "textures/items/leaf_axe.png");
   private static final ResourceLocation LEAF_HOE_ICON = 
           new ResourceLocation("cartaddon", "textures/items/leaf_hoe.png");
   private static final ResourceLocation LEAF_SHOVEL_ICON = 
           new ResourceLocation("cartaddon", "textures/items/leaf_shovel.png");
   private static final ResourceLocation LEAF_PICKAXE_ICON = 
           new ResourceLocation("cartaddon", "textures/items/leaf_pickaxe.png");
   
   /**
    * The advanced tooltip shows the cooldown and the continuous behaviour together on one line
    * group.
    */
   public static final AbilityCore<LeafOfManyFormsAbility> INSTANCE = 
           new AbilityCore.Builder("Leaf Of Many Forms", AbilityCategory.DEVIL_FRUITS, 
                   LeafOfManyFormsAbility::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
                         CooldownComponent.getTooltip(COOLDOWN), 
                         ContinuousComponent.getTooltip())
         .setSourceHakiNature(SourceHakiNature.IMBUING).build();

   
   /**
    * Starts at -1 before any mode change. onAltModeChange sets 0 for axe, 1 for hoe, 2 for shovel
    * and 3 for pickaxe. This order differs from the Mode declaration, where pickaxe comes before
    * shovel. The sword branch does not write it.
    */
   private int lastMode = -1;
   //CONSTRUCTOR
   public LeafOfManyFormsAbility(AbilityCore<LeafOfManyFormsAbility> core) {
      super(core);
      // LEAF_SWORD is the starting mode. The listener casts the untyped mode back to Mode before
      // forwarding it; the component was built from Mode.class.
      this.altModeComponent = (new AltModeComponent(this, Mode.class, Mode.LEAF_SWORD));
      this.altModeComponent.addChangeModeEvent((entity, ability, mode) -> {
          this.onAltModeChange(entity, ability, (Mode) mode);
       });
      
      // The value 100 is passed along with the handler. The cooldown therefore starts when
      // continuous use ends, not when the item is first given.
      this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
      // Only the alt-mode component is added here. The continuous and cooldown components used
      // above come from ItemAbility2.
      super.addComponents(new AbilityComponent[] { 
              this.altModeComponent });
   }
   
   private void endContinuityEvent(LivingEntity entity, IAbility ability) {
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

   
   /**
    * Starts from the sword and overwrites it when the current mode is another tool. All checks
    * compare the same single mode value, so at most one replaces the default: LEAF_HOE yields a
    * leaf hoe, and LEAF_SWORD keeps the sword. A new stack is built on each call.
    */
   @Override
   public ItemStack createItemStack(LivingEntity entity) {
      ItemStack itemStack = new ItemStack(CartWeapons.LEAF_SWORD.get());
      if (this.altModeComponent.getCurrentMode() == Mode.LEAF_AXE) {
          itemStack = new ItemStack(CartWeapons.LEAF_AXE.get());
      }
      if (this.altModeComponent.getCurrentMode() == Mode.LEAF_HOE) {
          itemStack = new ItemStack(CartWeapons.LEAF_HOE.get());
      }
      if (this.altModeComponent.getCurrentMode() == Mode.LEAF_PICKAXE) {
          itemStack = new ItemStack(CartWeapons.LEAF_PICKAXE.get());
      }
      if (this.altModeComponent.getCurrentMode() == Mode.LEAF_SHOVEL) {
          itemStack = new ItemStack(CartWeapons.LEAF_SHOVEL.get());
      }
      return itemStack;
  }

  /**
   * Keeps the display icon and name in step with the selected mode. A mode with no branch here
   * leaves both unchanged.
   */
  private void onAltModeChange(LivingEntity livingEntity, IAbility iAbility, Mode mode) {
     if (mode == Mode.LEAF_SWORD) {
         super.setDisplayIcon(LEAF_SWORD_ICON);
         super.setDisplayName(LEAF_SWORD_NAME);
     } else if (mode == Mode.LEAF_AXE) {
         super.setDisplayIcon(LEAF_AXE_ICON);
         super.setDisplayName(LEAF_AXE_NAME);
         this.lastMode = 0;
     } else if (mode == Mode.LEAF_HOE) {
         super.setDisplayName(LEAF_HOE_NAME);
         super.setDisplayIcon(LEAF_HOE_ICON);
         this.lastMode = 1;
     } else if (mode == Mode.LEAF_SHOVEL) {
         super.setDisplayIcon(LEAF_SHOVEL_ICON);
         super.setDisplayName(LEAF_SHOVEL_NAME);
         this.lastMode = 2;
      } else if (mode == Mode.LEAF_PICKAXE) {
         super.setDisplayIcon(LEAF_PICKAXE_ICON);
         super.setDisplayName(LEAF_PICKAXE_NAME);
         this.lastMode = 3;
      }
  }
   
  /**
   * The modes the alt-mode component moves between. A new constant needs matching branches in
   * createItemStack and onAltModeChange. Without them it hands out the sword and keeps the
   * previous icon and name.
   */
  public static enum Mode { LEAF_SWORD, LEAF_AXE, LEAF_HOE, LEAF_PICKAXE, LEAF_SHOVEL; }
}
