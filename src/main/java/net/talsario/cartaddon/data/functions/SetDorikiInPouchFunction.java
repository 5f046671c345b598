/*
 * Loot function that writes an integer drawn from a range under the key "doriki" in each stack's
 * tag. The range is fixed per instance and is set either through builder or by the Serializer from
 * a JSON "doriki_range" field. A fresh value is drawn each time the function is applied.
 */
package net.talsario.cartaddon.data.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.IRandomRange;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.RandomRanges;
import net.minecraft.loot.conditions.ILootCondition;
import net.talsario.cartaddon.init.CartLootTypes;

public class SetDorikiInPouchFunction extends LootFunction {
   private IRandomRange range;

   protected SetDorikiInPouchFunction(ILootCondition[] conditionsIn, IRandomRange rang) {
      super(conditionsIn);
      this.range = rang;
   }

   @Override
   protected ItemStack func_215859_a(ItemStack stack, LootContext context) {
        // The range produces the value from the context's func_216032_b, and func_196082_o
        // supplies the tag, so the incoming stack itself is changed and returned.
        stack.func_196082_o().func_74768_a("doriki", this.range.func_186511_a(context.func_216032_b()));
        return stack;
   }

   @Override
   public LootFunctionType func_230425_b_() {
      return CartLootTypes.SET_DORIKI_IN_POUCH;
   }

   public static LootFunction.Builder<?> builder(IRandomRange range) {
      // The lambda captures range, so every function built from one builder shares the same range
      // object.
      return func_215860_a((condition) -> {
        return new SetDorikiInPouchFunction(condition, range);
      });
   }

   public static class Serializer extends LootFunction.Serializer<SetDorikiInPouchFunction> {

      public void func_230424_a_(JsonObject object, SetDorikiInPouchFunction functionClazz, JsonSerializationContext serializationContext) {
         super.func_230424_a_(object, functionClazz, serializationContext);
         // Adds the range under "doriki_range" after the superclass fields; func_186530_b reads
         // the same key, so renaming it on one side alone breaks the round trip.
         object.add("doriki_range", RandomRanges.func_216131_a(functionClazz.range, serializationContext));
      }

      public SetDorikiInPouchFunction func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, ILootCondition[] conditionsIn) {
         // If the key is absent, object.get yields null and that null is passed straight to
         // func_216130_a.
         IRandomRange range = RandomRanges.func_216130_a(object.get("doriki_range"), deserializationContext);
         return new SetDorikiInPouchFunction(conditionsIn, range);
      }

   }
}
