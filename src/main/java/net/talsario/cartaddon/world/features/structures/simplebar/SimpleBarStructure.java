/*
 * Decides where the simple bar may generate and creates its single piece, with the same flow as
 * the other training structures. biomeCheck lets through only plains and forest biomes, excluding
 * RAIGO. func_230363_a_ needs the parent placement test, no fluid at the surface of the chunk's
 * center column, and a roll under the addon's configured chance. Start then adds one
 * SimpleBarPiece one block below that surface with a random rotation, recalculates the bounds and
 * records the origin in StructuresHelper.SPAWNED_STRUCTURES.
 */
package net.talsario.cartaddon.world.features.structures.simplebar;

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

public class SimpleBarStructure extends OPStructure<NoFeatureConfig>
{
	public SimpleBarStructure()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

//	##################################################
	// STANDARD CONFIG
//	##################################################
	
	@Override
    public boolean biomeCheck(BiomeLoadingEvent event)
    {
        // The first failing check rejects the biome. The null test guards the equals call that
        // follows it.
        if (event.getCategory() == Biome.Category.OCEAN) return false;
        if (event.getName() == null) return false;
        if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName())) return false;
        // Only PLAINS and FOREST categories get past this line, so every other category is
        // rejected here.
        if (!(event.getCategory() == Biome.Category.PLAINS || event.getCategory() == Biome.Category.FOREST)) return false;
        
        // Uses the addon's own config toggle rather than the shared training-structure one.
        return CartCommonConfig.INSTANCE.canSpawnSimpleBarStructure();
    }
	
	@Override
	public StructuresHelper.StructureFaction getFaction()
	{
		return StructuresHelper.StructureFaction.BANDIT;
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig) 
	{
		/* Checks if the biome it's below the sea level - start */
        BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
        // Samples block 7 of the chunk on each axis. For chunkZ 3, z = (3<<4)+7 = 55.
        int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
        IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
        /* Checks if the biome it's below the sea level - end */

        boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
        // Moves up from y 0 to the surface height and is true only when that block holds no fluid,
        // which keeps the bar off water.
        boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
        // The roll is a percentage in [0,100) compared strictly. With a configured chance of 10, a
        // roll of 0.099 gives 9.9 and passes, while exactly 0.1 gives 10 and fails.
        boolean isChance = chunkRandom.nextDouble() * 100.0D < CartCommonConfig.INSTANCE.getChanceForSimpleBarSpawn();
        
		// The random roll is drawn before the result is combined, even when the other tests fail.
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
			// The rotation is drawn from the start's own random.
			Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			// The origin sits one block below the surface. A surface of 70 gives an origin at y
			// 69, and SimpleBarPiece lowers the template by one more block while placing, so its
			// blocks start at y 68.
			BlockPos blockpos = new BlockPos(x, surfaceY - 1, z);

			this.field_75075_a.add(new SimpleBarPiece(templateManager, blockpos, rotation));
			// Recomputes the start's bounds from the single piece, so it must follow the add.
			this.func_202500_a();
			
			// The recorded position is the origin at surfaceY - 1, not the lower placement height.
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			
			// get(0) always finds the piece added above. The message prints three of its bounding
			// box coordinates as a teleport target.
			WyDebug.debug("Simple Bar spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " " + this.field_75075_a.get(0).func_74874_b().field_78894_e + " " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
		
	}
	
}
