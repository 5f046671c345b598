// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.IRandomTexture (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.util.ResourceLocation;

public interface IRandomTexture
{
    ResourceLocation getCurrentTexture();

    ResourceLocation getDefaultTexture();
}
