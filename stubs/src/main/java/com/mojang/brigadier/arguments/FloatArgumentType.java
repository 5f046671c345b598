// Stand-in for com.mojang.brigadier.arguments.FloatArgumentType (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float>
{
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum)
    {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min, float max)
    {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name)
    {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException
    {
        int start = reader.getCursor();
        float result = reader.readFloat();
        if (result < this.minimum)
        {
            reader.setCursor(start);
            // Brigadier builds this error with the reader's input and cursor as context; this stub
            // throws only the message text.
            throw new CommandSyntaxException("Float must not be less than " + this.minimum + ", found " + result);
        }
        if (result > this.maximum)
        {
            reader.setCursor(start);
            throw new CommandSyntaxException("Float must not be more than " + this.maximum + ", found " + result);
        }
        return result;
    }
}
