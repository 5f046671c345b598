// Stand-in for net.minecraftforge.event.RegisterCommandsEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the Forge bus when a server starts, so that mods add their commands to its dispatcher.
 */
public class RegisterCommandsEvent extends Event
{
    private final CommandDispatcher<CommandSource> dispatcher;

    public RegisterCommandsEvent(CommandDispatcher<CommandSource> dispatcher)
    {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<CommandSource> getDispatcher()
    {
        return this.dispatcher;
    }
}
