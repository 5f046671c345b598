/*
 * Places the "unaligned/grave_one" template as one structure piece and fills its "supplies_chest"
 * marker from the grave supplies loot table. A piece is made either fresh from a position and
 * rotation or reloaded from NBT, and both paths end in build, which loads the template and applies
 * the placement settings at field_186178_c. func_143011_b writes the template name and rotation
 * under the keys the NBT constructor reads back, so the two must stay in step. During placement
 * the position is lowered by one block for the duration of the super call only.
 */
package net.talsario.cartaddon.world.features.structures.graveone;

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

public class GraveOnePiece extends TemplateStructurePiece 
{
	private ResourceLocation resourceLocation;
	private Rotation rotation;
	
	public GraveOnePiece(TemplateManager template, CompoundNBT nbt)
	{
		// Rebuilds a saved piece: the super constructor restores the stored state first, then the
		// template id and rotation come back from the "Template" and "Rot" strings.
		super(CartStructures.Pieces.GRAVE_ONE_PIECE, nbt);
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		// The rotation is saved by enum name, so valueOf restores the same constant; a name that
		// matches no constant throws.
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
		this.build(template);
	}
	
	public GraveOnePiece(TemplateManager template, BlockPos pos, Rotation rot)
	{
		super(CartStructures.Pieces.GRAVE_ONE_PIECE, 0);
		// Position and rotation are set before build because build reads both.
		this.field_186178_c = pos;
		this.rotation = rot;
		this.resourceLocation = new ResourceLocation("cartaddon", "unaligned/grave_one");
		this.build(template);
	}
	
	@SuppressWarnings("deprecation")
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
		// Mirroring is fixed at NONE, so rotation is the only placement setting that varies and
		// the only one that needs saving.
		PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_186222_a(true).func_215222_a(BlockIgnoreStructureProcessor.field_215206_c);
		this.func_186173_a(template, this.field_186178_c, placementsettings);
	}
	
	@Override
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb)
	{
		// Any other marker name is ignored.
		if(function.equals("supplies_chest"))
		{
			StructuresHelper.spawnLoot(world, pos, CartLootTables.GRAVE_ONE_SUPPLIES_CHEST);
		}
	}
	/**
	 * Temporarily lowers field_186178_c by one block while the piece is placed, then restores it.
	 */
	@Override
	public boolean func_230383_a_(ISeedReader level, StructureManager structureManager, ChunkGenerator chunkGenerator, Random random, MutableBoundingBox box, ChunkPos chunkPos, BlockPos pos)
	{	BlockPos ogPos = this.field_186178_c;														 // modify position placed
		// Because the Start already sets the position one below the surface, the template ends up
		// two below it: with a surface height of 70 the stored y is 69 and placement uses 68.
		this.field_186178_c = this.field_186178_c.func_177982_a(0, -1, 0); 						 // one block below before placement,
		boolean flag = super.func_230383_a_(level, structureManager, chunkGenerator, random, box, chunkPos, pos);  // then call the super method
		// Restoring keeps the saved and reused position unshifted; without it each later call
		// would lower it by another block.
		this.field_186178_c = ogPos;								 				             // then replace with ogPos.
		return flag;
	}
}
