// Stand-in for net.minecraft.loot.ILootSerializer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public interface ILootSerializer<T>
{
    void func_230424_a_(JsonObject json, T value, JsonSerializationContext context);

    /** Reads back what func_230424_a_ wrote. */
    T deserialize(JsonObject json, JsonDeserializationContext context);
}
