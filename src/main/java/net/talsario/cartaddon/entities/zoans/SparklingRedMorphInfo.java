/*
 * Supplies the morph form keyed "sparkling_red": getForm gives the id, the client-only factory
 * wraps this instance for SparklingRedRenderer, and the display name comes from RaidSuitAbility.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.renderers.morphs.SparklingRedRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SparklingRedMorphInfo extends MorphInfo {

    /**
     * Forge strips this client-only method from dedicated-server builds, so it may be reached only
     * on the client side.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new SparklingRedRenderer.Factory<>(this);
    }

    @Override
    public String getForm() {
        return "sparkling_red";
    }

    @Override
    public String getDisplayName() {
        return RaidSuitAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public MorphModel getModel() {
        return null;
    }

}
