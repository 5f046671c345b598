// Stand-in for xyz.pixelatedw.mineminenomi.quests.blackleg.BlackLegTrial01Quest (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.blackleg;

public class BlackLegTrial01Quest {
}
