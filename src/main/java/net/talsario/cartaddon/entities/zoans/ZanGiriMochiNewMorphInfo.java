/*
 * Describes the "zan_giri_mochi_new" morph form. It is drawn by a client-only
 * ZanGiriMochiNewRenderer factory bound to this info and uses ZanGiriMochiAbility's name. It
 * returns no MorphModel, and it sets a far camera zoom of 23 on the client.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.renderers.morphs.ZanGiriMochiNewRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ZanGiriMochiNewMorphInfo extends MorphInfo
{

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        return new ZanGiriMochiNewRenderer.Factory<>(this);
    }

    public String getForm()
    {
        return "zan_giri_mochi_new";
    }

    /**
     * A zoom of 23 pulls the camera well back, far more than the 5 of the rolling mochi form, so
     * the whole form stays in view.
     */
    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) { return 23.0D; }
    
    public String getDisplayName()
    {
    	return ZanGiriMochiAbility.INSTANCE.getUnlocalizedName();
    }
    
    /**
     * Null, because the renderer factory draws this form.
     */
    public MorphModel getModel()
    {
        return null;
    }

}
