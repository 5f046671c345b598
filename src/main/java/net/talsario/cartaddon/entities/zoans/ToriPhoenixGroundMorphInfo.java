/*
 * Describes the phoenix ground form of ModAbilities.TORI_TORI_NO_MI_PHOENIX as a partial morph:
 * isPartial is true, and both the first-person hand and leg are still drawn. Rendering goes
 * through a ToriPhoenixGroundPartialMorphRenderer.Factory built with this instance, and getModel
 * hands out a fresh ToriPhoenixGroundPartialMorphModel each time. The pre-render hook applies no
 * scaling, and getSizes returns null instead of a pose map.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixFlyPointAbility;
import net.talsario.cartaddon.models.morphs.ToriPhoenixGroundPartialMorphModel;
import net.talsario.cartaddon.renderers.morphs.ToriPhoenixGroundPartialMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class ToriPhoenixGroundMorphInfo extends MorphInfo
{
	
	public ToriPhoenixGroundMorphInfo() {}
	
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory<?> getRendererFactory()
	{
		return new ToriPhoenixGroundPartialMorphRenderer.Factory<>(this);
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		// Each call allocates a new model object rather than returning a shared one.
		return new ToriPhoenixGroundPartialMorphModel<>();
	}
	
	@Override
	public boolean isPartial()
	{
		return true;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonHand()
	{
		return true;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonLeg()
	{
		return true;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{}

	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return ModAbilities.TORI_TORI_NO_MI_PHOENIX;
	}

	@Override
	public String getForm() 
	{
		// The form id "phoenix_assault_ground" differs from the ability class whose key is used as
		// the display name, so searching for one will not find the other.
		return "phoenix_assault_ground";
	}
	
	@Override
	public String getDisplayName() 
	{
		return ReworkedPhoenixFlyPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		return 1.75D;
	}
	
	@Override
	public float getShadowSize() {
		return 0.5f;
	}

	@Override
	public Map<Pose, EntitySize> getSizes() {
		return null;
	}
	
}
