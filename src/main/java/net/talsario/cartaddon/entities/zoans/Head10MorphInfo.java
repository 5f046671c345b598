/*
 * Declares the "head10" morph form, whose drawing is handed to a Head10Renderer.Factory built
 * around this info object. getModel returns null, so no MorphModel is supplied and the renderer
 * factory is the only drawing path. The display name is the fixed literal "Head10".
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.morphs.Head10Renderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class Head10MorphInfo extends MorphInfo {

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new Head10Renderer.Factory(this);
    }

    @Override
    public String getForm() {
        return "head10";
    }
    
    public String getDisplayName()
    {
        return "Head10";
    }
    
	public MorphModel getModel() {
		return null;
	}
}
