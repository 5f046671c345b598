/*
 * Describes the "yaki_mochi" morph form. A client-only factory builds a YakiMochiRenderer tied to
 * this info. The form's name comes from YakiMochiAbility, and getModel yields null because the
 * renderer draws it.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.YakiMochiAbility;
import net.talsario.cartaddon.renderers.morphs.YakiMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class YakiMochiMorphInfo extends MorphInfo
{

    /**
     * Client only; hands this instance to the YakiMochiRenderer factory.
     */
    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        return new YakiMochiRenderer.Factory<>(this);
    }

    public String getForm()
    {
        return "yaki_mochi";
    }
    
    public String getDisplayName()
    {
    	return YakiMochiAbility.INSTANCE.getUnlocalizedName();
    }

    /**
     * Null; the look is supplied by the renderer factory instead.
     */
    public MorphModel getModel()
    {
        return null;
    }

}
