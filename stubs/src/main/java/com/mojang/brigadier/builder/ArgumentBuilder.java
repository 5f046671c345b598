// Stand-in for com.mojang.brigadier.builder.ArgumentBuilder (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>>
{
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = (source) -> true;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument)
    {
        // Brigadier builds the child node at once; this stub keeps the builder and builds it in
        // build(), so later changes to it still show.
        this.arguments.add(argument);
        return this.getThis();
    }

    public T executes(Command<S> command)
    {
        this.command = command;
        return this.getThis();
    }

    public T requires(Predicate<S> requirement)
    {
        this.requirement = requirement;
        return this.getThis();
    }

    public Command<S> getCommand()
    {
        return this.command;
    }

    public Predicate<S> getRequirement()
    {
        return this.requirement;
    }

    protected void buildChildren(CommandNode<S> node)
    {
        for (ArgumentBuilder<S, ?> argument : this.arguments)
            node.addChild(argument.build());
    }

    public abstract CommandNode<S> build();
}
