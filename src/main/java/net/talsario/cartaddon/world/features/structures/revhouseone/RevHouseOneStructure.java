/*
 * Decides where the first revolutionary house may generate and creates its single
 * RevHouseOnePiece. biomeCheck admits only plains and forest biomes other than RAIGO, and only
 * while the addon config allows it. func_230363_a_ then checks each candidate chunk against the
 * parent rule, dry land at the chunk centre and a configured percentage roll. Start builds the
 * piece one block below the surface heightmap at that centre, records the position in
 * StructuresHelper.SPAWNED_STRUCTURES and logs a teleport command.
 */
package net.talsario.cartaddon.world.features.structures.revhouseone;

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

public class RevHouseOneStructure extends OPStructure<NoFeatureConfig>
{

	public RevHouseOneStructure()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

	@Override
	public boolean biomeCheck(BiomeLoadingEvent event)
	{
		if (event.getCategory() == Biome.Category.OCEAN)
			return false;

		if (event.getName() == null)
			return false;

		if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName()))
			return false;
		// Only the plains and forest categories pass. The config is read only after every biome
		// test has succeeded.
		if (!(event.getCategory() == Biome.Category.PLAINS || event.getCategory() == Biome.Category.FOREST))
			return false;

		return CartCommonConfig.INSTANCE.canSpawnRevHouseOneStructure();
	}

	@Override
	public StructuresHelper.StructureFaction getFaction()
	{
		return StructuresHelper.StructureFaction.REVOLUTIONARY;
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed,
			SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos,
			NoFeatureConfig featureConfig)
	{
		// Chunk coordinate times 16 plus 7 picks a block near the chunk's middle: chunkZ 10 gives
		// 167, and chunkZ -2 gives -25. Start repeats the formula, so the tested column is where
		// the house is placed.
		BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
		int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(),
				centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
		IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(),
				centerOfChunk.func_177952_p());

		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ,
				biome, chunkPos, featureConfig);

		// The chunk passes only if this is true. It is read from the block at height landHeight in
		// the sampled column.
		boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s()
				.func_206888_e();

		// The product lies in [0, 100), so a configured chance of 10 passes about one chunk in
		// ten, 0 never passes, and 100 or more always passes. The draw is taken even when
		// superFlag is already false.
		boolean isChance = chunkRandom.nextDouble()
				* 100D < CartCommonConfig.INSTANCE.getChanceForRevHouseOneSpawn();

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
		return RevHouseOneStructure.Start::new;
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
			// This sits one below the heightmap value, and RevHouseOnePiece drops one more block
			// while placing: surfaceY 70 stores 69 and places from 68.
			BlockPos blockpos = new BlockPos(x, surfaceY - 1, z);

			this.field_75075_a.add(new RevHouseOnePiece(templateManager, blockpos, rotation));
			this.func_202500_a();

			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			// Unlike the Oden message, this gives field_78894_e from the box as the middle
			// coordinate instead of "~".
			WyDebug.debug("Rev House One spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a
					+ " " + this.field_75075_a.get(0).func_74874_b().field_78894_e + " "
					+ this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
	}
}
