// Stand-in for net.minecraft.command.Commands (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.StringTextComponent;

public class Commands
{
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name)
    {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type)
    {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> func_197054_a()
    {
        return this.dispatcher;
    }

    public int func_197059_a(CommandSource source, String command)
    {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try
        {
            return this.dispatcher.execute(line, source);
        }
        catch (CommandSyntaxException e)
        {
            // Only the message is sent; real Minecraft also sends a second line showing the
            // command up to the error position.
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
        catch (RuntimeException e)
        {
            source.func_197021_a(new StringTextComponent("An unexpected error occurred trying to execute that command: " + e));
            return 0;
        }
    }
}
