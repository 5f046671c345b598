// Stand-in for net.minecraft.world.gen.feature.structure.TemplateStructurePiece (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

public abstract class TemplateStructurePiece extends StructurePiece
{
    protected Template field_186176_a;
    protected PlacementSettings field_186177_b;
    protected BlockPos field_186178_c;

    public TemplateStructurePiece(IStructurePieceType type, int componentType)
    {
        super(type, componentType);
    }

    public TemplateStructurePiece(IStructurePieceType type, CompoundNBT nbt)
    {
        super(type, nbt);
        this.field_186178_c = new BlockPos(nbt.func_74762_e("TPX"), nbt.func_74762_e("TPY"), nbt.func_74762_e("TPZ"));
    }

    // Keeps the template, where it goes and how; the box is the template's size from that position.
    protected void func_186173_a(Template template, BlockPos pos, PlacementSettings settings)
    {
        this.field_186176_a = template;
        this.field_186178_c = pos;
        this.field_186177_b = settings;
        BlockPos size = template.func_186259_a();
        // This box ignores the rotation and mirror in settings, which the game applies; an empty
        // size still gives a one-block box.
        this.field_74887_e = new MutableBoundingBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + Math.max(size.func_177958_n() - 1, 0), pos.func_177956_o() + Math.max(size.func_177956_o() - 1, 0), pos.func_177952_p() + Math.max(size.func_177952_p() - 1, 0));
    }

    @Override
    protected void func_143011_b(CompoundNBT nbt)
    {
        nbt.func_74768_a("TPX", this.field_186178_c.func_177958_n());
        nbt.func_74768_a("TPY", this.field_186178_c.func_177956_o());
        nbt.func_74768_a("TPZ", this.field_186178_c.func_177952_p());
    }

    protected abstract void func_186175_a(String function, BlockPos pos, IServerWorld world, Random random, MutableBoundingBox box);

    // The template has no blocks or markers here, so placing puts nothing.
    @Override
    public boolean func_230383_a_(ISeedReader world, StructureManager structureManager, ChunkGenerator generator, Random random, MutableBoundingBox box, ChunkPos chunkPos, BlockPos pos)
    {
        // Returns true without calling func_186175_a, which the game runs for each data marker it
        // places.
        return true;
    }
}
