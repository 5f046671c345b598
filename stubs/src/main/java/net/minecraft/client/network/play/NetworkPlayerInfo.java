// Stand-in for net.minecraft.client.network.play.NetworkPlayerInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.network.play;

import java.util.UUID;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo
{
    private final UUID id;

    public NetworkPlayerInfo(UUID id)
    {
        this.id = id;
    }

    public ResourceLocation func_178837_g()
    {
        return DefaultPlayerSkin.func_177334_a(this.id);
    }
}
