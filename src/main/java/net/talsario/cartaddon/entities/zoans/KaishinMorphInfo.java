/*
 * Describes the "kaishin" form for rendering purposes only. It names a KaishinRenderer factory
 * built around this info object, takes its display name from NewGekishinAbility, and returns no
 * model.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.guraextra.NewGekishinAbility;
import net.talsario.cartaddon.renderers.morphs.KaishinRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KaishinMorphInfo extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        // The factory is the only rendering source here, since getModel below returns null.
        return new KaishinRenderer.Factory<>(this);
    }
	
	@Override public String getForm() { return "kaishin"; }
	@Override public String getDisplayName() { return NewGekishinAbility.INSTANCE.getUnlocalizedName(); }
	@Override public MorphModel getModel() { return null; }
}
