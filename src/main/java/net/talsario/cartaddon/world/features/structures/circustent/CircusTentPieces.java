/*
 * Builds the circus tent from five structure templates placed at fixed offsets from one shared
 * anchor position. addComponents creates one piece per template. Each subclass only picks its
 * piece type and template and hands everything to Piece, which looks up the template's offset and
 * rotation pivot in the two shared maps, loads the template and sets up placement. Pieces can also
 * be rebuilt from saved NBT, which holds the template name and rotation written by the save
 * method. During placement, data markers named trainer_spawn become configured spawners.
 */
package net.talsario.cartaddon.world.features.structures.circustent;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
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
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.StructureProcessor;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartStructures;

import xyz.pixelatedw.mineminenomi.blocks.tileentities.CustomSpawnerTileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;

public class CircusTentPieces
{
    /**
     * Template locations. Each one is also the key into both offset maps below, so any new
     * template needs an entry in both.
     */
    private static final ResourceLocation MAIN = new ResourceLocation("cartaddon", "pirate/circus_tent");
    private static final ResourceLocation TWO = new ResourceLocation("cartaddon", "pirate/circus_tent_two");
    private static final ResourceLocation THREE = new ResourceLocation("cartaddon", "pirate/circus_tent_three");
    private static final ResourceLocation FOUR = new ResourceLocation("cartaddon", "pirate/circus_tent_four");
    private static final ResourceLocation FLAG = new ResourceLocation("cartaddon", "pirate/circus_tent_flag");

    /**
     * Gives all five pieces the same anchor; the pieces are spread apart by POSITION_OFFSET, not
     * by this method.
     */
    public static void addComponents(TemplateManager templateManager, BlockPos pos, List<StructurePiece> components)
    {
        components.add(new CTMainPiece(templateManager, pos));
        components.add(new CTSecondPiece(templateManager, pos));
        components.add(new CTThirdPiece(templateManager, pos));
        components.add(new CTFourthPiece(templateManager, pos));
        components.add(new CTFlagPiece(templateManager, pos));
    }

    /**
     * Offset of each template's corner from the anchor. With anchor (100, 64, 200), TWO lands at
     * (100, 64, 229), THREE at (136, 64, 229), FOUR at (136, 64, 200) and FLAG at (127, 111, 223).
     */
    private static final Map<ResourceLocation, BlockPos> POSITION_OFFSET = (new ImmutableMap.Builder<ResourceLocation, BlockPos>()
            .put(MAIN, new BlockPos(0, 0, 0))
            .put(TWO, new BlockPos(0, 0, 29))
            .put(THREE, new BlockPos(36, 0, 29))
            .put(FOUR, new BlockPos(36, 0, 0))
            .put(FLAG, new BlockPos(27, 47, 23)))
            .build();

    /**
     * Rotation pivot for each template. Every pivot is zero, and new pieces are always created
     * with Rotation.NONE.
     */
    private static final Map<ResourceLocation, BlockPos> CENTER_OFFSET = (new ImmutableMap.Builder<ResourceLocation, BlockPos>()
            .put(MAIN, new BlockPos(0, 0, 0))
            .put(TWO, new BlockPos(0, 0, 0))
            .put(THREE, new BlockPos(0, 0, 0))
            .put(FOUR, new BlockPos(0, 0, 0))
            .put(FLAG, new BlockPos(0, 0, 0)))
            .build();

    /**
     * Shared template piece: it holds the template location, rotation and processor, which build
     * turns into placement settings.
     */
    public static class Piece extends TemplateStructurePiece
    {
        protected ResourceLocation resourceLocation;
        protected Rotation rotation;
        protected StructureProcessor processor;

        /**
         * Reload path. The superclass constructor restores the stored position and box, and this
         * constructor reads back the two keys written by func_143011_b. The processor is not
         * saved, so it is reset to the same ignore processor that the fresh constructors pass. All
         * three fields must be set before build, because build reads them.
         */
        public Piece(TemplateManager template, IStructurePieceType type, CompoundNBT nbt)
        {
            super(type, nbt);
            this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
            this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
            this.processor = BlockIgnoreStructureProcessor.field_215204_a;
            this.build(template);
        }

