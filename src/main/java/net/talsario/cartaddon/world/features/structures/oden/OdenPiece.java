/*
 * Places one fixed structure template and turns its "trainer_spawn" data markers into single-use
 * custom spawners for the nitoryu trainer. A new piece is built from a position and rotation. A
 * loaded piece is rebuilt from the "Template" and "Rot" strings that func_143011_b writes. Both
 * routes end in build, which loads the template and passes it to func_186173_a with the stored
 * rotation and no mirroring.
 */
package net.talsario.cartaddon.world.features.structures.oden;

import java.util.Random;

import net.minecraft.entity.EntityType;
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

public class OdenPiece extends TemplateStructurePiece
{
	private ResourceLocation resourceLocation;
	private Rotation rotation;

	public OdenPiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.ODEN_PIECE, nbt);
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		// "Rot" must hold an enum constant name exactly as rotation.name() wrote it; any other
		// string makes Rotation.valueOf throw IllegalArgumentException.
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
		// build reads resourceLocation and rotation, so it must run after both are assigned. The
		// position field is not set here and is left to the super constructor.
		this.build(template);
	}

	public OdenPiece(TemplateManager template, BlockPos pos, Rotation rot)
	{
		super(CartStructures.Pieces.ODEN_PIECE, 0);
		// This must be assigned before build, because build passes field_186178_c to
		// func_186173_a.
		this.field_186178_c = pos;
		this.rotation = rot;
		this.resourceLocation = new ResourceLocation("cartaddon", "pirate/oden");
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
				.func_186214_a(Mirror.NONE).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);
		func_186173_a(template, this.field_186178_c, placementsettings);
	}

	@Override
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand,
			MutableBoundingBox sbb)
	{
		if (function.equals("trainer_spawn"))
		{
			world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
			TileEntity tile = world.func_175625_s(pos);
			// If anything other than a CustomSpawnerTileEntity sits at pos after the block change,
			// the spawner setup is skipped and only the block stays.
			if (tile instanceof CustomSpawnerTileEntity)
			{
				CustomSpawnerTileEntity spawner = ((CustomSpawnerTileEntity) tile);
				((CustomSpawnerTileEntity) tile).setSpawnerLimit(1);
				spawner.setSpawnerMob((EntityType) CartEntities.NITORYU_TRAINER.get());
			}
		}
	}
}
