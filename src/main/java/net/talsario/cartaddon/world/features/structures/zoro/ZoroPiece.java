/*
 * Places the cartaddon:pirate/zoro template as one structure piece and turns its trainer_spawn
 * data markers into spawners for the Santoryu trainer. A new piece is built from a position and
 * rotation, and a saved piece is rebuilt from the Template and Rot tags that func_143011_b writes.
 * Both constructors set the template id and rotation first and then call build. Data markers with
 * any other name are ignored.
 */
package net.talsario.cartaddon.world.features.structures.zoro;

import java.util.Random;

import net.minecraft.block.Block;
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

public class ZoroPiece extends TemplateStructurePiece {
   /**
    * Template id, written under the Template tag so that the NBT constructor can reload the same
    * template.
    */
   private ResourceLocation resourceLocation;
   // keep this so it can have different rotations
   private Rotation rotation;

   public ZoroPiece(TemplateManager template, CompoundNBT nbt) {
      super(CartStructures.Pieces.ZORO_PIECE, nbt);
      this.resourceLocation = new ResourceLocation(nbt.func_74779_i("Template"));
      // Rot holds the enum name written by func_143011_b, so valueOf maps it back to the same
      // Rotation; any other text in the tag makes valueOf throw.
      this.rotation = Rotation.valueOf(nbt.func_74779_i("Rot"));
      this.build(template);
   }

   public ZoroPiece(TemplateManager template, BlockPos pos, Rotation rot) {
      super(CartStructures.Pieces.ZORO_PIECE, 0);
      // The position must be set before build, because build passes it to the template setup.
      this.field_186178_c = pos;
      this.rotation = rot;
      this.resourceLocation = new ResourceLocation("cartaddon", "pirate/zoro");
      this.build(template);
   }

   @Override
   protected void func_143011_b(CompoundNBT nbt) {
      super.func_143011_b(nbt);
      nbt.func_74778_a("Template", this.resourceLocation.toString());
      nbt.func_74778_a("Rot", this.rotation.name());
   }

   private void build(TemplateManager templateManager) {
      Template template = templateManager.func_200220_a(this.resourceLocation); 
      // Only the rotation varies between pieces; mirroring is off and the ignore processor keeps
      // its listed blocks out of the placed result.
      PlacementSettings placementsettings = new PlacementSettings().func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);
      this.func_186173_a(template, this.field_186178_c, placementsettings);
   }

   protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox sbb) {
      if (function.equals("trainer_spawn")) {
         // Flag 3 both updates neighbours and sends the change to clients when the marker is
         // replaced with a custom spawner.
         world.func_180501_a(pos, ModBlocks.CUSTOM_SPAWNER.get().func_176223_P(), 3);
         TileEntity spawner = world.func_175625_s(pos);
         // The type check skips setup if no spawner tile entity is at the position; otherwise the
         // limit is set to 1 and the mob to the Santoryu trainer type.
         if (spawner instanceof CustomSpawnerTileEntity) {
            ((CustomSpawnerTileEntity)spawner).setSpawnerLimit(1);
            ((CustomSpawnerTileEntity)spawner).setSpawnerMob(CartEntities.SANTORYU_TRAINER.get());
         }
      }
   }
}
