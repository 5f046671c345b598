/*
 * Enforces crafting limits for a fixed list of items. Some items may only be crafted by an entity
 * whose devil-fruit data matches the Brain Brain fruit, some also need
 * StellaSplitAbility.hasSplit, and some may exist only once per world. handleCraftedStack rejects
 * a craft by setting the stack's count to 0 and messaging the player. A unique item is recorded in
 * BrainBrainCraftingSavedData under its registry name, with its owner and a random UUID, and the
 * same UUID is written into the stack's NBT. isValidUniqueStack compares a stack against that
 * record, and restoreUniqueStack rewrites a stack from it.
 */
package net.talsario.cartaddon.api.abilities;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.nomi.StellaSplitAbility;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.world.BrainBrainCraftingSavedData;

public class BrainBrainCraftingRules {
   /**
    * NBT keys under which markUniqueStack stores the item's UUID and its owner's UUID.
    */
   public static final String UNIQUE_ID_TAG = "BrainBrainUniqueItemId";
   public static final String OWNER_ID_TAG = "BrainBrainOwnerId";

   /**
    * getRule returns the first rule whose item matches. Every oneOfOne rule here also counts as
    * brain-only, and the spawn-egg rules need the split but are not unique.
    */
   private static final List<Rule> RULES = Arrays.asList(
           Rule.oneOfOne(CartItems.MOTHER_FLAME, "Mother Flame"),
           Rule.oneOfOne(CartItems.MERO_UPGRADE, "Mero Upgrade"),
           Rule.oneOfOne(CartItems.NIKYU_UPGRADE, "Nikyu Upgrade"),
           Rule.oneOfOne(CartItems.SUI_UPGRADE, "Sui Upgrade"),
           Rule.oneOfOne(CartItems.SUPA_UPGRADE, "Supa Upgrade"),
           Rule.oneOfOne(CartItems.SERAPHIM_UPGRADE, "Seraphim Upgrade"),
           Rule.brainOnlyAfterSplit(CartItems.SHAKA_SATELLITE_SPAWN_EGG, "Shaka Satellite Spawn Egg"),
           Rule.brainOnlyAfterSplit(CartItems.LILITH_SATELLITE_SPAWN_EGG, "Lilith Satellite Spawn Egg"),
           Rule.brainOnlyAfterSplit(CartItems.EDISON_SATELLITE_SPAWN_EGG, "Edison Satellite Spawn Egg"),
           Rule.brainOnlyAfterSplit(CartItems.PYTHAGOREAS_SATELLITE_SPAWN_EGG, "Pythagoreas Satellite Spawn Egg"),
           Rule.brainOnlyAfterSplit(CartItems.ATLAS_SATELLITE_SPAWN_EGG, "Atlas Satellite Spawn Egg"),
           Rule.brainOnlyAfterSplit(CartItems.YORK_SATELLITE_SPAWN_EGG, "York Satellite Spawn Egg")
   );

   /**
    * Linear scan comparing Item identity, resolving each rule's supplier on every call. Null or
    * empty stacks, and items with no rule, give null.
    */
   public static Rule getRule(ItemStack stack) {
      if (stack == null || stack.func_190926_b()) return null;
      Item item = stack.func_77973_b();

      for (Rule rule : RULES) {
         if (rule.getItem() == item) return rule;
      }

      return null;
   }

   /**
    * Returns false when the craft is rejected, after emptying the stack, and true to let it
    * through. Checks run in this order: brain fruit, then split, then uniqueness. A crafter
    * failing both of the first two therefore sees only the fruit message. Calls where the world's
    * field_72995_K is set pass with no checks.
    */
   public static boolean handleCraftedStack(PlayerEntity player, ItemStack stack) {
      if (player == null || player.field_70170_p.field_72995_K || stack == null || stack.func_190926_b()) return true;

      Rule rule = getRule(stack);
      if (rule == null) return true;

      if (rule.brainOnly && !hasBrainBrainFruit(player)) {
         stack.func_190920_e(0);
         player.func_146105_b(new StringTextComponent("Only a Brain Brain Fruit user can craft " + rule.displayName + "."), true);
         return false;
      }

      if (rule.requiresStellaSplit && !StellaSplitAbility.hasSplit(player)) {
         stack.func_190920_e(0);
         player.func_146105_b(new StringTextComponent("You must cut off your head before crafting " + rule.displayName + "."), true);
         return false;
      }

      if (!rule.oneOfOne) return true;

      // Without a registry name the item cannot be keyed in the saved data, so the stack is
      // emptied with no message.
      ResourceLocation itemId = getItemId(stack);
      if (itemId == null) {
         stack.func_190920_e(0);
         return false;
      }

      BrainBrainCraftingSavedData data = BrainBrainCraftingSavedData.get(player.field_70170_p);

      // This must come before hasCreated. Once the item is created, the saved data already records
      // it, so a stack already tagged with the matching UUID would otherwise be rejected as a
      // duplicate. Such a stack is clamped to a count of 1.
      if (isValidUniqueStack(stack, player.field_70170_p)) {
         stack.func_190920_e(1);
         return true;
      }

      if (data.hasCreated(itemId)) {
         stack.func_190920_e(0);
         player.func_146105_b(new StringTextComponent(rule.displayName + " already exists in this world."), true);
         return false;
      }

      // On the first craft in this world, a fresh random UUID is stored with the crafter's UUID in
      // the saved data and stamped on the stack. Later checks can then tell this copy apart from
      // any other.
      UUID itemUUID = UUID.randomUUID();
      data.create(itemId, player.func_110124_au(), itemUUID);
      markUniqueStack(stack, player.func_110124_au(), itemUUID);
      stack.func_190920_e(1);
      player.func_146105_b(new StringTextComponent("You created the only " + rule.displayName + " in this world."), true);
      return true;
   }

