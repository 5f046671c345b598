// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

import net.minecraft.util.ResourceLocation;

public interface ITextureOverlayEffect
{
    ResourceLocation getBodyTexture(int duration, int amplifier);

    default float[] getOverlayColor()
    {
        return new float[] { 1.0F, 1.0F, 1.0F, 1.0F };
    }
}
