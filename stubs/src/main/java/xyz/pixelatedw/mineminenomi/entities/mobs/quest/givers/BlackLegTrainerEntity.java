// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.BlackLegTrainerEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers;

public class BlackLegTrainerEntity {
}
