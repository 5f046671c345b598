// Stand-in for net.minecraft.network.datasync.DataParameter (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.datasync;

/**
 * Equality is identity here, while Minecraft compares ids.
 */
public class DataParameter<T>
{
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer)
    {
        this.id = id;
        this.serializer = serializer;
    }

    public int func_187155_a()
    {
        return this.id;
    }

    public IDataSerializer<T> func_187156_b()
    {
        return this.serializer;
    }
}
