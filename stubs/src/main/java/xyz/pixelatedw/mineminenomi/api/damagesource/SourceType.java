// Stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.SourceType (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceType
{
    UNKNOWN,
    FIST,
    SLASH,
    PHYSICAL,
    BULLET,
    INDIRECT,
    INTERNAL,
    BLUNT,
    PROJECTILE
}
