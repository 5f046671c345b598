// Stand-in for xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.HumanoidModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.CreatureEntity;

/**
 * The biped model of the host's human mobs.
 */
public class HumanoidModel<T extends CreatureEntity> extends BipedModel<T>
{
    public HumanoidModel()
    {
        super(0.0F);
    }

    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
