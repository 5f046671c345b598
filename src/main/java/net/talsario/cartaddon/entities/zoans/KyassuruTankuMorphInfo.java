/*
 * Describes the kyassuru_tanku morph form: a fixed form id, a display name from the
 * KyassuruTankuAbility singleton, and a KyassuruTankuRenderer factory that receives this instance,
 * with getModel returning null.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.shiro.KyassuruTankuAbility;
import net.talsario.cartaddon.renderers.morphs.KyassuruTankuRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KyassuruTankuMorphInfo extends MorphInfo {
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new KyassuruTankuRenderer.Factory<>(this);
	}
	
	@Override
	public String getForm()
	{
		return "kyassuru_tanku";
	}

	@Override
	public String getDisplayName()
	{
		return KyassuruTankuAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		// No model object is returned; the renderer factory above, which gets this MorphInfo, is
		// the only drawing hook here.
		return null;
	}

}
