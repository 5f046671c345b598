/*
 * Defines a second morph form under its own form key, pairing it with the second renderer and
 * ZanGiriMochiAbility's name in place of MoriFlyAbility's.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.renderers.morphs.ZanGiriMochiRenderer2;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ZanGiriMochiMorphInfo2 extends MorphInfo
{

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        // The OnlyIn marker strips this from dedicated-server builds, so only client code may call
        // it.
        return new ZanGiriMochiRenderer2.Factory<>(this);
    }

    public String getForm()
    {
        // Must differ from the first form's key so the two morphs stay distinct.
        return "zan_giri_mochi2";
    }

    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) { return 18.0D; }
    
    public String getDisplayName()
    {
    	return ZanGiriMochiAbility.INSTANCE.getUnlocalizedName();
    }
    
    public MorphModel getModel()
    {
        return null;
    }

}
