// Stand-in for net.minecraft.command.arguments.EntitySelector (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.command.arguments;

import javax.annotation.Nullable;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

/**
 * What an entity argument read: "@s", "@p" or a player name. Resolved against the command's
 * source when the command runs.
 */
public class EntitySelector
{
    private final String text;

    EntitySelector(String text)
    {
        this.text = text;
    }

    @Nullable
    public ServerPlayerEntity func_197347_c(CommandSource source)
    {
        Entity self = source.func_197022_f();
        if (this.text.equals("@s") || this.text.equals("@p"))
        {
            if (self instanceof ServerPlayerEntity)
                return (ServerPlayerEntity) self;
            if (this.text.equals("@s"))
                return null;
        }
        ServerWorld world = source.func_197023_e();
        if (world == null)
            return null;
        for (PlayerEntity player : world.func_217369_A())
        {
            if (!(player instanceof ServerPlayerEntity))
                continue;
            if (this.text.equals("@p") || player.func_200200_C_().getString().equals(this.text))
                return (ServerPlayerEntity) player;
        }
        return null;
    }
}
