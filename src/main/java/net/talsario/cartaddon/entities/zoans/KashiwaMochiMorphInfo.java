/*
 * Describes the kashiwa_mochi morph form: a fixed form id, a display name from the
 * KashiwaMochiAbility singleton, and a KashiwaMochiRenderer factory given this instance, with null
 * returned as the model.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.KashiwaMochiAbility;
import net.talsario.cartaddon.renderers.morphs.KashiwaMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KashiwaMochiMorphInfo extends MorphInfo
{
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new KashiwaMochiRenderer.Factory(this);
	}

	
	@Override
	public String getForm()
	{
		return "kashiwa_mochi";
	}

	@Override
	public String getDisplayName()
	{
		return KashiwaMochiAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		// Returns no model here; the renderer factory above, constructed with this MorphInfo, is
		// the class's only drawing hook.
		return null;
	}

}
