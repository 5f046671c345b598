/*
 * Builds the single template piece of the simple bar and fills its data markers with loot chests,
 * a captain spawner and grunt mobs. New pieces take their position and rotation from the start.
 * Reloaded pieces read back the "Template" and "Rot" strings written by func_143011_b, and both
 * constructors then call build. Placement ignores entities stored in the template and skips
 * structure blocks and air, so air in the template leaves the existing terrain in place. The
 * func_230383_a_ override lowers the template by one block only while the superclass places it,
 * then restores the stored position.
 */
package net.talsario.cartaddon.world.features.structures.simplebar;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.talsario.cartaddon.init.CartLootTables;
import net.talsario.cartaddon.init.CartStructures;

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.blocks.tileentities.CustomSpawnerTileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class SimpleBarPiece extends TemplateStructurePiece
{
	/**
	 * The template id. It is saved under "Template" and must name a template the TemplateManager
	 * can load.
	 */
	private ResourceLocation resourceLocation;
	/**
	 * Saved by constant name under "Rot" and parsed back with Rotation.valueOf.
	 */
	private Rotation rotation;

	public SimpleBarPiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.SIMPLE_BAR_PIECE, nbt);
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));

		// Runs after both fields are read, because build depends on them.
		this.build(template);
	}

	public SimpleBarPiece(TemplateManager template, BlockPos pos, Rotation rot)
	{
		super(CartStructures.Pieces.SIMPLE_BAR_PIECE, 0);
		this.field_186178_c = pos;
		this.rotation = rot;

		// Every new piece uses this template, whatever position it is given.
		this.resourceLocation = new ResourceLocation("cartaddon", "bandit/simple_bar");
		
		this.build(template);
	}

	@Override
	protected void func_143011_b(CompoundNBT nbt)
	{
		super.func_143011_b(nbt);
		nbt.func_74778_a("Template", this.resourceLocation.toString());
		nbt.func_74778_a("Rot", this.rotation.name());
	}

	private void build(TemplateManager templateManager)
	{
		Template template = templateManager.func_200220_a(this.resourceLocation);

		// Unlike a plain setup, this ignores the template's entities and uses a processor that
		// drops both structure blocks and air.
		PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_186222_a(true).func_215222_a(BlockIgnoreStructureProcessor.field_215206_c);
		
		this.func_186173_a(template, this.field_186178_c, placementsettings);
	}

	@Override
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb)
	{
		// Each marker name is compared in turn. The names differ, so at most one branch runs per
		// call, and an unknown name does nothing.
		if (function.equals("simplebar_supplies"))
		{
			// Each loot marker fills the block at pos from its own loot table: supplies, rum or
			// general loot.
			StructuresHelper.spawnLoot(world, pos,CartLootTables.SIMPLE_BAR_SUPPLIES_CHEST);
		}
		
		if (function.equals("simplebar_rum"))
		{
			StructuresHelper.spawnLoot(world, pos,CartLootTables.SIMPLE_BAR_RUM_CHEST);
		}

		if (function.equals("simplebar_loot"))
		{
			StructuresHelper.spawnLoot(world, pos,CartLootTables.SIMPLE_BAR_LOOT_CHEST);
		}

		if (function.equals("simplebar_leader_spawn"))
		{
			// Turns the marker into the custom spawner, then configures it with limit 2 and the
			// bandit captain, if the tile entity has that type.
			world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
			TileEntity spawner = world.func_175625_s(pos);

			if (spawner instanceof CustomSpawnerTileEntity)
			{
				((CustomSpawnerTileEntity) spawner).setSpawnerLimit(2);
				((CustomSpawnerTileEntity) spawner).setSpawnerMob(ModEntities.BANDIT_CAPTAIN.get());
			}
		}

		if (function.equals("simplebar_bandit_spawn"))
		{
			// Spawns bandit grunt mobs directly at the marker, passing the count 4, instead of
			// placing a spawner.
			StructuresHelper.spawnMobs(world, pos, StructuresHelper.StructureFaction.BANDIT, StructuresHelper.StructureSpawnType.GRUNT, 4);
		}
	}

//	#################################################

	@Override
	public boolean func_230383_a_(ISeedReader pLevel, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
	{
		// The original position is kept so it can be put back after placement.
		BlockPos ogPos = this.field_186178_c;
		
		// func_230383_a_ can run once for each chunk the piece crosses. The shift lasts only for
		// the super call, so it never builds up: with a stored y of 69, every call places the
		// template at 68 and leaves 69 stored.
		this.field_186178_c = this.field_186178_c.func_177982_a(0, -1, 0);
		
		boolean flag = super.func_230383_a_(pLevel, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
		
		// Restoring keeps the saved position, and the bounding box set up from it, unchanged
		// across calls and saves.
		this.field_186178_c = ogPos;
		
		// The superclass result passes through unchanged.
		return flag;
	}
}
