/*
 * Declares the "head6" morph form, whose drawing is handed to a Head6Renderer.Factory built around
 * this info object. getModel returns null, so no MorphModel is supplied and the renderer factory
 * is the only drawing path. The display name is the literal "Head6".
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.morphs.Head6Renderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class Head6MorphInfo extends MorphInfo {

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new Head6Renderer.Factory(this);
    }

    @Override
    public String getForm() {
        return "head6";
    }
    
    public String getDisplayName()
    {
        return "Head6";
    }
    
	public MorphModel getModel() {
		return null;
	}
}
