/*
 * Defines one structure piece built from a single template, which is placed rotated but never
 * mirrored. Both constructors end in build, which loads the template and stores it with its
 * placement settings. The NBT constructor rebuilds a saved piece from the "Template" and "Rot"
 * strings that func_143011_b writes, so the keys in both places must stay in step. When a data
 * marker named "trainer_spawn" is processed, the marker's spot becomes a custom spawner limited to
 * one swordsman trainer.
 */
package net.talsario.cartaddon.world.features.structures.coffinboat;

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

public class CoffinBoatPiece extends TemplateStructurePiece 
{

	private ResourceLocation resourceLocation;
	private Rotation rotation;

	public CoffinBoatPiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.MIHAWK_PIECE, nbt);
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		// valueOf accepts only the exact enum constant name that name() writes on save; any other
		// string throws IllegalArgumentException.
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
		this.build(template);
	}
	
	public CoffinBoatPiece(TemplateManager template, BlockPos pos, Rotation rot) {
		super(CartStructures.Pieces.MIHAWK_PIECE, 0);
		// The position must be set before build runs, because build places the template at this
		// field.
		this.field_186178_c = pos;
		this.rotation = rot;
		this.resourceLocation = new ResourceLocation("cartaddon", "pirate/coffin_boat");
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
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb) {
		if (function.equals("trainer_spawn")) 
		{
		    // Flag 3 both notifies neighbours and sends the change to clients.
		    world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
		    TileEntity tileentity = world.func_175625_s(pos);
		    // The spawner is configured only if the placed block produced a tile entity of this
		    // type; a null or different tile entity is skipped.
		    if (tileentity instanceof CustomSpawnerTileEntity) {
		        ((CustomSpawnerTileEntity)tileentity).setSpawnerLimit(1);
		        ((CustomSpawnerTileEntity)tileentity).setSpawnerMob(CartEntities.A_SWORDSMAN_TRAINER.get());
		    }
		}
	}
	
}
