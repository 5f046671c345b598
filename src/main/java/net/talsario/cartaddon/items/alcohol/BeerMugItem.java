/*
 * A reusable drink. Right-clicking starts the drinking use, and when that use finishes on the
 * server the player gets food, a use stat, a sound, the consume trigger and four 400-tick effects.
 * Each drink also spends one durability. With 5 durability the mug lasts five drinks before it
 * breaks. On the client the finish step does nothing.
 */
package net.talsario.cartaddon.items.alcohol;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModFoods;

public class BeerMugItem extends Item {

   public BeerMugItem() {
      // Puts the item in the consumables tab and gives it 5 durability, one point per drink. It
      // also attaches the alcohol food settings that make it drinkable.
      super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES).func_200918_c(5).func_221540_a(ModFoods.ALCOHOL));
   }
   
   @Override
   public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
      ItemStack itemstack = player.func_184586_b(hand);
      // Marks the hand as in use. The game counts down the use time and calls func_77654_b when it
      // ends.
      player.func_184598_c(hand);
      return ActionResult.func_226248_a_(itemstack);
   }
   
   @Override
   public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
      // Returning false stops enchanted books from being applied to the mug.
      return false;
   }

   @Override
   public ItemStack func_77654_b(ItemStack itemStack, World world, LivingEntity entity) {
      // Only server-side players are handled. Any other entity, or the client, gets the stack back
      // unchanged.
      if (!world.field_72995_K && entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity)entity;
         player.func_71024_bL().func_221410_a(itemStack.func_77973_b(), itemStack);
         player.func_71029_a(Stats.field_75929_E.func_199076_b(itemStack.func_77973_b()));
         // Pitch falls in [0.9, 1.0), e.g. nextFloat 0.5 gives 0.95. The null player means no
         // listener is excluded.
         world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
         if (player instanceof ServerPlayerEntity)
            CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity)player, itemStack);
         // Each effect lasts 400 ticks, 20 seconds at 20 ticks per second, at amplifier 0, which
         // is level I.
         entity.func_195064_c(new EffectInstance(Effects.field_76431_k, 400, 0));
         entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 400, 0));
         entity.func_195064_c(new EffectInstance(ModEffects.DRUNK.get(), 400, 0));
         entity.func_195064_c(new EffectInstance(CartEffects.BEER.get(), 400, 0));
         // Spends one durability. When the fifth point is spent the stack breaks, and the callback
         // plays the break animation for the active hand.
         itemStack.func_222118_a(1, entity, (user) -> {
            user.func_213334_d(player.func_184600_cs());
         });
      } 
      return itemStack;
   }

   @Override
   public UseAction func_77661_b(ItemStack stack) {
      return UseAction.DRINK;
   }
}
