/*
 * Decides where the Zeff rock may generate and starts it there. Only ocean biomes qualify, and
 * only while the config enables training structures. A chunk is accepted when the parent
 * OPStructure check and a config-driven random roll both pass and the centre column's block at sea
 * level holds no fluid. Start places one ZeffPiece at the surface height, lowers it by one block
 * and records the unshifted position in StructuresHelper.SPAWNED_STRUCTURES.
 */
package net.talsario.cartaddon.world.features.structures.zeff;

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

public class ZeffStructure extends OPStructure<NoFeatureConfig> {

	public ZeffStructure() {
		super(NoFeatureConfig.field_236558_a_);
	}
	
	@Override
	public boolean biomeCheck(BiomeLoadingEvent event) {
		boolean canSpawn = CommonConfig.INSTANCE.canSpawnTrainingStructures();
		return canSpawn && event.getCategory() == Biome.Category.OCEAN;
	}

	@Override
	public StructuresHelper.StructureFaction getFaction() {
		return StructuresHelper.StructureFaction.PIRATE;
	}
	
	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed,
			SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos,
			NoFeatureConfig featureConfig) {

		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
		// Percent roll: nextDouble() * 100 stays below 100, so a chance of 100 always passes and 0
		// never does.
		boolean isChance = (chunkRandom.nextDouble()*100) < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();
		// The column is sampled only when both earlier checks pass; otherwise the chunk is
		// rejected at once.
		if (superFlag && isChance) {
			BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
			int oceanLevel = chunkGenerator.func_230356_f_();
			IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
			// Tests the block at y = oceanLevel rather than the land height, passing only if that
			// block's fluid state is empty.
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
		public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManager, int chunkX,
				int chunkZ, Biome biomeIn, NoFeatureConfig config)
		{

			Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
			// Centre column of the chunk, e.g. chunk (0, 3) gives x 7, z 55.
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			BlockPos blockpos = new BlockPos(x, surfaceY, z);
			
			this.field_75075_a.add(new ZeffPiece(templateManager, blockpos, rotation));
			// Offsets every piece by (0, -1, 0) before func_202500_a, so that call sees the moved
			// pieces.
			this.field_75075_a.forEach(piece -> piece.func_181138_a(0, -1, 0));
			this.func_202500_a();
			// blockpos still holds the unshifted surfaceY, so the recorded position is one block
			// higher than the offset piece.
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			
			// Reports the first piece's bounding box after the offset.
			WyDebug.debug("Zeff Rock spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " ~ " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
	}
}
