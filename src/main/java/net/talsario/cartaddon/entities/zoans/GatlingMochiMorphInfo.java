/*
 * Describes the gatling_mochi morph form: a fixed form id, a display name taken from the
 * GatlingMochiAbility singleton, and a GatlingMochiRenderer factory that receives this instance,
 * while no model object is returned.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.GatlingMochiAbility;
import net.talsario.cartaddon.renderers.morphs.GatlingMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class GatlingMochiMorphInfo extends MorphInfo {

	@OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        return new GatlingMochiRenderer.Factory<>(this);
    }
	
	@Override
	public String getForm() {
		return "gatling_mochi";
	}

	@Override
	public String getDisplayName() {
		return GatlingMochiAbility.INSTANCE.getUnlocalizedName();
	}

	public MorphModel getModel() {
		// Returns no model; the renderer factory above, given this MorphInfo, is the only way this
		// class supplies how the form is drawn.
		return null;
	}
}
