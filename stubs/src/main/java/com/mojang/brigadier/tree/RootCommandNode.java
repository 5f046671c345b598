// Stand-in for com.mojang.brigadier.tree.RootCommandNode (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;

public class RootCommandNode<S> extends CommandNode<S>
{
    public RootCommandNode()
    {
        super(null, (source) -> true);
    }

    @Override
    public String getName()
    {
        return "";
    }

    @Override
    public Object parse(StringReader reader)
    {
        return "";
    }
}
