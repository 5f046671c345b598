// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception
{
    public CommandSyntaxException(String message)
    {
        super(message, null, false, false);
    }
}
