// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

public interface IFlexibleSizeProjectile
{
    float getSize();

    default void setSize(float size)
    {
    }
}
