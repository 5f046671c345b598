// Stand-in for net.minecraft.loot.conditions.KilledByPlayer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class KilledByPlayer implements ILootCondition
{
    private static final KilledByPlayer INSTANCE = new KilledByPlayer();
    public static final LootConditionType TYPE = Registry.func_218322_a(Registry.field_239704_ba_, new ResourceLocation("killed_by_player"), new LootConditionType(new ILootSerializer<KilledByPlayer>()
    {
        @Override
        public void func_230424_a_(JsonObject json, KilledByPlayer value, JsonSerializationContext context)
        {
        }

        @Override
        public KilledByPlayer deserialize(JsonObject json, JsonDeserializationContext context)
        {
            return INSTANCE;
        }
    }));

    // Passes when the roll names the player who last hit the dying mob.
    @Override
    public boolean test(LootContext context)
    {
        return context.func_216033_a(LootParameters.field_216282_b);
    }

    @Override
    public LootConditionType getConditionType()
    {
        return TYPE;
    }

    public static ILootCondition.IBuilder func_215994_b()
    {
        return () -> INSTANCE;
    }
}
