/*
 * Places the factory structure from a single template and fills its marked spots with loot and
 * pirate mobs. A new piece is built from a position and a rotation. A reloaded piece reads the
 * template id and rotation back from the tags that func_143011_b writes. Both paths end in build,
 * which loads the template and applies the rotation, no mirroring and a block-ignore processor.
 * During placement, func_230383_a_ drops the template one block and then restores the stored
 * position, and func_186175_a maps each marker string to a loot table or a spawn call.
 */
package net.talsario.cartaddon.world.features.structures.factory;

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

public class FactoryPiece extends TemplateStructurePiece
{
    /**
     * Template id, saved under the "Template" key and read back by the tag constructor, so both
     * places must use the same key.
     */
    private ResourceLocation resourceLocation;
    /**
     * Saved by its enum name under "Rot"; on reload, Rotation.valueOf throws if the stored text is
     * not a Rotation constant name.
     */
    private Rotation rotation;

    public FactoryPiece(TemplateManager template, CompoundNBT nbt)
    {
        super(CartStructures.Pieces.FACTORY_PIECE, nbt);
        this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
        this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
        this.build(template);
    }

    public FactoryPiece(TemplateManager template, BlockPos pos, Rotation rot)
    {
        super(CartStructures.Pieces.FACTORY_PIECE, 0);
        // Assigned before build, because build passes field_186178_c to the template setup.
        this.field_186178_c = pos;
        this.rotation = rot;
        // Every newly generated factory uses this one template id; only reloaded pieces take the
        // id from saved data.
        this.resourceLocation = new ResourceLocation("cartaddon", "pirate/factory");
        this.build(template);
    }

    @Override
    protected void func_143011_b(CompoundNBT nbt)
    {
        super.func_143011_b(nbt);
        // These keys match the ones the tag constructor reads, so a saved piece rebuilds with the
        // same template and rotation.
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
     * Takes a marker string and its block position. Each known string makes one helper call at
     * that position, and any other string does nothing. The strings are all different, so at most
     * one branch runs per call even though the checks are separate ifs.
     */
    protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb)
    {
        // Loot Chests
        if (function.equals("storage_chest"))
        {
            StructuresHelper.spawnLoot(world, pos, CartLootTables.FACTORY_STORAGE_CHEST);
        }
        if (function.equals("supplies_chest"))
        {
            StructuresHelper.spawnLoot(world, pos, CartLootTables.FACTORY_SUPPLIES_CHEST);
        }
        if (function.equals("loot_chest"))
        {
            StructuresHelper.spawnLoot(world, pos, CartLootTables.FACTORY_LOOT_CHEST);
        }

        // Mob Camps
        if (function.equals("grunt_spawn"))
        {
            // Grunts come in the largest group, 8 per marker, against 4 brutes and 1 captain
            // below.
            StructuresHelper.spawnMobs(world, pos, StructuresHelper.StructureFaction.PIRATE, StructuresHelper.StructureSpawnType.GRUNT, 8);
        }
        if (function.equals("brute_spawn"))
        {
            StructuresHelper.spawnMobs(world, pos, StructuresHelper.StructureFaction.PIRATE, StructuresHelper.StructureSpawnType.BRUTE, 4);
        }
        if (function.equals("captain_spawn"))
        {
            StructuresHelper.spawnMobs(world, pos, StructuresHelper.StructureFaction.PIRATE, StructuresHelper.StructureSpawnType.CAPTAIN, 1);
        }

        // Boss Spawns
        if (function.equals("boss_spawn"))
        {
            // The boss marker reuses the CAPTAIN spawn type, with a count of 3.
            StructuresHelper.spawnMobs(world, pos, StructuresHelper.StructureFaction.PIRATE, StructuresHelper.StructureSpawnType.CAPTAIN, 3);
        }
    }
    
    @Override
    public boolean func_230383_a_(ISeedReader pLevel, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
    {
        // Place the template one block lower, then restore the stored position
        BlockPos ogPos = this.field_186178_c;
        // This method can run once for each chunk the piece overlaps. Restoring ogPos afterwards
        // keeps every call at the same depth: a stored y of 69 always places at 68, instead of 68,
        // then 67, then 66.
        this.field_186178_c = this.field_186178_c.func_177982_a(0, -1, 0);
        boolean flag = super.func_230383_a_(pLevel, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        this.field_186178_c = ogPos;
        return flag;
    }
}
