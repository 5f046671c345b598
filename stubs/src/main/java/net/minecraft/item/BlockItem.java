// Stand-in for net.minecraft.item.BlockItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item
{
    private final Block block;

    public BlockItem(Block block, Item.Properties properties)
    {
        super(properties);
        this.block = block;
        block.setItem(this);
    }

    public Block func_179223_d()
    {
        return this.block;
    }
}
