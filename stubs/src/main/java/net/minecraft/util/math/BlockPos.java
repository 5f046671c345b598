// Stand-in for net.minecraft.util.math.BlockPos (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i
{
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z)
    {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z)
    {
        super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public BlockPos(Vector3d vec)
    {
        this(vec.x, vec.y, vec.z);
    }

    public BlockPos(Vector3i vec)
    {
        this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
    }

    public static BlockPos func_218283_e(long packed)
    {
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new BlockPos(x, y, z);
    }

    public long func_218275_a()
    {
        return ((long) this.x & 0x3FFFFFFL) << 38 | ((long) this.z & 0x3FFFFFFL) << 12 | ((long) this.y & 0xFFFL);
    }

    /**
     * Builds every position up front as a separate BlockPos, x varying fastest, then z, then y;
     * the game's method yields them lazily through one reused mutable position and steps y before
     * z.
     */
    public static Iterable<BlockPos> func_218278_a(BlockPos a, BlockPos b)
    {
        List<BlockPos> list = new ArrayList<>();
        int minX = Math.min(a.x, b.x), maxX = Math.max(a.x, b.x);
        int minY = Math.min(a.y, b.y), maxY = Math.max(a.y, b.y);
        int minZ = Math.min(a.z, b.z), maxZ = Math.max(a.z, b.z);
        for (int y = minY; y <= maxY; y++)
            for (int z = minZ; z <= maxZ; z++)
                for (int x = minX; x <= maxX; x++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }

    public BlockPos func_177982_a(int x, int y, int z)
    {
        return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.x + x, this.y + y, this.z + z);
    }

    public BlockPos func_177973_b(Vector3i vec)
    {
        return this.func_177982_a(-vec.func_177958_n(), -vec.func_177956_o(), -vec.func_177952_p());
    }

    public BlockPos func_177984_a()
    {
        return this.func_177981_b(1);
    }

    public BlockPos func_177981_b(int n)
    {
        return this.func_177982_a(0, n, 0);
    }

    public BlockPos func_177977_b()
    {
        return this.func_177979_c(1);
    }

    public BlockPos func_177979_c(int n)
    {
        return this.func_177982_a(0, -n, 0);
    }

    public BlockPos func_177978_c()
    {
        return this.func_177964_d(1);
    }

    public BlockPos func_177964_d(int n)
    {
        return this.func_177982_a(0, 0, -n);
    }

    public BlockPos func_177970_e(int n)
    {
        return this.func_177982_a(0, 0, n);
    }

    public BlockPos func_177985_f(int n)
    {
        return this.func_177982_a(-n, 0, 0);
    }

    public BlockPos func_177965_g(int n)
    {
        return this.func_177982_a(n, 0, 0);
    }

    public BlockPos func_177972_a(Direction dir)
    {
        return this.func_177967_a(dir, 1);
    }

    public BlockPos func_177967_a(Direction dir, int n)
    {
        return this.func_177982_a(dir.func_82601_c() * n, dir.func_96559_d() * n, dir.func_82599_e() * n);
    }

    public BlockPos func_185334_h()
    {
        return this;
    }

    public BlockPos.Mutable func_239590_i_()
    {
        return new BlockPos.Mutable(this.x, this.y, this.z);
    }

    public static class Mutable extends BlockPos
    {
        public Mutable()
        {
            this(0, 0, 0);
        }

        public Mutable(int x, int y, int z)
        {
            super(x, y, z);
        }

        public Mutable(double x, double y, double z)
        {
            this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
        }

        @Override
        public BlockPos func_177982_a(int x, int y, int z)
        {
            return new BlockPos(this.x + x, this.y + y, this.z + z);
        }

        @Override
        public BlockPos func_185334_h()
        {
            return new BlockPos(this.x, this.y, this.z);
        }

        public BlockPos.Mutable func_181079_c(int x, int y, int z)
        {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public BlockPos.Mutable func_189532_c(double x, double y, double z)
        {
            return this.func_181079_c(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
        }

        public BlockPos.Mutable func_189533_g(Vector3i vec)
        {
            return this.func_181079_c(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
        }

        public BlockPos.Mutable func_189536_c(Direction dir)
        {
            return this.func_196234_d(dir.func_82601_c(), dir.func_96559_d(), dir.func_82599_e());
        }

        public BlockPos.Mutable func_196234_d(int x, int y, int z)
        {
            return this.func_181079_c(this.x + x, this.y + y, this.z + z);
        }

        public BlockPos.Mutable func_185336_p(int y)
        {
            this.y = y;
            return this;
        }
    }
}
