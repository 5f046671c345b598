// Stand-in for xyz.pixelatedw.mineminenomi.models.morphs.MinkDogPartialModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.morphs;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MinkDogPartialModel<T extends LivingEntity> extends MorphModel<T>
{
    public MinkDogPartialModel()
    {
        super(0.0F);
    }
}
