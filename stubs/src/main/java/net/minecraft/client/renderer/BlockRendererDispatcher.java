// Stand-in for net.minecraft.client.renderer.BlockRendererDispatcher (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.IBakedModel;

public class BlockRendererDispatcher
{
    /** The model of a block state: the stand-in has no baked block models, so the missing model. */
    public IBakedModel func_184389_a(BlockState state)
    {
        return Minecraft.func_71410_x().func_209506_al().getModel(null);
    }
}
