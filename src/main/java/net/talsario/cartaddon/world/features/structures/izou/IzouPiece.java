/*
 * Places the "pirate/izou_shooting_range" template as one structure piece and turns its
 * "trainer_spawn" marker into a spawner. Either constructor ends in build, which loads the
 * template at field_186178_c with the stored rotation. func_143011_b writes the "Template" and
 * "Rot" keys that the NBT constructor reads back. Unlike the grave piece, placement uses the
 * stored position unchanged.
 */
package net.talsario.cartaddon.world.features.structures.izou;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartStructures;

import xyz.pixelatedw.mineminenomi.blocks.tileentities.CustomSpawnerTileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;

public class IzouPiece extends TemplateStructurePiece 
{
	private ResourceLocation resourceLocation;
	private Rotation rotation;
	
	public IzouPiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.IZOU_PIECE, nbt);
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		// The rotation is saved by enum name, so valueOf restores the same constant; an unknown
		// name throws.
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
		this.build(template);
	}
	
	public IzouPiece(TemplateManager template, BlockPos pos, Rotation rot)
	{
		super(CartStructures.Pieces.IZOU_PIECE, 0);
		this.field_186178_c = pos;
		this.rotation = rot;
		this.resourceLocation = new ResourceLocation("cartaddon", "pirate/izou_shooting_range");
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
		PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);
		this.func_186173_a(template, this.field_186178_c, placementsettings);
	}
	
	@Override
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb)
	{
		// Markers with any other name leave the world untouched.
		if (function.equals("trainer_spawn"))
		{
			// The marker block is replaced by the custom spawner first, so that its tile entity
			// can then be looked up at the same position.
			world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
			TileEntity spawner = world.func_175625_s(pos);
			// The instanceof test also skips configuration when no tile entity is found, because
			// it is false for null.
			if (spawner instanceof CustomSpawnerTileEntity)
			{
				((CustomSpawnerTileEntity) spawner).setSpawnerLimit(1);
				((CustomSpawnerTileEntity) spawner).setSpawnerMob(CartEntities.TWIN_BARREL_TRAINER.get());
			}
		}
	}
}