        /**
         * Fresh path. Rotation is always NONE, and the corner position is the anchor plus the
         * template's POSITION_OFFSET entry. A location missing from that map yields null, and this
         * constructor then throws a NullPointerException.
         */
        public Piece(TemplateManager template, IStructurePieceType type, ResourceLocation res, BlockPos pos, StructureProcessor proc)
        {
            super(type, 0);
            this.rotation = Rotation.NONE;
            this.resourceLocation = res;
            BlockPos blockpos = CircusTentPieces.POSITION_OFFSET.get(this.resourceLocation);
            this.field_186178_c = pos.func_177982_a(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
            this.processor = proc;
            // Has to run last, because it reads the corner position, the rotation and the
            // processor assigned above.
            this.build(template);
        }

        @Override
        protected void func_143011_b(CompoundNBT nbt)
        {
            super.func_143011_b(nbt);
            nbt.func_74778_a("Template", this.resourceLocation.toString());
            nbt.func_74778_a("Rot", this.rotation.name());
        }

        /**
         * Loads the template and passes it, with the corner position and the settings, to the
         * superclass setup, which also sizes the piece's bounding box from them.
         */
        private void build(TemplateManager templateManager)
        {
            Template template = templateManager.func_200220_a(this.resourceLocation);
            PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.rotation).func_186214_a(Mirror.NONE)
                    .func_207665_a(CircusTentPieces.CENTER_OFFSET.get(this.resourceLocation)).func_215222_a(this.processor);
            this.func_186173_a(template, this.field_186178_c, placementsettings);
        }

        @Override
        protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox pSbb)
        {
            if (function.equals("trainer_spawn")) {
                world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
                TileEntity spawner = world.func_175625_s(pos);
                if (spawner instanceof CustomSpawnerTileEntity) {
                    ((CustomSpawnerTileEntity)spawner).setSpawnerLimit(1);
                    ((CustomSpawnerTileEntity)spawner).setSpawnerMob(CartEntities.DAGGER_TRAINER.get());
                }
            }
        }

        /**
         * Only delegates to the superclass, which places the template clipped to the given box and
         * triggers the marker handler above.
         */
        public boolean func_230383_a_(ISeedReader world, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
        {
            return super.func_230383_a_(world, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        }
    }

    /**
     * Each subclass below pairs one registered piece type with one template. The NBT constructor
     * is used when saved pieces are reloaded, and the position constructor when the pieces are
     * first laid out.
     */
    public static class CTFlagPiece extends Piece
    {
        public CTFlagPiece(TemplateManager template, CompoundNBT nbt)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_FLAG, nbt);
        }

        public CTFlagPiece(TemplateManager template, BlockPos pos)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_FLAG, FLAG, pos, BlockIgnoreStructureProcessor.field_215204_a);
        }

        public boolean func_230383_a_(ISeedReader world, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
        {
            return super.func_230383_a_(world, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        }
    }

    public static class CTFourthPiece extends Piece
    {
        public CTFourthPiece(TemplateManager template, CompoundNBT nbt)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_FOUR, nbt);
        }

        public CTFourthPiece(TemplateManager template, BlockPos pos)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_FOUR, FOUR, pos, BlockIgnoreStructureProcessor.field_215204_a);
        }

        public boolean func_230383_a_(ISeedReader world, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
        {
            return super.func_230383_a_(world, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        }
    }

    public static class CTThirdPiece extends Piece
    {
        public CTThirdPiece(TemplateManager template, CompoundNBT nbt)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_THREE, nbt);
        }

        public CTThirdPiece(TemplateManager template, BlockPos pos)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_THREE, THREE, pos, BlockIgnoreStructureProcessor.field_215204_a);
        }

        public boolean func_230383_a_(ISeedReader world, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
        {
            return super.func_230383_a_(world, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        }
    }

    public static class CTSecondPiece extends Piece
    {
        public CTSecondPiece(TemplateManager template, CompoundNBT nbt)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_TWO, nbt);
        }

        public CTSecondPiece(TemplateManager template, BlockPos pos)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_TWO, TWO, pos, BlockIgnoreStructureProcessor.field_215204_a);
        }

        public boolean func_230383_a_(ISeedReader world, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
        {
            return super.func_230383_a_(world, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        }
    }

    /**
     * The anchor piece. Its zero offset puts its corner exactly at the position given to
     * addComponents.
     */
    public static class CTMainPiece extends Piece
    {
        public CTMainPiece(TemplateManager template, CompoundNBT nbt)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_MAIN, nbt);
        }

        public CTMainPiece(TemplateManager template, BlockPos pos)
        {
            super(template, CartStructures.Pieces.CIRCUS_TENT_PIECE_MAIN, MAIN, pos, BlockIgnoreStructureProcessor.field_215204_a);
        }

        public boolean func_230383_a_(ISeedReader world, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, Random pRandom, MutableBoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos)
        {
            return super.func_230383_a_(world, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
        }
    }
}
