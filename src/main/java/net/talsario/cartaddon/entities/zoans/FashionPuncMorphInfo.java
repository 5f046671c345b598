/*
 * Describes a very large morph form of the mod's fruit that borrows the base mod's model. It pairs
 * the dedicated renderer factory with that model, shifts the render with a fixed offset, and
 * returns large fixed eye height, shadow and camera-zoom values. It hides the first-person hand
 * and refuses mounting. It has no texture override, so the texture comes from the base class or
 * the renderer.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.pamu.FashionPuncAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.renderers.morphs.FashionPuncMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.models.morphs.HitoDaibutsuModel;

public class FashionPuncMorphInfo extends MorphInfo 
{
    /**
     * Used only by getSizes() for the standing and crouching poses.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(6.2F, 13.0F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(6.2F, 12.8F);
    
	@OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory() 
	{
		return new FashionPuncMorphRenderer.Factory<>(this);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		// Builds the base mod's model and casts it to MorphModel; a new instance is built on each
		// call.
		return (MorphModel) new HitoDaibutsuModel();
	}
	
	@OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
    	// Only the middle argument is non-zero, at -2.4, and it is applied on every frame before
    	// rendering.
    	matrixStack.func_227861_a_(0, -2.4D, 0);
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.PAMU_PAMU_NO_MI;
	}

	@Override
	public String getForm() 
	{
		return "fashion_punc";
	}
	
	@Override
	public String getDisplayName() 
	{
		return FashionPuncAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		// Equals the 12.8 second argument of CROUCHING_SIZE, 0.2 below STANDING_SIZE's 13.0.
		return 12.8D;
	}
	
	@Override
	public float getShadowSize() 
	{
		return 3.5F;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity) 
	{
		return 12D;
	}
	
	@Override
	public boolean canMount() 
	{
		return false;
	}
	
	@Override
	public boolean shouldRenderFirstPersonHand() 
	{
		// Returning false stops the first-person hand from being drawn while in this form.
		return false;
	}
	
    @Override
    public Map<Pose, EntitySize> getSizes() 
    {
    	// build() throws on duplicate keys; poses other than standing and crouching get no entry.
    	ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
    	return builder
    			.put(Pose.STANDING, STANDING_SIZE)
    			.put(Pose.CROUCHING, CROUCHING_SIZE)
    			.build();
    }
}
