/*
 * Defines a morph form for the MorphInfo API by giving its form key, a client renderer factory, a
 * fixed camera zoom and a display name.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mori.MoriFlyAbility;
import net.talsario.cartaddon.renderers.morphs.ZanGiriMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ZanGiriMochiMorphInfo extends MorphInfo
{

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        // Client-only; the factory is built around this info object, and the entity argument is
        // not used.
        return new ZanGiriMochiRenderer.Factory<>(this);
    }

    public String getForm()
    {
        return "zan_giri_mochi";
    }

    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) { return 18.0D; }
    
    public String getDisplayName()
    {
    	// Reuses the ability's unlocalized name, a translation key rather than shown text.
    	return MoriFlyAbility.INSTANCE.getUnlocalizedName();
    }
    
    public MorphModel getModel()
    {
        return null;
    }

}
