// Stand-in for net.minecraftforge.common.capabilities.ICapabilitySerializable (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends INBT> extends ICapabilityProvider, INBTSerializable<T>
{
}
