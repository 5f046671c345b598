// Stand-in for net.minecraft.loot.conditions.RandomChanceWithLooting (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class RandomChanceWithLooting implements ILootCondition
{
    public static final LootConditionType TYPE = Registry.func_218322_a(Registry.field_239704_ba_, new ResourceLocation("random_chance_with_looting"), new LootConditionType(new ILootSerializer<RandomChanceWithLooting>()
    {
        @Override
        public void func_230424_a_(JsonObject json, RandomChanceWithLooting value, JsonSerializationContext context)
        {
            json.addProperty("chance", value.chance);
            json.addProperty("looting_multiplier", value.lootingMultiplier);
        }

        @Override
        public RandomChanceWithLooting deserialize(JsonObject json, JsonDeserializationContext context)
        {
            return new RandomChanceWithLooting(json.get("chance").getAsFloat(), json.get("looting_multiplier").getAsFloat());
        }
    }));

    private final float chance;
    private final float lootingMultiplier;

    private RandomChanceWithLooting(float chance, float lootingMultiplier)
    {
        this.chance = chance;
        this.lootingMultiplier = lootingMultiplier;
    }

    // The stand-in's loot context carries no killer, so the looting level is 0.
    @Override
    public boolean test(LootContext context)
    {
        int looting = 0;
        // Minecraft adds the killer's looting level times the multiplier, so Looting III with
        // chance 0.025 and multiplier 0.01 passes below 0.055; here the bar stays at 0.025.
        return context.func_216032_b().nextFloat() < this.chance + looting * this.lootingMultiplier;
    }

    @Override
    public LootConditionType getConditionType()
    {
        return TYPE;
    }

    public static ILootCondition.IBuilder func_216003_a(float chance, float lootingMultiplier)
    {
        return () -> new RandomChanceWithLooting(chance, lootingMultiplier);
    }
}
