// Stand-in for net.minecraft.world.storage.WorldSavedData (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;

public abstract class WorldSavedData
{
    private final String name;
    /**
     * Only stored here; the game writes data marked dirty to its file when saving.
     */
    private boolean dirty;

    public WorldSavedData(String name)
    {
        this.name = name;
    }

    public abstract void func_76184_a(CompoundNBT nbt);

    public abstract CompoundNBT func_189551_b(CompoundNBT nbt);

    public void func_76185_a()
    {
        this.func_76186_a(true);
    }

    public void func_76186_a(boolean dirty)
    {
        this.dirty = dirty;
    }

    public String func_195925_e()
    {
        return this.name;
    }
}
