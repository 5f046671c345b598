/*
 * Decides where the Yamato cave may generate and starts it there. biomeCheck filters biomes as
 * they load. func_230363_a_ then accepts a candidate chunk only when three tests pass: the parent
 * OPStructure check, a dry-surface test at the chunk's centre column, and a config-driven random
 * roll. Start places one YamatoPiece at that column's surface height and adds the position to
 * StructuresHelper.SPAWNED_STRUCTURES.
 */
package net.talsario.cartaddon.world.features.structures.yamato;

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

public class YamatoStructure extends OPStructure<NoFeatureConfig> {

	public YamatoStructure() {
		super(NoFeatureConfig.field_236558_a_);
	}
	
	@Override
	public boolean biomeCheck(BiomeLoadingEvent event) {
		// Rejects ocean biomes, unnamed biomes, RAIGO and DRUM, and biomes whose field_242461_c is
		// 0.3 or less; only the rest reach the config switch.
		if (event.getCategory() == Biome.Category.OCEAN) {
			return false;
		}
		
		// Must run before the equals calls below, which would throw a NullPointerException on a
		// null name.
		if (event.getName() == null) {
			return false;
		}
		if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName()) || event.getName().equals(ModBiomes.DRUM.get().getRegistryName())) {
			return false;
		}
		
		if (event.getClimate().field_242461_c <= 0.3)
			return false;
		
		return CommonConfig.INSTANCE.canSpawnTrainingStructures();
	}

	@Override
	public StructuresHelper.StructureFaction getFaction() {
		return StructuresHelper.StructureFaction.PIRATE;
	}
	
	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed,
			SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos,
			NoFeatureConfig featureConfig) {

		// Block (chunkX*16+7, chunkZ*16+7), so chunk (2, -1) gives x 39, z -9.
		BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
		int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
		IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());

		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
		// Tests the block at y = landHeight in the centre column and passes only if its fluid
		// state is empty.
		boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
		// The chance works as a percent because nextDouble() is in [0, 1): 5 passes about 5 rolls
		// in 100, 0 never passes and 100 always does.
		boolean isChance = (chunkRandom.nextDouble()*100) < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();
		// All three values are computed before they are combined, so chunkRandom is drawn from on
		// every call, even when superFlag is false.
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
		public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManager, int chunkX,
				int chunkZ, Biome biomeIn, NoFeatureConfig config)
		{

			Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
			// The same centre column that func_230363_a_ tested.
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			BlockPos blockpos = new BlockPos(x, surfaceY, z);
			
			this.field_75075_a.add(new YamatoPiece(templateManager, blockpos, rotation));
			this.func_202500_a();
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			
			// get(0) has an element here because exactly one piece was added above.
			WyDebug.debug("Yamato Cave spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " ~ " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
	}
}
