// Stand-in for xyz.pixelatedw.mineminenomi.models.morphs.MinkBunnyPartialModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.morphs;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MinkBunnyPartialModel<T extends LivingEntity> extends MorphModel<T>
{
    public MinkBunnyPartialModel()
    {
        super(0.0F);
    }
}
