/*
 * Registers three custom loot function types under the "cartaddon" namespace, each wrapping the
 * serializer of a loot function class. The registration happens in static field initializers, so
 * it runs once, when the class is first initialized. Calling the empty register method is enough
 * to trigger that initialization.
 */
package net.talsario.cartaddon.init;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootParameter;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.talsario.cartaddon.data.functions.SetDorikiInPouchFunction;
import net.talsario.cartaddon.data.functions.SetHakiExpInPouchFunction;
import net.talsario.cartaddon.data.functions.SetRevColorFunction;

public class CartLootTypes {

    /**
     * Each constant holds the registered type returned by registerFunction, so loot code can refer
     * to the same instance that sits in the registry.
     */
    public static final LootFunctionType SET_DORIKI_IN_POUCH = registerFunction("set_doriki_in_pouch", new SetDorikiInPouchFunction.Serializer());
    public static final LootFunctionType SET_HAKI_IN_POUCH = registerFunction("set_haki_exp_in_pouch", new SetHakiExpInPouchFunction.Serializer());
    public static final LootFunctionType SET_REV_COLOR = registerFunction("set_rev_color", new SetRevColorFunction.Serializer());

    /**
     * Builds a LootFunctionType around the serializer and adds it to the registry under the id
     * "cartaddon:<id>", then returns that stored instance.
     */
    private static LootFunctionType registerFunction(String id, ILootSerializer<? extends ILootFunction> serializer) {
        return Registry.func_218322_a(Registry.field_239694_aZ_, new ResourceLocation("cartaddon", id),new LootFunctionType(serializer));
    }

    /**
     * Builds and registers a loot condition type the same way, using the condition registry field.
     */
    private static LootConditionType registerCondition(String id, ILootSerializer<? extends ILootCondition> serializer) {
        return Registry.func_218322_a(Registry.field_239704_ba_, new ResourceLocation("cartaddon", id), new LootConditionType(serializer));
    }

    /**
     * Builds a LootParameter keyed "cartaddon:<id>"; unlike the two helpers above, it does not add
     * anything to a registry.
     */
    private static <T> LootParameter<T> createParameter(String id) {
        return new LootParameter<>(new ResourceLocation("cartaddon", id));
    }

    /**
     * The body is empty, but calling this static method initializes the class and so runs the
     * three registrations above.
     */
    public static void register(IEventBus bus) {
    }
}
