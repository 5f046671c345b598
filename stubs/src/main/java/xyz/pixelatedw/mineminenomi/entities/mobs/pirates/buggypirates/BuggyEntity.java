// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates.BuggyEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates;

public class BuggyEntity {
}
