/*
 * Decides where the grave structure may appear and starts it as a single GraveOnePiece. biomeCheck
 * filters biomes when they load, and func_230363_a_ then accepts or rejects each candidate chunk.
 * Start builds the piece at the chunk centre just below the surface and records its position in
 * StructuresHelper.SPAWNED_STRUCTURES. Spawning is gated by two values from CartCommonConfig: an
 * on/off switch and a percent chance.
 */
package net.talsario.cartaddon.world.features.structures.graveone;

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

public class GraveOneStructure extends OPStructure<NoFeatureConfig> 
{
	public GraveOneStructure()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

	@Override
	public boolean biomeCheck(BiomeLoadingEvent event)
	{
		if(event.getCategory() == Biome.Category.OCEAN)
			return false;
		// The null check must come before equals is called on the name, or a nameless biome would
		// throw.
		if(event.getName() == null)
			return false;
		if(event.getName().equals(ModBiomes.RAIGO.get().getRegistryName()))
			return false;
		
		// Only biomes in the PLAINS or FOREST category pass, and only then does the config switch
		// decide.
		if(!(event.getCategory() == Biome.Category.PLAINS || event.getCategory() == Biome.Category.FOREST))
			return false;
		
		return CartCommonConfig.INSTANCE.canSpawnGraveOneStructures();
	}

	@Override
	public StructuresHelper.StructureFaction getFaction()
	{
		return StructuresHelper.StructureFaction.NEUTRAL;
	}
	
	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig) 
	{
		// Samples the column at offset 7 into the chunk; for chunkX 3 that gives x = 48 + 7 = 55.
		BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0,(chunkZ << 4) + 7);
		int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
		IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
		
		// All three checks run before they are combined, so nextDouble is drawn from chunkRandom
		// even when the super check fails; short-circuiting them would change how much of that
		// random this method consumes.
		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
		boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
		// nextDouble is in [0, 1), so the product is in [0, 100): a configured chance of 25 passes
		// about a quarter of chunks, 0 never passes, and 100 or more always passes.
		boolean isChance = chunkRandom.nextDouble() * 100.0 < CartCommonConfig.INSTANCE.getChanceForGraveOneSpawn();
		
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
		// The factory is the Start constructor, so each accepted chunk gets a new Start.
		return (GraveOneStructure.Start::new);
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
			// One block below surfaceY; the piece lowers it one more during placement, so with
			// surfaceY 70 the template is placed at y 68.
			BlockPos blockpos = new BlockPos(x, surfaceY - 1, z);
			
			this.field_75075_a.add(new GraveOnePiece(templateManager, blockpos, rotation));
			
			this.func_202500_a();
			// The recorded position is the stored one, before the piece's temporary lowering.
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			// get(0) is the piece added above, since it is the only one; the message prints three
			// coordinates of its bounding box.
			WyDebug.debug("Grave One spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " " + this.field_75075_a.get(0).func_74874_b().field_78894_e + " " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
	}
}
