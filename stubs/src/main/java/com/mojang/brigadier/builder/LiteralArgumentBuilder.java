// Stand-in for com.mojang.brigadier.builder.LiteralArgumentBuilder (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>>
{
    private final String literal;

    protected LiteralArgumentBuilder(String literal)
    {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name)
    {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis()
    {
        return this;
    }

    @Override
    public LiteralCommandNode<S> build()
    {
        // Brigadier also passes redirect, modifier and fork; this stub builder has none to pass.
        LiteralCommandNode<S> node = new LiteralCommandNode<>(this.literal, this.getCommand(), this.getRequirement());
        this.buildChildren(node);
        return node;
    }
}
