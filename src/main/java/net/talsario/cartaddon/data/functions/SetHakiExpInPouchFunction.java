/*
 * Loot function that writes a value drawn from a range under the key "haki_exp" in each stack's
 * tag. The range is fixed per instance and comes either from builder or from the Serializer's JSON
 * "haki_exp_range" field. A new value is drawn on each application.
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

public class SetHakiExpInPouchFunction extends LootFunction {
    private IRandomRange range;

    protected SetHakiExpInPouchFunction(ILootCondition[] conditionsIn, IRandomRange rang) {
        super(conditionsIn);
        this.range = rang;
    }

    @Override
    protected ItemStack func_215859_a(ItemStack stack, LootContext context) {
         // Unlike the doriki function, which uses func_74768_a, the drawn value is stored with
         // func_74776_a, so any code reading "haki_exp" must use the getter that matches this
         // setter.
         stack.func_196082_o().func_74776_a("haki_exp", this.range.func_186511_a(context.func_216032_b()));
         return stack;
    }
 
    @Override
    public LootFunctionType func_230425_b_() {
       // The type constant is named SET_HAKI_IN_POUCH rather than after the haki_exp key it
       // writes.
       return CartLootTypes.SET_HAKI_IN_POUCH;
    }
 
    public static LootFunction.Builder<?> builder(IRandomRange range) {
       // The lambda captures range, so all functions from one builder share that range object.
       return func_215860_a((condition) -> {
         return new SetHakiExpInPouchFunction(condition, range);
       });
    }
 
    public static class Serializer extends LootFunction.Serializer<SetHakiExpInPouchFunction> {
 
       public void func_230424_a_(JsonObject object, SetHakiExpInPouchFunction functionClazz, JsonSerializationContext serializationContext) {
          super.func_230424_a_(object, functionClazz, serializationContext);
          // The key written here must match the one read in func_186530_b for a table to load back
          // with the same range.
          object.add("haki_exp_range", RandomRanges.func_216131_a(functionClazz.range, serializationContext));
       }
 
       public SetHakiExpInPouchFunction func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, ILootCondition[] conditionsIn) {
          // A missing "haki_exp_range" field makes object.get return null, which is handed to
          // func_216130_a unchanged.
          IRandomRange range = RandomRanges.func_216130_a(object.get("haki_exp_range"), deserializationContext);
          return new SetHakiExpInPouchFunction(conditionsIn, range);
       }
 
    }
}
