// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers;

import xyz.pixelatedw.mineminenomi.api.enums.HakiType;

public interface IHakiTrainer
{
    default HakiType getTrainingHaki()
    {
        return null;
    }
}
