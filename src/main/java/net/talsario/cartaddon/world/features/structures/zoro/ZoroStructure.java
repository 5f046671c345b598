/*
 * Defines a surface structure that places one Zoro piece at the centre block of a chosen chunk.
 * biomeCheck decides which biomes may hold it. func_230363_a_ accepts a chunk only when the parent
 * check passes, the centre column has no fluid at land height and a configured percentage roll
 * succeeds. Start then creates the piece with a random rotation, sinks it one block, recomputes
 * its bounds and records its position in the shared StructuresHelper list.
 */
package net.talsario.cartaddon.world.features.structures.zoro;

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
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.init.ModBiomes;
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;

public class ZoroStructure extends OPStructure<NoFeatureConfig> {
   
   public ZoroStructure() {
      super(NoFeatureConfig.field_236558_a_);
   }
   
   @Override
   public boolean biomeCheck(BiomeLoadingEvent event) {
      // The first matching test rejects the biome, in this order: ocean category, no name, the
      // Raigo or Drum biome, or a climate value of 0.3 or less. A biome that passes all of them
      // still depends on the training-structure config switch. The null-name test must come before
      // the equals calls to avoid a null dereference.
      if (event.getCategory() == Biome.Category.OCEAN)
         return false;
      else if (event.getName() == null)
         return false;
      else if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName()) || event.getName().equals(ModBiomes.DRUM.get().getRegistryName()))
         return false;
      else if (event.getClimate().field_242461_c <= 0.3)
         return false;
      else {
         return CommonConfig.INSTANCE.canSpawnTrainingStructures();
      }
   }
   
   @Override
   public StructuresHelper.StructureFaction getFaction() {
      return StructuresHelper.StructureFaction.PIRATE;
   }
   
   @Override
   protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom,
   int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig) {
      // Shifting left by 4 turns the chunk index into its first block coordinate, and +7 picks a
      // centre block. For example, chunkX 3 gives 48 + 7 = 55, and chunkX -1 gives -16 + 7 = -9.
      BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
      int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(),
            Heightmap.Type.WORLD_SURFACE_WG);
      IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(),
            centerOfChunk.func_177952_p());

      boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome,
            chunkPos, featureConfig);
      // Rejects the chunk if the block at landHeight in the centre column has any fluid state.
      boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s()
            .func_206888_e();

      // Each condition is stored in its own variable, so this random draw happens for every chunk
      // even when superFlag is false. A configured chance of 5 passes when nextDouble() * 100 is
      // below 5, about 5 chunks in 100.
      boolean isChance = chunkRandom.nextDouble() * 100 < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();

      return superFlag && isNotUnderwater && isChance;
   }

   @Override
   public GenerationStage.Decoration func_236396_f_() {
      return GenerationStage.Decoration.SURFACE_STRUCTURES;
   }

   @Override
   public Structure.IStartFactory<NoFeatureConfig> func_214557_a() {
      return ZoroStructure.Start::new;
   }

   public static class Start extends StructureStart<NoFeatureConfig> {

      public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ,
            MutableBoundingBox mutableBoundingBox, int reference, long seed) {
         super(structure, chunkX, chunkZ, mutableBoundingBox, reference, seed);
      }
      
      @Override
      public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator,
            TemplateManager templateManager, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config) {
         // Pick a random rotation using the start's random source.
         Rotation rotation = Rotation.func_222466_a(this.field_214631_d);

         // Same chunk-centre block as the chunk test, with Y taken from the worldgen surface
         // heightmap.
         int x = (chunkX << 4) + 7;
         int z = (chunkZ << 4) + 7;
         int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
         BlockPos blockpos = new BlockPos(x, surfaceY, z);
         
         this.field_75075_a.add(new ZoroPiece(templateManager, blockpos, rotation));

         // Lowers every piece by one block so the template's bottom layer sits one block below the
         // surface height.
         this.field_75075_a.forEach(piece -> piece.func_181138_a(0, -1, 0));

         // The bounds must be recomputed after the shift so that the start's box covers the moved
         // piece.
         this.func_202500_a();
         
         // The recorded position is the unshifted surface position, not the piece's lowered
         // origin.
         StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
         
         // get(0) relies on the single piece added above; the logged X and Z are the minimum
         // corner of its bounding box.
         WyDebug.debug("Zoro (Structure) spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " ~ " +
                this.field_75075_a.get(0).func_74874_b().field_78896_c);
      }
   }

}
