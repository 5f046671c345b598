// Stand-in for net.minecraft.command.arguments.EntityArgument (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument implements ArgumentType<EntitySelector>
{
    private EntityArgument()
    {
    }

    public static EntityArgument func_197096_c()
    {
        return new EntityArgument();
    }

    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException
    {
        EntitySelector selector = context.getArgument(name, EntitySelector.class);
        ServerPlayerEntity player = selector.func_197347_c(context.getSource());
        if (player == null)
            throw new CommandSyntaxException("No player was found");
        return player;
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException
    {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        // Only @s, @p and bare words are accepted; the real parser also understands @r, UUIDs and
        // bracketed selector options.
        if (word.isEmpty() || (word.startsWith("@") && !word.equals("@s") && !word.equals("@p")))
        {
            reader.setCursor(start);
            throw new CommandSyntaxException("Invalid name or UUID at position " + start);
        }
        return new EntitySelector(word);
    }
}
