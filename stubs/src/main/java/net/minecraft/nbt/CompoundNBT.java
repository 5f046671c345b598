// Stand-in for net.minecraft.nbt.CompoundNBT (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.nbt;

public class CompoundNBT {
}
