// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SRemoveScreenShaderPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

import net.minecraft.util.ResourceLocation;

public class SRemoveScreenShaderPacket
{
    private final ResourceLocation shader;

    public SRemoveScreenShaderPacket(ResourceLocation shader)
    {
        this.shader = shader;
    }
}
