// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.quest.objectives.SniperTargetEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.quest.objectives;

public class SniperTargetEntity {
}
