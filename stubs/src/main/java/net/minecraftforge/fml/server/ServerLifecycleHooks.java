// Stand-in for net.minecraftforge.fml.server.ServerLifecycleHooks (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks
{
    private static MinecraftServer currentServer;

    /** The server that started last (a MinecraftServer announces itself when it is made). */
    public static MinecraftServer getCurrentServer()
    {
        return currentServer;
    }

    public static void setCurrentServer(MinecraftServer server)
    {
        currentServer = server;
    }
}
