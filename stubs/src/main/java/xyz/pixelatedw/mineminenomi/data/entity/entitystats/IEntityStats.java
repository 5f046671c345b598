// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

public interface IEntityStats {
}
