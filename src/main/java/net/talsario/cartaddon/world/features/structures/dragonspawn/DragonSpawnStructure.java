/*
 * Chooses chunks for the dragon spawning structure and lays it out. biomeCheck accepts two biomes
 * by registry name, one from the mod's biome list and one from vanilla, and only while the
 * dragon-spawn config flag is on. The chunk check requires the superclass test, a fluid-free block
 * at the land height of the chunk's centre column, and a percentage roll. Start adds a single
 * DragonSpawnPiece one block below the surface height of that column, with a random rotation. It
 * then computes the bounding box and records the position.
 */
package net.talsario.cartaddon.world.features.structures.dragonspawn;

import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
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

public class DragonSpawnStructure extends OPStructure<NoFeatureConfig> 
{
	public DragonSpawnStructure() 
	{
		super(NoFeatureConfig.field_236558_a_);
	}

	@Override
	public boolean biomeCheck(BiomeLoadingEvent event) 
	{
		boolean canSpawn = CartCommonConfig.INSTANCE.canSpawnDragonSpawnStructure();
		if (canSpawn && (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName()) || event.getName().equals(Biomes.field_150589_Z.getRegistryName())))
			return true;
		else return false;
	}

	@Override
	public StructuresHelper.StructureFaction getFaction() 
	{
		return StructuresHelper.StructureFaction.NEUTRAL;
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig)
	{
		// chunkX << 4 is chunkX × 16, the chunk's first block, and adding 7 lands near the middle:
		// chunk −2 gives x = −32 + 7 = −25.
		BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
		int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
		IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
		boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
		// Starting at y 0 and moving up by landHeight reads the block at that height, and the
		// chunk is rejected when that block holds any fluid.
		boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
		// All three tests are computed before they are combined, so the roll is drawn from
		// chunkRandom even when the other tests fail. The product spans [0, 100), so a configured
		// chance of 5 passes about one chunk in twenty.
		boolean isChance = chunkRandom.nextDouble() * 100.0 < CartCommonConfig.INSTANCE.getChanceForDragonSpawn();
		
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
		public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManager, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config)
		{
			Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			// Together with the piece's own one-block drop during placement, the blocks end up two
			// below the surface height: a surfaceY of 70 stores 69 and draws at 68.
			BlockPos blockpos = new BlockPos(x, surfaceY - 1, z);
			this.field_75075_a.add(new DragonSpawnPiece(templateManager, blockpos, rotation));
			this.func_202500_a();
			StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
			// Prints the minimum x, maximum y and minimum z of the first piece's box as a teleport
			// target.
			WyDebug.debug("Dragon Thirteen Spawning Structure spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " " + this.field_75075_a.get(0).func_74874_b().field_78894_e + " " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
		}
	}
}
