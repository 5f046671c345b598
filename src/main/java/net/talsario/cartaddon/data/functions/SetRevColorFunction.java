/*
 * Loot function that, for dyeable armor items, stores CartMobsHelper.REV_COLORS as an RGB integer
 * under "color" in the stack's "display" tag, and passes all other items through untouched. It has
 * no setting beyond its conditions, so builder takes no arguments and the Serializer adds nothing
 * to the JSON.
 */
package net.talsario.cartaddon.data.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.init.CartLootTypes;

public class SetRevColorFunction extends LootFunction {

    protected SetRevColorFunction(ILootCondition[] conditionsIn) {
        super(conditionsIn);
    }
 
    @Override
    public ItemStack func_215859_a(ItemStack stack, LootContext context) {
         // Only IDyeableArmorItem stacks get the color; for any other item the stack is returned
         // without its tag being touched.
         if (stack.func_77973_b() instanceof IDyeableArmorItem) {
             // The color is a single fixed value, not drawn from the context, so every matching
             // stack ends up the same color.
             stack.func_190925_c("display").func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
         }
 
         return stack;
    }
 
    @Override
    public LootFunctionType func_230425_b_() {
       return CartLootTypes.SET_REV_COLOR;
    }
 
    public static LootFunction.Builder<?> builder() {
        return func_215860_a((condition) -> {
            return new SetRevColorFunction(condition);
        });
    }
 
    public static class Serializer extends LootFunction.Serializer<SetRevColorFunction> {

        @Override
        public void func_230424_a_(JsonObject object, SetRevColorFunction functionClazz, JsonSerializationContext serializationContext) {
            // Only the superclass fields, such as the conditions, are written; there is no color
            // field to read back.
            super.func_230424_a_(object, functionClazz, serializationContext);
        }

        @Override
        public SetRevColorFunction func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, ILootCondition[] conditionsIn) {
            return new SetRevColorFunction(conditionsIn);
        }
 
    }
}
