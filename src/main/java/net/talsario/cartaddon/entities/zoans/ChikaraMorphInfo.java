/*
 * Describes the mochi_barrage morph form: a fixed form id, a display name read from the
 * ChikaraMochiAbility singleton, and a ChikaraMochiRenderer factory built around this instance,
 * with no model object returned.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.ChikaraMochiAbility;
import net.talsario.cartaddon.renderers.morphs.ChikaraMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ChikaraMorphInfo extends MorphInfo {

	@OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        return new ChikaraMochiRenderer.Factory<>(this);
    }
	
	@Override
	public String getForm() {
		return "mochi_barrage";
	}

	@Override
	public String getDisplayName() {
		return ChikaraMochiAbility.INSTANCE.getUnlocalizedName();
	}

	public MorphModel getModel() {
		// Returns no model, so the renderer factory above, which is handed this MorphInfo, is the
		// only drawing hook this class supplies.
		return null;
	}
}
