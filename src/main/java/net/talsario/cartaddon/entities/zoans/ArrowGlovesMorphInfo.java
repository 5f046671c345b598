package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.aro.ArrowGlovesAbility;
import net.talsario.cartaddon.renderers.morphs.ArrowGlovesRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The Arrow Gloves form: the user's own body, with the gloves drawn over the hands by the
 * renderer's ArrowGlovesLayer.
 */
public class ArrowGlovesMorphInfo extends MorphInfo
{

	/**
	 * Available only on the client; a dedicated server lacks this method.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new ArrowGlovesRenderer.Factory<>(this);
	}

	@Override
	public String getForm()
	{
		return "arrow_gloves";
	}

	@Override
	public String getDisplayName()
	{
		return ArrowGlovesAbility.INSTANCE.getUnlocalizedName();
	}

	/**
	 * No model of its own: the gloves are a layer over the player.
	 */
	@Override
	public MorphModel getModel()
	{
		return null;
	}

}
