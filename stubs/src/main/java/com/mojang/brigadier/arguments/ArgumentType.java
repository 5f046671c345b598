// Stand-in for com.mojang.brigadier.arguments.ArgumentType (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T>
{
    T parse(StringReader reader) throws CommandSyntaxException;
}
