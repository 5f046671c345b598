/*
 * Places the first revolutionary house template and fills its "rev_house_supplies" data markers
 * from the house's supply loot table. A new piece takes a position and rotation, and a loaded one
 * reads back the "Template" and "Rot" strings written by func_143011_b; both then call build.
 * During placement, func_230383_a_ lowers the template position by one block before delegating to
 * the parent, then puts the stored value back.
 */
package net.talsario.cartaddon.world.features.structures.revhouseone;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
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

public class RevHouseOnePiece extends TemplateStructurePiece
{

	private ResourceLocation resourceLocation;
	private Rotation rotation;

	public RevHouseOnePiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.REV_HOUSE_ONE_PIECE, nbt);
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		// Rotation.valueOf throws IllegalArgumentException unless "Rot" holds a constant name as
		// written by rotation.name().
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
		this.build(template);
	}

	public RevHouseOnePiece(TemplateManager template, BlockPos pos, Rotation rot)
	{
		super(CartStructures.Pieces.REV_HOUSE_ONE_PIECE, 0);
		this.field_186178_c = pos;
		this.rotation = rot;
		this.resourceLocation = new ResourceLocation("cartaddon", "rev/rev_house_one");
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
		PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.rotation)
				.func_186214_a(Mirror.NONE).func_186222_a(true)
				.func_215222_a(BlockIgnoreStructureProcessor.field_215206_c);
		func_186173_a(template, this.field_186178_c, placementsettings);
	}

	@Override
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand,
			MutableBoundingBox sbb)
	{
		// Markers with any other name are left untouched here.
		if (function.equals("rev_house_supplies"))
		{
			StructuresHelper.spawnLoot(world, pos, CartLootTables.REV_HOUSE_SUPPLIES_CHEST);
		}
	}

	@Override
	public boolean func_230383_a_(ISeedReader pLevel, StructureManager pStructureManager,
			ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos,
			BlockPos pPos)
	{
		BlockPos ogPos = this.field_186178_c;
		// The original position is kept in ogPos and restored after the parent call, so every call
		// starts from the same stored position. Without the restore, each later call would lower
		// the house one more block. Start already passes surfaceY - 1, so the template is drawn
		// from two blocks below the heightmap value.
		this.field_186178_c = this.field_186178_c.func_177982_a(0, -1, 0);
		boolean flag = super.func_230383_a_(pLevel, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos,
				pPos);
		this.field_186178_c = ogPos;
		return flag;
	}
}
