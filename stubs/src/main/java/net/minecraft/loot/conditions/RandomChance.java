// Stand-in for net.minecraft.loot.conditions.RandomChance (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class RandomChance implements ILootCondition
{
    public static final LootConditionType TYPE = Registry.func_218322_a(Registry.field_239704_ba_, new ResourceLocation("random_chance"), new LootConditionType(new ILootSerializer<RandomChance>()
    {
        @Override
        public void func_230424_a_(JsonObject json, RandomChance value, JsonSerializationContext context)
        {
            json.addProperty("chance", value.chance);
        }

        @Override
        public RandomChance deserialize(JsonObject json, JsonDeserializationContext context)
        {
            // A missing "chance" key makes json.get return null here, so this throws a
            // NullPointerException; Minecraft's serializer reads it through JSONUtils and throws a
            // JsonSyntaxException.
            return new RandomChance(json.get("chance").getAsFloat());
        }
    }));

    private final float chance;

    private RandomChance(float chance)
    {
        this.chance = chance;
    }

    @Override
    public boolean test(LootContext context)
    {
        return context.func_216032_b().nextFloat() < this.chance;
    }

    @Override
    public LootConditionType getConditionType()
    {
        return TYPE;
    }

    public static ILootCondition.IBuilder func_216004_a(float chance)
    {
        return () -> new RandomChance(chance);
    }
}
