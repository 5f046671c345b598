/*
 * A fly-point morph variant whose only change is a texture with a "_pink" suffix, and no texture
 * at all when no devil fruit is set.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ArtUoSeiryuFlyPointMorphInfo extends UoSeiryuFlyPointMorphInfo {

    @Override
    public ResourceLocation getTexture(LivingEntity entity) {
        // The suffix is added before getResourceName runs, so the conversion applies to the whole
        // name.
        String location = WyHelper.getResourceName(this.getForm() + "_pink");
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon",
                "textures/models/zoanmorph/" + location + ".png") : null;
    }
}
