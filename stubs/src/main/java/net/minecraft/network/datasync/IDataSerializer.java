// Stand-in for net.minecraft.network.datasync.IDataSerializer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.datasync;

public interface IDataSerializer<T>
{
    default T func_192717_a(T value)
    {
        return value;
    }
}
