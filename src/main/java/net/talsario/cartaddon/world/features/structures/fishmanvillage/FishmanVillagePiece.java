/*
 * Places the fishman village from one template at a given position and rotation. It saves both the
 * template id and the rotation so a reloaded piece can be rebuilt the same way. Both constructors
 * end in build, which loads the template and applies the rotation, no mirroring and a block-ignore
 * processor. Template markers trigger nothing. Placement drops the template one block below the
 * stored position and then restores it.
 */
package net.talsario.cartaddon.world.features.structures.fishmanvillage;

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
import net.talsario.cartaddon.init.CartStructures;

public class FishmanVillagePiece extends TemplateStructurePiece
{
    /**
     * Saved under "Template" and read back by the tag constructor.
     */
    private ResourceLocation resourceLocation;
    /**
     * Saved by its enum name under "Rot"; a name that is not a Rotation constant makes
     * Rotation.valueOf throw on reload.
     */
    private Rotation rotation;

    public FishmanVillagePiece(TemplateManager template, CompoundNBT nbt)
    {
        super(CartStructures.Pieces.FISHMAN_VILLAGE_PIECE, nbt);
        this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
        this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
        this.build(template);
    }

    public FishmanVillagePiece(TemplateManager template, BlockPos pos, Rotation rot)
    {
        super(CartStructures.Pieces.FISHMAN_VILLAGE_PIECE, 0);
        // Assigned before build, which passes this position to the template setup.
        this.field_186178_c = pos;
        this.rotation = rot;
        // Fixed template id for new villages; reloaded pieces take the id from saved data.
        this.resourceLocation = new ResourceLocation("cartaddon", "unaligned/fishman_village");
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
    
    /**
     * Every marker string is accepted and ignored, so markers in the template leave the world
     * unchanged.
     */
    protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb)
    {
    }
    
    
    
    @Override
    public boolean func_230383_a_(ISeedReader pLevel, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
    {
        // Place the template one block lower, then restore the stored position
        BlockPos ogPos = this.field_186178_c;
        // This method can run once for each chunk the piece overlaps. Restoring the position
        // afterwards keeps each call at the same depth: a stored y of 40 always places at 39,
        // instead of 39, then 38, then 37.
        this.field_186178_c = this.field_186178_c.func_177982_a(0, -1, 0);
        boolean flag = super.func_230383_a_(pLevel, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        this.field_186178_c = ogPos;
        return flag;
    }
}
