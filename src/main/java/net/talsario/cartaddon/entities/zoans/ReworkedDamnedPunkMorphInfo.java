/*
 * Describes the damned punk morph, which shares the "punk_gibson" form id and the partial-morph
 * renderer with the Gibson morph but passes true to that renderer's factory. Its display name
 * comes from ReworkedDamnedPunkAbility.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedDamnedPunkAbility;
import net.talsario.cartaddon.renderers.morphs.ReworkedPunkGibsonPartialMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ReworkedDamnedPunkMorphInfo extends MorphInfo {

	@OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity e){
        // The second argument, true here, is the only difference from the Gibson morph's renderer
        // setup.
        return new ReworkedPunkGibsonPartialMorphRenderer.Factory<>(this, true);
    }
	
	@Override
	public String getForm() {
		return "punk_gibson";
	}

	@Override
	public String getDisplayName() {
		return ReworkedDamnedPunkAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel() {
		// No MorphModel is returned; the renderer factory is the only visual source this class
		// defines.
		return null;
	}
}
