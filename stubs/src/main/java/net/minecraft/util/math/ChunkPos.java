// Stand-in for net.minecraft.util.math.ChunkPos (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

public class ChunkPos
{
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z)
    {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    public ChunkPos(BlockPos pos)
    {
        this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public static long func_77272_a(int x, int z)
    {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ChunkPos && ((ChunkPos) o).field_77276_a == this.field_77276_a && ((ChunkPos) o).field_77275_b == this.field_77275_b;
    }

    @Override
    public int hashCode()
    {
        // Hash is 31 times x plus z here, not the game's mixed formula.
        return 31 * this.field_77276_a + this.field_77275_b;
    }
}
