// Stand-in for net.minecraftforge.common.util.INBTSerializable (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.util;

import net.minecraft.nbt.INBT;

public interface INBTSerializable<T extends INBT>
{
    T serializeNBT();

    void deserializeNBT(T nbt);
}
