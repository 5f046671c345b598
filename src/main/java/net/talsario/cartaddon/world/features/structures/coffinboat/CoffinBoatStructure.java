/*
 * Decides where coffin boats generate and lays one out in each chosen chunk. biomeCheck admits
 * only ocean biomes, and only while the training-structure config allows them. The chunk check
 * then needs the superclass test, a percentage roll and a fluid-free block at sea level in the
 * chunk's centre column. Start picks a random rotation and adds a single CoffinBoatPiece at the
 * surface height of that column. It then lowers the piece one block, recomputes the bounding box
 * and records the position in the shared list of spawned structures.
 */
package net.talsario.cartaddon.world.features.structures.coffinboat;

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
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;

public class CoffinBoatStructure extends OPStructure<NoFeatureConfig> 
{
	public CoffinBoatStructure()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

	@Override
	public boolean biomeCheck(BiomeLoadingEvent event)
	{
		boolean canSpawn = CommonConfig.INSTANCE.canSpawnTrainingStructures();
		return canSpawn && event.getCategory() == Biome.Category.OCEAN;
	}

	@Override
	public StructuresHelper.StructureFaction getFaction()
	{
		return StructuresHelper.StructureFaction.PIRATE;
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig)
	{
		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX,chunkZ, biome, chunkPos, featureConfig);
		// nextDouble gives [0, 1), so the product lies in [0, 100) and acts as a percentage: with
		// a configured chance of 15, a roll of 0.12 gives 12 and passes, while 0.2 gives 20 and
		// fails.
		boolean isChance = chunkRandom.nextDouble() * 100.0 < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();
		if (superFlag && isChance)
		{
			// Shifting by 4 multiplies by 16, which gives the chunk's first block, and adding 7
			// moves near its middle: chunk 3 gives x = 55.
			BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
			int oceanLevel = chunkGenerator.func_230356_f_();
			IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
			// Moving up by oceanLevel from y 0 reaches the sea-level block, and the chunk
			// qualifies only when that block's fluid state is empty.
			boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(oceanLevel)).func_204520_s().func_206888_e();
			return isNotUnderwater;
		}
		return false;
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
			Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			BlockPos blockpos = new BlockPos(x, surfaceY, z);
			this.field_75075_a.add(new CoffinBoatPiece(templateManager, blockpos, rotation));
			// Sink the boat one block into the water
			this.field_75075_a.forEach(piece -> piece.func_181138_a(0, -1, 0));
			// The box is recomputed after the move, so it covers the lowered piece rather than its
			// first position.
			this.func_202500_a();
			// The position recorded here is the one from before the one-block drop.
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			// Prints the minimum x and z of the first piece's box, leaving the height as ~ in the
			// teleport command.
			WyDebug.debug("Coffin Boat spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " ~ " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
	}
}
