/*
 * Decides where the Sabo camp may generate and creates its single piece. biomeCheck filters biomes
 * as they load. func_230363_a_ then accepts a chunk only when three tests pass: the parent
 * placement test, no fluid at the surface of the chunk's center column, and a random roll under
 * the configured chance. For an accepted chunk, func_214557_a hands over Start. Its func_230364_a_
 * places one SaboPiece at the surface of that same center column with a random rotation,
 * recalculates the bounds and records the origin in StructuresHelper.SPAWNED_STRUCTURES.
 */
package net.talsario.cartaddon.world.features.structures.sabo;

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

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.init.ModBiomes;
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;

public class SaboStructure extends OPStructure<NoFeatureConfig>
{
	public SaboStructure()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

//	##################################################
	// STANDARD CONFIG
//	##################################################
	
	@Override
    public boolean biomeCheck(BiomeLoadingEvent event)
    {
        // The checks run in order and the first failure rejects the biome. The null test must come
        // before the two equals calls, because they dereference the name.
        if (event.getCategory() == Biome.Category.OCEAN) return false;
        if (event.getName() == null) return false;
        if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName())) return false;
        if (event.getName().equals(ModBiomes.DRUM.get().getRegistryName())) return false;
        // Rejects cold biomes. A climate temperature of exactly 0.3 is excluded too, so only
        // values above 0.3 pass.
        if (event.getClimate().field_242461_c <= 0.3) return false;
        
        // A biome that passes every filter still gets nothing unless the common config enables
        // training structures.
        return CommonConfig.INSTANCE.canSpawnTrainingStructures();
    }
	
	@Override
	public StructuresHelper.StructureFaction getFaction()
	{
		return StructuresHelper.StructureFaction.REVOLUTIONARY;
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig) 
	{
		/* Checks if the biome it's below the sea level - start */
        BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
        // The column is block 7 of the chunk on each axis. chunkX 2 gives x = (2<<4)+7 = 39, and
        // chunkX -1 gives -16+7 = -9, so negative chunks also land inside their own chunk.
        int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
        IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
        /* Checks if the biome it's below the sea level - end */

        boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
        // centerOfChunk has y 0, so moving up by landHeight reaches the surface block of the
        // column. The test is true when that block holds no fluid, which rules out lakes and
        // flooded ground.
        boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
        // nextDouble lies in [0,1), so the product is a percentage in [0,100). With a configured
        // chance of 5, a roll of 0.03 gives 3 and passes, while 0.07 gives 7 and fails. A chance
        // of 0 never passes, and 100 always does.
        boolean isChance = chunkRandom.nextDouble() * 100.0D < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();
        
		// All three values are computed before the &&, so the random roll is drawn even for chunks
		// that fail the other tests.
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

//	##################################################
	
	public static class Start extends StructureStart<NoFeatureConfig>
	{
		public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox mutableBoundingBox, int reference, long seed) 
		{
			super(structure, chunkX, chunkZ, mutableBoundingBox, reference, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManager, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config) 
		{
			// The rotation comes from the start's own random, so it follows the seed used to build
			// this start.
			Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
			
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			// Uses the same center column that func_230363_a_ tested, and the piece origin sits at
			// the surface height itself.
			int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			BlockPos blockpos = new BlockPos(x, surfaceY, z);
			
			// The piece list holds only this piece. func_202500_a recomputes the start's bounding
			// box from the list, so it has to follow the add.
			this.field_75075_a.add(new SaboPiece(templateManager, blockpos, rotation));
			this.func_202500_a();
			
			// Records the piece origin, not the corner of its bounding box.
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			
			// get(0) always finds the piece added above. The message prints the x and z of its
			// bounding box corner, with ~ standing for the height.
			WyDebug.debug("Sabos Camp spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " ~ " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
		
	}
}
