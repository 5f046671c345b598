/*
 * Defines two tool tiers whose stats are fixed per constant and returned unchanged by the
 * IItemTier getter methods.
 */
package net.talsario.cartaddon.api.abilities;

import net.minecraft.item.IItemTier;
import net.minecraft.item.crafting.Ingredient;

public enum CartItemTier implements IItemTier {
   /**
    * Arguments are maxUses, efficiency, attackDamage, harvestLevel and enchantability. CANDY lasts
    * 900 uses against LEAF's 250, shares its 3.0 attack damage, and is higher in efficiency (13 vs
    * 12), harvest level (3 vs 2) and enchantability (22 vs 20).
    */
   LEAF(250, 12.0F, 3.0F, 2, 20),
   CANDY(900, 13.0F, 3.0F, 3, 22);

   private int maxUses;
   private float efficiency;
   private float attackDamage;
   private int harvestLevel;
   private int enchantability;

   private CartItemTier(int maxUses, float efficiency, float attackDamage, int harvestLevel, int enchantability) {
      this.maxUses = maxUses;
      this.efficiency = efficiency;
      this.attackDamage = attackDamage;
      this.harvestLevel = harvestLevel;
      this.enchantability = enchantability;
   }

   public int func_200926_a() {
      return this.maxUses;
   }

   public float func_200928_b() {
      return this.efficiency;
   }

   public float func_200929_c() {
      return this.attackDamage;
   }

   public int func_200925_d() {
      return this.harvestLevel;
   }

   public int func_200927_e() {
      return this.enchantability;
   }

   /**
    * Both tiers return the same Ingredient constant as their repair material.
    */
   public Ingredient func_200924_f() {
      return Ingredient.field_193370_a;
   }
}
