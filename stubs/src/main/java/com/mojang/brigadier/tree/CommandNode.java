// Stand-in for com.mojang.brigadier.tree.CommandNode (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class CommandNode<S>
{
    private final List<CommandNode<S>> children = new ArrayList<>();
    private final Command<S> command;
    private final Predicate<S> requirement;

    protected CommandNode(Command<S> command, Predicate<S> requirement)
    {
        this.command = command;
        this.requirement = requirement;
    }

    public Command<S> getCommand()
    {
        return this.command;
    }

    public List<CommandNode<S>> getChildren()
    {
        return this.children;
    }

    public boolean canUse(S source)
    {
        return this.requirement.test(source);
    }

    public void addChild(CommandNode<S> node)
    {
        for (CommandNode<S> child : this.children)
            if (child.getName().equals(node.getName()) && child.getClass() == node.getClass())
            {
                for (CommandNode<S> grandChild : node.getChildren())
                    child.addChild(grandChild);
                return;
            }
        // Literals are tried before arguments, as in the host.
        if (node instanceof LiteralCommandNode)
        {
            int index = 0;
            while (index < this.children.size() && this.children.get(index) instanceof LiteralCommandNode)
                index++;
            this.children.add(index, node);
        }
        else
            this.children.add(node);
    }

    public abstract String getName();

    /**
     * Reads this node's part of the input at the reader's cursor; returns the parsed value (the
     * literal's text for a literal) or throws when the input does not fit.
     */
    public abstract Object parse(StringReader reader) throws CommandSyntaxException;
}
