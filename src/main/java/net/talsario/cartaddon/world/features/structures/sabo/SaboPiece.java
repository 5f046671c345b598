/*
 * Builds the single template piece of the Sabo camp and turns its data markers into a configured
 * spawner. A new piece gets its position and rotation from the structure start. A piece reloaded
 * from chunk data reads them back from the "Template" and "Rot" strings that func_143011_b writes.
 * Both constructors end by calling build, which loads the template and sets it up with that
 * rotation, no mirror and structure blocks skipped. During placement, func_186175_a receives each
 * data marker's name, and only "trainer_spawn" has any effect.
 */
package net.talsario.cartaddon.world.features.structures.sabo;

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

public class SaboPiece extends TemplateStructurePiece
{
	private ResourceLocation resourceLocation;
	private Rotation rotation;

	public SaboPiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.SABO_PIECE, nbt);
		// Both keys must be present as func_143011_b wrote them. Rotation.valueOf throws for any
		// string that is not a constant name, so the save keys and this reader must change
		// together.
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));

		// build must run after resourceLocation and rotation are assigned, because it reads both.
		// The piece position is not read here; it comes back through the superclass constructor.
		this.build(template);
	}

	public SaboPiece(TemplateManager template, BlockPos pos, Rotation rot)
	{
		super(CartStructures.Pieces.SABO_PIECE, 0);
		// The position is set before build because build passes it on to the template setup.
		this.field_186178_c = pos;
		this.rotation = rot;

		// Every new piece uses this fixed template, whatever position or rotation it is given.
		this.resourceLocation = new ResourceLocation("cartaddon", "rev/sabo_camp");
		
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

		PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);

		this.func_186173_a(template, this.field_186178_c, placementsettings);
	}

	@Override
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb)
	{
		if (function.equals("trainer_spawn"))
		{
			// Replaces the marker with the spawner's default state, then reads the tile entity
			// back so it can be configured.
			world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
			TileEntity spawner = world.func_175625_s(pos);

			// If no CustomSpawnerTileEntity sits at pos, the block stays an unconfigured spawner
			// and nothing fails.
			if (spawner instanceof CustomSpawnerTileEntity)
			{
				((CustomSpawnerTileEntity) spawner).setSpawnerLimit(1);
				((CustomSpawnerTileEntity) spawner).setSpawnerMob(CartEntities.RYUSOKEN_TRAINER.get());
			}
		}
	}
}
