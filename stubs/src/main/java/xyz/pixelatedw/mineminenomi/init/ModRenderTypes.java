// Stand-in for xyz.pixelatedw.mineminenomi.init.ModRenderTypes (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public class ModRenderTypes extends RenderType
{
    public static final RenderType ENERGY = RenderType.func_228643_e_();
    public static final RenderType TRANSPARENT_COLOR = RenderType.func_228645_f_();
    public static final RenderType TRANSPARENT_COLOR2 = RenderType.func_228645_f_();

    private ModRenderTypes()
    {
        super(null, null, 0, 0, false, false, null);
    }

    public static RenderType getZoanRenderType(ResourceLocation texture)
    {
        return RenderType.func_228640_c_(texture);
    }

    public static RenderType getZoanWithCullingRenderType(ResourceLocation texture)
    {
        return RenderType.func_228638_b_(texture);
    }

    public static RenderType getAbilityBody(ResourceLocation texture)
    {
        return RenderType.func_228644_e_(texture);
    }
}
