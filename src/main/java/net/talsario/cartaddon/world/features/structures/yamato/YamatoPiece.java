/*
 * Places the pirate/yamato_cave template as one structure piece and turns its trainer_spawn
 * markers into single-mob spawners. A new piece takes its position and rotation from
 * YamatoStructure.Start. A stored piece is rebuilt from the Template and Rot strings that
 * func_143011_b writes. Both paths end in build, which loads the template with that rotation.
 */
package net.talsario.cartaddon.world.features.structures.yamato;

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

public class YamatoPiece extends TemplateStructurePiece {
	
	private ResourceLocation resourceLocation;
	private Rotation rotation;

	/**
	 * Rebuilds a saved piece, so the keys must match those written in func_143011_b;
	 * Rotation.valueOf throws IllegalArgumentException if "Rot" holds no Rotation constant name.
	 */
	public YamatoPiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.YAMATO_PIECE, nbt);
	
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
		this.build(template);
	}

	public YamatoPiece(TemplateManager template, BlockPos pos, Rotation rot)
	{
		super(CartStructures.Pieces.YAMATO_PIECE, 0);
		this.field_186178_c = pos;
		// Position, rotation and template id are all set before build, since build reads each of
		// them.
		this.rotation = rot;
		this.resourceLocation = new ResourceLocation("cartaddon", "pirate/yamato_cave");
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
		// Keeps the given rotation, never mirrors, and adds
		// BlockIgnoreStructureProcessor.field_215204_a to the placement.
		PlacementSettings placementsettings = new PlacementSettings().func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);
		this.func_186173_a(template, this.field_186178_c, placementsettings);
	}


	@Override
	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb)
	{
		// Marker names other than trainer_spawn are ignored.
		if (function.equals("trainer_spawn"))
		{
			world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
			TileEntity spawner = world.func_175625_s(pos);
			// The instanceof test also rejects a null tile entity, so the spawner is configured
			// only when the placed block yields a CustomSpawnerTileEntity.
			if (spawner instanceof CustomSpawnerTileEntity)
			{
				((CustomSpawnerTileEntity)spawner).setSpawnerLimit(1);
				((CustomSpawnerTileEntity)spawner).setSpawnerMob((EntityType)CartEntities.BLUDGEON_TRAINER.get());
			}
		}
	}

}
