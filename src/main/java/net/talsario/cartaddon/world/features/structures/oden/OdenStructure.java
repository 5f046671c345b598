/*
 * Decides where the Oden house may generate and, once a chunk is picked, creates its single
 * OdenPiece. biomeCheck filters biomes at load time. func_230363_a_ then tests each candidate
 * chunk against the parent rule, dry land at the chunk centre and a configured percentage roll.
 * Start places the piece at the surface heightmap height of that centre with the start's rotation,
 * records the position in StructuresHelper.SPAWNED_STRUCTURES and logs a teleport hint.
 */
package net.talsario.cartaddon.world.features.structures.oden;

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

public class OdenStructure extends OPStructure<NoFeatureConfig>
{

	public OdenStructure()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

	@Override
	public boolean biomeCheck(BiomeLoadingEvent event)
	{
		if (event.getCategory() == Biome.Category.OCEAN)
			return false;

		// The null check must come before the equals calls below, or a nameless biome would throw
		// a NullPointerException.
		if (event.getName() == null)
			return false;

		if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName())
				|| event.getName().equals(ModBiomes.DRUM.get().getRegistryName()))
			return false;

		// Climate values of 0.3 or lower are rejected, so 0.3 fails and 0.31 passes.
		if (event.getClimate().field_242461_c <= 0.3)
			return false;

		return CommonConfig.INSTANCE.canSpawnTrainingStructures();
	}

	@Override
	public StructuresHelper.StructureFaction getFaction()
	{
		return StructuresHelper.StructureFaction.PIRATE;
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed,
			SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos,
			NoFeatureConfig featureConfig)
	{
		// Chunk coordinate times 16 plus 7 gives a block near the middle of the chunk: chunkX 3
		// gives 55, and chunkX -1 gives -9. Start uses the same formula, so the column tested here
		// is the one the piece is built on.
		BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
		int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(),
				centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
		IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(),
				centerOfChunk.func_177952_p());

		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ,
				biome, chunkPos, featureConfig);

		// The chunk passes only if this is true. It is taken from the block at height landHeight
		// in the sampled column, not from the biome.
		boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s()
				.func_206888_e();

		// nextDouble lies in [0, 1), so the product lies in [0, 100). A configured chance of 5
		// passes about 5 in 100 chunks, 0 never passes, and 100 or more always passes. All three
		// flags are evaluated before the return, so this draw happens even when superFlag is
		// false.
		boolean isChance = chunkRandom.nextDouble()
				* 100D < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();

		return (superFlag && isNotUnderwater && isChance);
	}

	@Override
	public GenerationStage.Decoration func_236396_f_()
	{
		return GenerationStage.Decoration.SURFACE_STRUCTURES;
	}

	@Override
	public Structure.IStartFactory<NoFeatureConfig> func_214557_a()
	{
		return OdenStructure.Start::new;
	}

	public static class Start extends StructureStart<NoFeatureConfig>
	{

		public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ,
				MutableBoundingBox mutableBoundingBox, int reference, long seed)
		{
			super(structure, chunkX, chunkZ, mutableBoundingBox, reference, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator,
				TemplateManager templateManager, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config)
		{
			Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			BlockPos blockpos = new BlockPos(x, surfaceY, z);

			this.field_75075_a.add(new OdenPiece(templateManager, blockpos, rotation));
			this.func_202500_a();

			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			WyDebug.debug("Odens House spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a
					+ " ~ " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}

	}
}
