// Stand-in for net.minecraft.client.renderer.RenderTypeLookup (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

/**
 * Keeps the render layer chosen for each block.
 */
public class RenderTypeLookup
{
    private static final Map<Block, RenderType> BLOCK_LAYERS = new HashMap<>();

    public static synchronized void setRenderLayer(Block block, RenderType type)
    {
        BLOCK_LAYERS.put(block, type);
    }
}
