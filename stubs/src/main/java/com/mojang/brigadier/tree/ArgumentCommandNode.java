// Stand-in for com.mojang.brigadier.tree.ArgumentCommandNode (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentCommandNode<S, T> extends CommandNode<S>
{
    private final String name;
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement)
    {
        super(command, requirement);
        this.name = name;
        this.type = type;
    }

    public ArgumentType<T> getType()
    {
        return this.type;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException
    {
        // Brigadier's parse records the value in a context builder and returns void; this stub
        // returns it.
        return this.type.parse(reader);
    }
}
