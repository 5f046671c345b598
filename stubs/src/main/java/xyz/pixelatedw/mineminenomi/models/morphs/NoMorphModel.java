// Stand-in for xyz.pixelatedw.mineminenomi.models.morphs.NoMorphModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.morphs;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The plain player shape, with slim or normal arms.
 */
public class NoMorphModel<T extends LivingEntity> extends MorphModel<T>
{
    private final boolean hasSmallHands;

    public NoMorphModel(boolean hasSmallHands)
    {
        super(0.0F);
        this.hasSmallHands = hasSmallHands;
    }
}
