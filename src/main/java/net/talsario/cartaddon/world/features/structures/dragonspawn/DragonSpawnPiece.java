/*
 * Defines one structure piece built from a single template, which is placed rotated but never
 * mirrored. Both constructors call build, which loads the template and stores it with its
 * placement settings. The NBT constructor rebuilds a saved piece from the "Template" and "Rot"
 * strings that func_143011_b writes. During placement the piece is drawn one block below its
 * stored position. A data marker named "dragon_spawn" becomes a custom spawner limited to one
 * dragon mob.
 */
package net.talsario.cartaddon.world.features.structures.dragonspawn;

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
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartStructures;

import xyz.pixelatedw.mineminenomi.blocks.tileentities.CustomSpawnerTileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;

public class DragonSpawnPiece extends TemplateStructurePiece 
{

	private ResourceLocation resourceLocation;
	private Rotation rotation;

	public DragonSpawnPiece(TemplateManager template, CompoundNBT nbt)
	{
		super(CartStructures.Pieces.DRAGON_SPAWN_PIECE, nbt);
		this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
		// Only the exact constant name that name() writes on save is accepted; anything else
		// throws IllegalArgumentException.
		this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
		this.build(template);
	}
	
	public DragonSpawnPiece(TemplateManager template, BlockPos pos, Rotation rot) {
		super(CartStructures.Pieces.DRAGON_SPAWN_PIECE, 0);
		// This must be set before build runs, because build places the template at this field.
		this.field_186178_c = pos;
		this.rotation = rot;
		this.resourceLocation = new ResourceLocation("cartaddon", "unaligned/dragon_spawn");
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
		PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_186222_a(true).func_215222_a(BlockIgnoreStructureProcessor.field_215206_c);
		this.func_186173_a(template, this.field_186178_c, placementsettings);
	}

	protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb) 
	{
		if (function.equals("dragon_spawn")) 
		{
		    world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
		    TileEntity tileentity = world.func_175625_s(pos);
		    // A null or different tile entity is skipped, which leaves the spawner block
		    // unconfigured.
		    if (tileentity instanceof CustomSpawnerTileEntity) {
		        ((CustomSpawnerTileEntity)tileentity).setSpawnerLimit(1);
		        ((CustomSpawnerTileEntity)tileentity).setSpawnerMob(CartEntities.DRAGON_THIRTEEN.get());
		    }
		}
	}
	
	// Places the template one block lower, then restores the stored position
	@Override
    public boolean func_230383_a_(ISeedReader pLevel, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos) 
	{
		// Placement can run once for each chunk the piece overlaps, so the original is kept and
		// put back afterwards. Without that, each run would start from the already lowered value
		// and the template would sink one more block each time, e.g. y 69, then 68, then 67.
		BlockPos ogPos = field_186178_c;
		field_186178_c = field_186178_c.func_177982_a(0, -1, 0);
		boolean flag = super.func_230383_a_(pLevel, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
		// Restoring the field also means later reads and saving see the unlowered position.
		field_186178_c = ogPos;
		return flag;
	}
	
}
