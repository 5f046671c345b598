// Stand-in for net.minecraft.loot.RandomRanges (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

public class RandomRanges
{
    public static JsonElement func_216131_a(IRandomRange range, JsonSerializationContext context)
    {
        if (range instanceof ConstantRange)
            return new JsonPrimitive(((ConstantRange) range).func_186511_a(null));
        if (range instanceof RandomValueRange)
        {
            RandomValueRange value = (RandomValueRange) range;
            JsonObject object = new JsonObject();
            object.addProperty("min", value.min());
            object.addProperty("max", value.max());
            return object;
        }
        return new JsonPrimitive(0);
    }

    /**
     * Null gives constant 0 and any object is read as uniform min/max; the game fails on null and
     * also reads binomial ranges.
     */
    public static IRandomRange func_216130_a(JsonElement json, JsonDeserializationContext context)
    {
        if (json == null)
            return ConstantRange.func_215835_a(0);
        if (json.isJsonPrimitive())
            return ConstantRange.func_215835_a(json.getAsInt());
        JsonObject object = json.getAsJsonObject();
        return RandomValueRange.func_215837_a(object.get("min").getAsFloat(), object.get("max").getAsFloat());
    }
}
