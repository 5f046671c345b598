/*
 * Declares optional tag handles under the cartaddon namespace for blocks and items, plus a holder
 * for entity types that has no tags yet. An optional tag resolves to an empty set when no data
 * pack supplies it, rather than failing. Calling init runs each nested class's static initializer,
 * so the handles exist before other code reads them.
 */
package net.talsario.cartaddon.init;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public class CartTags {
   /**
    * Each nested init body is empty; the call itself forces that class to load and create its tag
    * fields at this point, rather than on first use.
    */
   public static void init() {
      Blocks.init();
      Items.init();
      Entities.init();
   }

   /**
    * No entity tags are declared yet; tag wraps the optional entity-type tag factory for adding
    * new ones.
    */
   public static class Entities {
      private static void init() {
      }

      private static Tags.IOptionalNamedTag<EntityType<?>> tag(String id) {
         return EntityTypeTags.createOptional(new ResourceLocation("cartaddon", id));
      }
   }

   /**
    * The id block_pass/bubble contains a slash, so its data file sits in a block_pass subfolder of
    * the cartaddon block tags.
    */
   public static class Blocks {
      // spotless:off
      public static final Tags.IOptionalNamedTag<Block> BUBBLE_BLOCK_PASS = tag("block_pass/bubble");
      // spotless:on
      private static void init() {
      }

      private static Tags.IOptionalNamedTag<Block> tag(String id) {
         return BlockTags.createOptional(new ResourceLocation("cartaddon", id));
      }
   }

   /**
    * Each item tag is built inline instead of through tag, and each id carries an is_ prefix; for
    * example, BLUNT names the item tag cartaddon:is_blunt.
    */
   public static class Items {
      public static final Tags.IOptionalNamedTag<Item> BLUNT = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_blunt"));
      public static final Tags.IOptionalNamedTag<Item> SPEAR = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_spear"));
      public static final Tags.IOptionalNamedTag<Item> DAGGER = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_dagger"));
      public static final Tags.IOptionalNamedTag<Item> AXE = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_axe"));
      public static final Tags.IOptionalNamedTag<Item> GREATSWORD = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_greatsword"));
      public static final Tags.IOptionalNamedTag<Item> GUN = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_gun"));
      public static final Tags.IOptionalNamedTag<Item> BOW = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_bow"));
      public static final Tags.IOptionalNamedTag<Item> CROSSBOW = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_crossbow"));
      public static final Tags.IOptionalNamedTag<Item> SLINGSHOT = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_slingshot"));
      public static final Tags.IOptionalNamedTag<Item> PICKAXE = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_pickaxe"));
      public static final Tags.IOptionalNamedTag<Item> SHOVEL = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_shovel"));
      public static final Tags.IOptionalNamedTag<Item> HOE = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_hoe"));
      public static final Tags.IOptionalNamedTag<Item> SHIELD = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_shield"));
      public static final Tags.IOptionalNamedTag<Item> SWORD = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_sword"));
      public static final Tags.IOptionalNamedTag<Item> SNIPER = ItemTags.createOptional(new ResourceLocation("cartaddon", "is_sniper"));

      private static void init() {
      }


      /**
       * Public, unlike the other tag helpers, so code outside this class can create further
       * cartaddon item tags.
       */
      public static Tags.IOptionalNamedTag<Item> tag(String id) {
         return ItemTags.createOptional(new ResourceLocation("cartaddon", id));
      }
   }
}
