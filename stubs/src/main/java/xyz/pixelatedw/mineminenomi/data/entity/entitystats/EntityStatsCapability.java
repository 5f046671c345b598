// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

public class EntityStatsCapability {
}
