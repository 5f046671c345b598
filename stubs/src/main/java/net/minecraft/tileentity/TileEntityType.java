// Stand-in for net.minecraft.tileentity.TileEntityType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;

public class TileEntityType<T extends TileEntity>
{
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks)
    {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public static final class Builder<T extends TileEntity>
    {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(Supplier<? extends T> factory, Set<Block> blocks)
        {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks)
        {
            // Blocks go into a mutable HashSet; Minecraft makes an immutable copy.
            return new TileEntityType.Builder<>(factory, new HashSet<>(Arrays.asList(blocks)));
        }

        // The host passes a data-fixer type here; this mod always passes null.
        public TileEntityType<T> func_206865_a(@Nullable Object dataFixerType)
        {
            // The argument is dropped; Minecraft keeps it in the built type.
            return new TileEntityType<>(this.factory, this.blocks);
        }
    }
}
