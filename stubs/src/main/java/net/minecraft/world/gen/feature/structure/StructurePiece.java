// Stand-in for net.minecraft.world.gen.feature.structure.StructurePiece (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public abstract class StructurePiece
{
    protected MutableBoundingBox field_74887_e;
    protected int field_74886_g;
    private final IStructurePieceType structurePieceType;

    protected StructurePiece(IStructurePieceType type, int componentType)
    {
        this.structurePieceType = type;
        this.field_74886_g = componentType;
    }

    public StructurePiece(IStructurePieceType type, CompoundNBT nbt)
    {
        this(type, nbt.func_74762_e("GD"));
        // The box is read from a BB compound with x0 to z1 keys; the game stores BB as an int
        // array.
        if (nbt.func_74764_b("BB"))
        {
            CompoundNBT bb = nbt.func_74775_l("BB");
            this.field_74887_e = new MutableBoundingBox(bb.func_74762_e("x0"), bb.func_74762_e("y0"), bb.func_74762_e("z0"), bb.func_74762_e("x1"), bb.func_74762_e("y1"), bb.func_74762_e("z1"));
        }
    }

    protected abstract void func_143011_b(CompoundNBT nbt);

    public abstract boolean func_230383_a_(ISeedReader world, StructureManager structureManager, ChunkGenerator generator, Random random, MutableBoundingBox box, ChunkPos chunkPos, BlockPos pos);

    public MutableBoundingBox func_74874_b()
    {
        return this.field_74887_e;
    }

    public void func_181138_a(int x, int y, int z)
    {
        // This makes a new box, so a box fetched earlier stays put; the game moves its box in
        // place.
        this.field_74887_e = new MutableBoundingBox(this.field_74887_e.field_78897_a + x, this.field_74887_e.field_78895_b + y, this.field_74887_e.field_78896_c + z, this.field_74887_e.field_78893_d + x, this.field_74887_e.field_78894_e + y, this.field_74887_e.field_78892_f + z);
    }

}
