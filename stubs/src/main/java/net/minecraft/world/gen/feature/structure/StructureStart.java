// Stand-in for net.minecraft.world.gen.feature.structure.StructureStart (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class StructureStart<C extends IFeatureConfig>
{
    private final Structure<C> structure;
    protected final List<StructurePiece> field_75075_a = new ArrayList<>();
    protected MutableBoundingBox field_75074_b;
    private final int chunkX;
    private final int chunkZ;
    private final int references;
    protected final SharedSeedRandom field_214631_d;

    public StructureStart(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed)
    {
        this.structure = structure;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.references = references;
        this.field_214631_d = new SharedSeedRandom();
        this.field_214631_d.func_202425_c(seed, chunkX, chunkZ);
        this.field_75074_b = box;
    }

    public abstract void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ, Biome biome, C config);

    public MutableBoundingBox func_75071_a()
    {
        return this.field_75074_b;
    }

    // The box around all the pieces.
    protected void func_202500_a()
    {
        MutableBoundingBox box = null;
        for (StructurePiece piece : this.field_75075_a)
        {
            MutableBoundingBox b = piece.func_74874_b();
            box = box == null ? new MutableBoundingBox(b.field_78897_a, b.field_78895_b, b.field_78896_c, b.field_78893_d, b.field_78894_e, b.field_78892_f)
                : new MutableBoundingBox(Math.min(box.field_78897_a, b.field_78897_a), Math.min(box.field_78895_b, b.field_78895_b), Math.min(box.field_78896_c, b.field_78896_c), Math.max(box.field_78893_d, b.field_78893_d), Math.max(box.field_78894_e, b.field_78894_e), Math.max(box.field_78892_f, b.field_78892_f));
        }
        // With no pieces the old box stays here; the game resets it to an empty, inside-out box
        // first.
        if (box != null)
            this.field_75074_b = box;
    }
}