   /**
    * Items without a one-of-one rule are always valid. A unique item is valid only if the world
    * has a saved UUID for its registry name and the stack's tag holds the same UUID. A stack with
    * no tag, or with a different UUID, returns false.
    */
   public static boolean isValidUniqueStack(ItemStack stack, World world) {
      Rule rule = getRule(stack);
      if (rule == null || !rule.oneOfOne) return true;

      ResourceLocation itemId = getItemId(stack);
      if (itemId == null) return false;

      BrainBrainCraftingSavedData data = BrainBrainCraftingSavedData.get(world);
      UUID savedUUID = data.getUniqueItemUUID(itemId);
      if (savedUUID == null) return false;

      CompoundNBT tag = stack.func_77978_p();
      if (tag == null || !tag.func_186855_b(UNIQUE_ID_TAG)) return false;

      return savedUUID.equals(tag.func_186857_a(UNIQUE_ID_TAG));
   }

   /**
    * Re-stamps the saved item UUID and owner onto the stack and forces its count to 1. If no
    * record exists, the tag is left alone but the count is still set to 1. The same stack object
    * is modified and returned.
    */
   public static ItemStack restoreUniqueStack(ItemStack stack, World world) {
      Rule rule = getRule(stack);
      if (rule == null || !rule.oneOfOne) return stack;

      ResourceLocation itemId = getItemId(stack);
      if (itemId == null) return stack;

      BrainBrainCraftingSavedData data = BrainBrainCraftingSavedData.get(world);
      UUID itemUUID = data.getUniqueItemUUID(itemId);
      if (itemUUID != null) markUniqueStack(stack, data.getOwnerUUID(itemId), itemUUID);
      stack.func_190920_e(1);
      return stack;
   }

   /**
    * Creates the tag if it is missing. A null owner leaves OWNER_ID_TAG unwritten, so any existing
    * value stays.
    */
   public static void markUniqueStack(ItemStack stack, UUID ownerUUID, UUID itemUUID) {
      CompoundNBT tag = stack.func_196082_o();
      tag.func_186854_a(UNIQUE_ID_TAG, itemUUID);
      if (ownerUUID != null) tag.func_186854_a(OWNER_ID_TAG, ownerUUID);
   }

   private static ResourceLocation getItemId(ItemStack stack) {
      return stack.func_77973_b().getRegistryName();
   }

   /**
    * Uses reflection, so this class has no compile-time reference to the capability class. It
    * calls the static get(LivingEntity), then tries each accessor name in turn and returns true on
    * the first result whose lower-cased toString contains one of the three substrings. A missing
    * method or a failed call moves on to the next name. Any failure in the outer lookup, or a null
    * result from get, yields false.
    */
   public static boolean hasBrainBrainFruit(LivingEntity entity) {
      try {
         Class<?> capClass = Class.forName("xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability");
         Method getMethod = capClass.getMethod("get", LivingEntity.class);
         Object props = getMethod.invoke(null, entity);
         if (props == null) return false;

         String[] methods = {"getDevilFruit", "getFruit", "getFruitKey", "getDevilFruitKey"};
         for (String methodName : methods) {
            try {
               Method method = props.getClass().getMethod(methodName);
               Object fruit = method.invoke(props);
               if (fruit != null) {
                  String fruitName = fruit.toString().toLowerCase();
                  if (fruitName.contains("nomi_nomi_no_mi") || fruitName.contains("nomi_nomi") || fruitName.contains("brain_brain")) {
                     return true;
                  }
               }
            } catch (Throwable ignored) {
            }
         }
      } catch (Throwable ignored) {
      }

      return false;
   }

   /**
    * Fixed description of one item's restrictions. The outer class reads its private fields
    * directly.
    */
   public static class Rule {
      /**
       * The item is held as a supplier and resolved on each getItem call rather than at
       * construction.
       */
      private final Supplier<? extends Item> item;
      private final String displayName;
      private final boolean brainOnly;
      private final boolean oneOfOne;
      private final boolean requiresStellaSplit;

      private Rule(Supplier<? extends Item> item, String displayName, boolean brainOnly, boolean oneOfOne, boolean requiresStellaSplit) {
         this.item = item;
         this.displayName = displayName;
         this.brainOnly = brainOnly;
         this.oneOfOne = oneOfOne;
         this.requiresStellaSplit = requiresStellaSplit;
      }

      public static Rule brainOnly(Supplier<? extends Item> item, String displayName) {
         return new Rule(item, displayName, true, false, false);
      }

      public static Rule brainOnlyAfterSplit(Supplier<? extends Item> item, String displayName) {
         return new Rule(item, displayName, true, false, true);
      }

      /**
       * One-of-one items are also marked brain-only, because this factory passes true for both
       * flags.
       */
      public static Rule oneOfOne(Supplier<? extends Item> item, String displayName) {
         return new Rule(item, displayName, true, true, false);
      }

      public Item getItem() {
         return this.item.get();
      }
   }
}
