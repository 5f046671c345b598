// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.ITamableEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

public interface ITamableEntity
{
}
