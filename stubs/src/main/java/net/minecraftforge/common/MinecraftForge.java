// Stand-in for net.minecraftforge.common.MinecraftForge (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge
{
    /**
     * The game-wide Forge bus: game events (ticks, damage, players, worlds) are posted here.
     */
    public static final IEventBus EVENT_BUS = new EventBus();
}
