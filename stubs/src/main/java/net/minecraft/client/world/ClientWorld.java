// Stand-in for net.minecraft.client.world.ClientWorld (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.world;

import net.minecraft.world.World;

/** The client-side world: a world whose isRemote is true. */
public class ClientWorld extends World
{
    public ClientWorld()
    {
        super(true);
    }
}
