// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.BrawlerTrainerEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers;

public class BrawlerTrainerEntity {
}
