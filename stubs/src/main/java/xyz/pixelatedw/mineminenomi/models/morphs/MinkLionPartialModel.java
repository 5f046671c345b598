// Stand-in for xyz.pixelatedw.mineminenomi.models.morphs.MinkLionPartialModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.morphs;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MinkLionPartialModel<T extends LivingEntity> extends MorphModel<T>
{
    public MinkLionPartialModel()
    {
        super(0.0F);
    }
}
