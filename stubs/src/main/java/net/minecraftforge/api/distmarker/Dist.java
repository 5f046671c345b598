// Stand-in for net.minecraftforge.api.distmarker.Dist (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist
{
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient()
    {
        return this == CLIENT;
    }

    public boolean isDedicatedServer()
    {
        return this == DEDICATED_SERVER;
    }
}
