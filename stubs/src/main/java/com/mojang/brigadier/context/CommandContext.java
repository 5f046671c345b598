// Stand-in for com.mojang.brigadier.context.CommandContext (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S>
{
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments)
    {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
    }

    public S getSource()
    {
        return this.source;
    }

    public String getInput()
    {
        return this.input;
    }

    public <V> V getArgument(String name, Class<V> type)
    {
        Object value = this.arguments.get(name);
        if (value == null)
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A primitive class such as float.class throws here; Brigadier maps it to its wrapper
        // first.
        if (!type.isInstance(value))
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + type);
        return type.cast(value);
    }
}
