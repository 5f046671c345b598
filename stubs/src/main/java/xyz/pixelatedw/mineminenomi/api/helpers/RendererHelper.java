// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class RendererHelper
{
    public static void drawIcon(ResourceLocation texture, MatrixStack matrixStack, int x, int y, float z, float width, float height)
    {
    }

    public static void drawAbilityIcon(AbilityCore<?> core, MatrixStack matrixStack, int x, int y, int z, float width, float height)
    {
    }
}
