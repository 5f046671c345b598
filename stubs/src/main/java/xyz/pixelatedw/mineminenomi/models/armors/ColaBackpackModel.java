// Stand-in for xyz.pixelatedw.mineminenomi.models.armors.ColaBackpackModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.armors;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

public class ColaBackpackModel<T extends LivingEntity> extends BipedModel<T>
{
    public ColaBackpackModel()
    {
        super(1.0F);
    }
}
