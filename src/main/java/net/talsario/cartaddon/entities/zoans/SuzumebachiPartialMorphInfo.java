/*
 * Describes the Suzumebachi stinger-point morph as a MorphInfo whose hooks return fixed values for
 * the devil fruit, form id, display name, eye height and shadow size. Its texture, model and size
 * map are each returned as null. Drawing is left to a SuzumebachiPartialRenderer.Factory built
 * around this instance, and the pre-render hook applies no transform.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.mushisuzumebachi.SuzumebachiStingerPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.renderers.morphs.SuzumebachiPartialRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SuzumebachiPartialMorphInfo extends MorphInfo
{
	
	public SuzumebachiPartialMorphInfo() {}
	
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory<?> getRendererFactory()
	{
		// Each call builds a new factory that holds this same instance.
		return new SuzumebachiPartialRenderer.Factory<>(this);
	}
	
	@Override
	public ResourceLocation getTexture(LivingEntity entity) 
	{
		return null;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		return null;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonHand()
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
		// Reads the static CartAbilities field at call time, so the result is whatever that field
		// holds when asked.
		return CartAbilities.MUSHI_MUSHI_NO_MI_MODEL_SUZUMEBACHI;
	}
	
	@Override
	public String getForm() 
	{
		return "suzumebachi_stinger_point";
	}
	
	@Override
	public String getDisplayName() 
	{
		// The display name is the ability's unlocalized key rather than translated text, so it
		// follows the ability's key if that changes.
		return SuzumebachiStingerPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		return 1.0D;
	}
	
	@Override
	public float getShadowSize() {
		return 1.0f;
	}
	
	@Override
	public Map<Pose, EntitySize> getSizes() {
		return null;
	}
	
}
