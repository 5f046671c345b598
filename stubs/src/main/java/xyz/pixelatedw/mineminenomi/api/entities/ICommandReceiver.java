// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;

public interface ICommandReceiver
{
    default boolean canReceiveCommandFrom(LivingEntity commandSender)
    {
        return false;
    }

    default void setCurrentCommand(LivingEntity commandSender, NPCCommand command)
    {
    }

    default NPCCommand getCurrentCommand()
    {
        return null;
    }

    default long getLastCommandTime()
    {
        return 0;
    }

    default LivingEntity getLastCommandSender()
    {
        return null;
    }

    default boolean canMaintainCommand()
    {
        return false;
    }
}
