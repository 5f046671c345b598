// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.IScreenShaderEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

import net.minecraft.util.ResourceLocation;

public interface IScreenShaderEffect
{
    ResourceLocation getScreenShader();
}
