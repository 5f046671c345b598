// Stand-in for com.mojang.brigadier.tree.LiteralCommandNode (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralCommandNode<S> extends CommandNode<S>
{
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement)
    {
        super(command, requirement);
        this.literal = literal;
    }

    public String getLiteral()
    {
        return this.literal;
    }

    @Override
    public String getName()
    {
        return this.literal;
    }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException
    {
        int start = reader.getCursor();
        // Compares the whole word up to the next space, so a literal holding a space never matches
        // here, unlike Brigadier.
        String word = reader.readUnquotedString();
        if (!word.equals(this.literal))
        {
            reader.setCursor(start);
            throw new CommandSyntaxException("Expected literal " + this.literal);
        }
        return word;
    }
}
