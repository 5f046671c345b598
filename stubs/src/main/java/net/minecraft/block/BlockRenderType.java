// Stand-in for net.minecraft.block.BlockRenderType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public enum BlockRenderType
{
    INVISIBLE,
    ENTITYBLOCK_ANIMATED,
    MODEL;
}
