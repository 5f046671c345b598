// Stand-in for net.minecraftforge.fml.LogicalSide (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

public enum LogicalSide
{
    CLIENT,
    SERVER;

    public boolean isServer()
    {
        return this == SERVER;
    }

    public boolean isClient()
    {
        return this == CLIENT;
    }
}
