/*
 * Describes the kitsune hybrid-point partial form. It supplies only a KitsunePartialRenderer
 * factory built around this info object, a form key and a display name from
 * InuKitsuneHybridPointAbility, and returns no model.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.inukitsune.InuKitsuneHybridPointAbility;
import net.talsario.cartaddon.renderers.morphs.KitsunePartialRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KitsunePartialMorphInfo extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        // The entity argument is not read, so every entity gets the same factory configuration.
        return new KitsunePartialRenderer.Factory<>(this);
    }
	
	@Override public String getForm() { return "kitsune_hybrid_point"; }
	@Override public String getDisplayName() { return InuKitsuneHybridPointAbility.INSTANCE.getUnlocalizedName(); }
	@Override public MorphModel getModel() { return null; }
}
