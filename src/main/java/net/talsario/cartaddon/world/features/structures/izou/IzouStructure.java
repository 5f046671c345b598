/*
 * Decides where the Izou shooting range may appear and starts it as a single IzouPiece on the
 * surface at the chunk centre. biomeCheck filters biomes when they load. func_230363_a_ then tests
 * each candidate chunk against the parent check, the block at the surface and a random chance.
 * Start places the piece and records its position in StructuresHelper.SPAWNED_STRUCTURES. Both the
 * on/off switch and the chance come from the shared training-structure settings in CommonConfig
 * rather than from a setting of its own.
 */
package net.talsario.cartaddon.world.features.structures.izou;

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

public class IzouStructure extends OPStructure<NoFeatureConfig>
{
	public IzouStructure()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

	@Override
	public boolean biomeCheck(BiomeLoadingEvent event)
	{
		if(event.getCategory() == Biome.Category.OCEAN)
			return false;
		// The name must be checked for null before equals is called on it.
		if(event.getName() == null)
			return false;
		// The RAIGO and DRUM biomes are excluded by registry name, whatever their category or
		// climate.
		if(event.getName().equals(ModBiomes.RAIGO.get().getRegistryName()) || event.getName().equals(ModBiomes.DRUM.get().getRegistryName()))
			return false;
		
		Biome.Climate climate = event.getClimate();
		// The bound is inclusive: a value of exactly 0.3 is rejected, while 0.31 passes on to the
		// config switch.
		if(climate.field_242461_c <= 0.3)
			return false;
			
		return CommonConfig.INSTANCE.canSpawnTrainingStructures();
	}

	@Override
	public StructuresHelper.StructureFaction getFaction()
	{
		return StructuresHelper.StructureFaction.PIRATE;
	}
	
	/**
	 * Checks the possibility of the structure spawning at a given location.
	 *
	 * @param chunkGenerator The chunk generator.
	 * @param seed The seed of the world.
	 * @param chunkX The X position of this chunk origin.
	 * @param chunkZ The Z position of this chunk origin.
	 *
	 * @return true if the structure can generate at this location
	 */
	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig) 
	{
		// 7 is added to the chunk's block origin, so chunkX -2 gives x = -32 + 7 = -25.
		BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0,(chunkZ << 4) + 7);
		int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
		IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
		
		// Each check is computed before the &&, so nextDouble is drawn from chunkRandom on every
		// call, even when the parent check or the surface check fails.
		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
		boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
		// With a configured chance of 10, a draw of 0.05 gives 5 and passes, while a draw of 0.2
		// gives 20 and fails.
		boolean isChance = chunkRandom.nextDouble() * 100.0 < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();
		
		return superFlag && isNotUnderwater && isChance;			           
	}

	@Override
	public GenerationStage.Decoration func_236396_f_()
	{
		return GenerationStage.Decoration.SURFACE_STRUCTURES;
	}

	@Override
	public Structure.IStartFactory<NoFeatureConfig> func_214557_a()
	{
		// Each accepted chunk gets a new Start through this constructor reference.
		return (IzouStructure.Start::new);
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
			// The piece sits at surfaceY itself, with no offset up or down.
			BlockPos blockpos = new BlockPos(x, surfaceY, z);
			
			this.field_75075_a.add(new IzouPiece(templateManager, blockpos, rotation));
			
			this.func_202500_a();
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			// get(0) is the piece just added, the start's only piece; the debug line prints two
			// coordinates of its bounding box around a ~.
			WyDebug.debug("Izou Shooting Range spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " ~ " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
	}
}
