// Stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceElement
{
    NONE,
    SHOCKWAVE,
    FIRE,
    LIGHTNING,
    AIR,
    POISON,
    ICE,
    EXPLOSION,
    WATER,
    METAL,
    SMOKE,
    LIGHT,
    SLIME,
    MAGMA
}
