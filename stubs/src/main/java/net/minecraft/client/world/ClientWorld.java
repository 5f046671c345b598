// Stand-in for net.minecraft.client.world.ClientWorld (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.world;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * The client-side world: a world whose isRemote is true. The world of a client connected to a
 * server shows the entities the server's world holds, by their ids (client and server share one
 * process here, so it looks them up there).
 */
public class ClientWorld extends World
{
    private final World server;

    public ClientWorld(World server)
    {
        super(true);
        this.server = server;
    }

    @Override
    public Entity func_73045_a(int id)
    {
        Entity entity = super.func_73045_a(id);
        return entity == null && this.server != null ? this.server.func_73045_a(id) : entity;
    }
}
