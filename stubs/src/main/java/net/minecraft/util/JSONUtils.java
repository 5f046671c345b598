// Stand-in for net.minecraft.util.JSONUtils (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils
{
    private static JsonElement member(JsonObject json, String name)
    {
        if (!json.has(name))
            throw new JsonSyntaxException("Missing " + name);
        return json.get(name);
    }

    public static String func_151200_h(JsonObject json, String name)
    {
        JsonElement e = member(json, name);
        if (!e.isJsonPrimitive())
            throw new JsonSyntaxException("Expected " + name + " to be a string");
        return e.getAsString();
    }

    public static float func_151217_k(JsonObject json, String name)
    {
        JsonElement e = member(json, name);
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())
            throw new JsonSyntaxException("Expected " + name + " to be a Float");
        return e.getAsFloat();
    }

    public static JsonObject func_152754_s(JsonObject json, String name)
    {
        JsonElement e = member(json, name);
        if (!e.isJsonObject())
            throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
        return e.getAsJsonObject();
    }
}
