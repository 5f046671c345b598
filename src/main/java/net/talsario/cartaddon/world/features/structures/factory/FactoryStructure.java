/*
 * Decides where factories may generate and builds the piece that places one. biomeCheck filters
 * biomes as they load. func_230363_a_ then accepts or rejects each candidate chunk using the
 * parent's check, a fluid test at the surface of the chunk centre and a percentage roll from the
 * config. The nested Start turns an accepted chunk into one FactoryPiece at the surface with a
 * random rotation, records its position in StructuresHelper.SPAWNED_STRUCTURES and writes a debug
 * teleport line.
 */
package net.talsario.cartaddon.world.features.structures.factory;

import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.talsario.cartaddon.config.CartCommonConfig;

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.init.ModBiomes;
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;

public class FactoryStructure extends OPStructure<NoFeatureConfig>
{
    public FactoryStructure()
    {
        super(NoFeatureConfig.field_236558_a_);
    }

    /**
     * Passes only for named plains or forest biomes other than Raigo, and then only when the
     * config allows factories. The null check runs before equals, so an unnamed biome returns
     * false instead of failing.
     */
    @Override
    public boolean biomeCheck(BiomeLoadingEvent event)
    {
        if (event.getCategory() == Biome.Category.OCEAN) return false;
        if (event.getName() == null) return false;
        if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName())) return false;
        if (event.getCategory() != Biome.Category.PLAINS && event.getCategory() != Biome.Category.FOREST) return false;
        return CartCommonConfig.INSTANCE.canSpawnFactoryStructure();
    }

    @Override
    public StructuresHelper.StructureFaction getFaction()
    {
        return StructuresHelper.StructureFaction.PIRATE;
    }

    @Override
    protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig)
    {
        // Uses the block at offset 7 inside the chunk: chunkX 3 gives x = 48 + 7 = 55, and chunkX
        // -1 gives -16 + 7 = -9, which still lies in that chunk's span of -16 to -1.
        BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
        int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
        IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
        boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
        // Reads the block at landHeight in the generator's column and is true only when that block
        // carries no fluid, so water there rejects the chunk.
        boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
        // nextDouble is in [0, 1), so the product is in [0, 100). A configured 25 passes about one
        // chunk in four, 0 never passes, and 100 or more always passes.
        boolean isChance = chunkRandom.nextDouble()*100 < CartCommonConfig.INSTANCE.getChanceForFactorySpawn();
        // All three values are worked out before the &&, so the roll draws from chunkRandom even
        // when another test has already failed.
        return superFlag && isNotUnderwater && isChance;
    }

    @Override
    public GenerationStage.Decoration func_236396_f_()
    {
        return GenerationStage.Decoration.SURFACE_STRUCTURES;
    }

    @Override
    public IStartFactory<NoFeatureConfig> func_214557_a()
    {
        return Start::new;
    }

    public static class Start extends StructureStart<NoFeatureConfig>
    {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox mutableBoundingBox, int reference, long seed)
        {
            super(structure, chunkX, chunkZ, mutableBoundingBox, reference, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManager, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config)
        {
            // The rotation is drawn from the start's own random field.
            Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
            int x = (chunkX << 4) + 7;
            int z = (chunkZ << 4) + 7;
            // Uses the same chunk-centre column as the chunk check.
            int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
            // Stored one block below the heightmap value, and the piece drops one more block when
            // it is placed: a height of 70 gives a stored y of 69 and a placement y of 68.
            BlockPos blockpos = new BlockPos(x, surfaceY - 1, z);
            this.field_75075_a.add(new FactoryPiece(templateManager, blockpos, rotation));
            // Recomputes the start's bounding box from the piece just added, so it has to come
            // after the add.
            this.func_202500_a();

            // Records the stored position (69 in the example above), not the lowered placement
            // position.
            StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
            // The first piece's bounding box is always present here, because one piece was added
            // just above.
            WyDebug.debug("Factory spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " " + this.field_75075_a.get(0).func_74874_b().field_78894_e + " " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
        }

    }

}
