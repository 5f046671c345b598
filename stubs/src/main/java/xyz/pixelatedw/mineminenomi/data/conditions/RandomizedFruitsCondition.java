// Stand-in for xyz.pixelatedw.mineminenomi.data.conditions.RandomizedFruitsCondition (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class RandomizedFruitsCondition implements ILootCondition
{
    public static final LootConditionType TYPE = Registry.func_218322_a(Registry.field_239704_ba_, new ResourceLocation("mineminenomi", "randomized_fruits"), new LootConditionType(new ILootSerializer<RandomizedFruitsCondition>()
    {
        @Override
        public void func_230424_a_(JsonObject json, RandomizedFruitsCondition value, JsonSerializationContext context)
        {
        }

        @Override
        public RandomizedFruitsCondition deserialize(JsonObject json, JsonDeserializationContext context)
        {
            return new RandomizedFruitsCondition();
        }
    }));

    @Override
    public boolean test(LootContext context)
    {
        return false;
    }

    @Override
    public LootConditionType getConditionType()
    {
        return TYPE;
    }

    public static ILootCondition.IBuilder builder()
    {
        return RandomizedFruitsCondition::new;
    }
}
