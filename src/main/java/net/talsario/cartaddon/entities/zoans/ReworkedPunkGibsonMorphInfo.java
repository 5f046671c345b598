/*
 * Describes the plain Gibson punk morph, which uses the same "punk_gibson" form id as the damned
 * punk morph. It differs from that morph only in the false renderer flag and in taking its display
 * name from ReworkedPunkGibsonAbility.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedPunkGibsonAbility;
import net.talsario.cartaddon.renderers.morphs.ReworkedPunkGibsonPartialMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ReworkedPunkGibsonMorphInfo extends MorphInfo {

	
	@OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory<?> getRendererFactory(LivingEntity e) {
        // Passing false selects the non-damned variant of the shared partial-morph renderer.
        return new ReworkedPunkGibsonPartialMorphRenderer.Factory<>(this, false);
    }
	
	@Override
	public String getForm() {
		return "punk_gibson";
	}

	@Override
	public String getDisplayName() {
		return ReworkedPunkGibsonAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel() {
		return null;
	}
}
