/*
 * Describes a large morph form tied to an ability, not to a fruit, since it does not override
 * getDevilFruit(). Rendering goes through a dedicated renderer factory, which is handed this info
 * object, and a model built with a true flag. The texture comes from the entity itself rather than
 * from a fixed path. Standing and crouching sizes come from the two static constants, and the eye
 * height and shadow size are fixed numbers.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.toshi.DistortionFutureAbility;
import net.talsario.cartaddon.models.morphs.DistortionFutureModel;
import net.talsario.cartaddon.renderers.morphs.DistortionFutureRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class DistortionFutureMorphInfo extends MorphInfo 
{
    /**
     * Built once; getSizes() maps the standing and crouching poses to them.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(2.8F, 4.0F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(2.8F, 3.9F);
    
	@OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory() 
	{
		 // Client-only; the factory receives this info object, so the renderer can query it.
		 return new DistortionFutureRenderer.Factory<>(this);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		// The true argument is passed through to the model's constructor unchanged.
		return new DistortionFutureModel<>(true);
	}
	
	@OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
    {
		double dx = entity.field_70169_q - entity.func_226277_ct_();
		double dz = entity.field_70166_s - entity.func_226281_cx_();
    }
	
    @Override
    public ResourceLocation getTexture(LivingEntity entity) 
    {
        // Only client player entities yield a texture, which comes from the player itself; any
        // other LivingEntity gets null.
        if (entity instanceof AbstractClientPlayerEntity)
        {
            return ((AbstractClientPlayerEntity) entity).func_110306_p();
        }
        return null;
    }
	
	@Override
	public String getForm() 
	{
		return "distortion_future";
	}
	
    @Override
    public String getDisplayName() 
    {
    	return DistortionFutureAbility.INSTANCE.getUnlocalizedName();
    }

	@Override
	public double getEyeHeight() 
	{
		// The same number as the second argument used for STANDING_SIZE.
		return 4D;
	}
	
	@Override
	public float getShadowSize() 
	{
		return 1.2F;
	}
	
    @Override
    public Map<Pose, EntitySize> getSizes() 
    {
    	// build() throws on a duplicate pose; only standing and crouching are mapped.
    	ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
    	return builder
    			.put(Pose.STANDING, STANDING_SIZE)
    			.put(Pose.CROUCHING, CROUCHING_SIZE)
    			.build();
    }
}
