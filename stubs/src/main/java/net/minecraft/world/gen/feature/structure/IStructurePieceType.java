// Stand-in for net.minecraft.world.gen.feature.structure.IStructurePieceType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.gen.feature.template.TemplateManager;

public interface IStructurePieceType
{
    StructurePiece load(TemplateManager templateManager, CompoundNBT nbt);
}
