// Stand-in for net.minecraftforge.fml.network.NetworkDirection (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

import net.minecraftforge.fml.LogicalSide;

public enum NetworkDirection
{
    PLAY_TO_SERVER(LogicalSide.SERVER),
    PLAY_TO_CLIENT(LogicalSide.CLIENT),
    LOGIN_TO_SERVER(LogicalSide.SERVER),
    LOGIN_TO_CLIENT(LogicalSide.CLIENT);

    private final LogicalSide receptionSide;

    NetworkDirection(LogicalSide receptionSide)
    {
        this.receptionSide = receptionSide;
    }

    public LogicalSide getReceptionSide()
    {
        return this.receptionSide;
    }

    public LogicalSide getOriginationSide()
    {
        return this.receptionSide == LogicalSide.SERVER ? LogicalSide.CLIENT : LogicalSide.SERVER;
    }
}
