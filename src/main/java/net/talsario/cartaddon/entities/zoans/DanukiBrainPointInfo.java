/*
 * Describes one morph form for the mod's morph system. It supplies a client-side model and a
 * render hook, the fruit and ability the form belongs to, a form key, eye height, shadow size and
 * a size for each pose. getTexture builds its file name from getForm(), so the form key and the
 * texture file name must match. getTexture also returns null whenever getDevilFruit() does. The
 * two static sizes are shared by getSizes() and getEyeHeight().
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.inudanuki.InuDanukiBrainPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.DanukiBrainPoint;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DanukiBrainPointInfo extends MorphInfo 
{
	/**
	 * Built once and reused on every call; getSizes() maps the standing and crouching poses to
	 * these two values.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.65F, 1.0F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.65F, 0.9F);
	
    @OnlyIn(Dist.CLIENT)
    @Override
	public MorphModel getModel() 
    {
		return new DanukiBrainPoint<>();
	}
	
    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
    	// The same value goes to all three arguments, so changing scale changes them together.
    	float scale = 1F;
    	matrixStack.func_227862_a_(scale, scale, scale);
    }
    
    @Override
    public AkumaNoMiItem getDevilFruit() 
    {
		return CartAbilities.INU_INU_NO_MI_MODEL_BAKE_DANUKI;
	}

    @Override
    public String getForm() 
    {
    	return "danuki_brain_point";
    }
    
    @Override
    public String getDisplayName() 
    {
    	return InuDanukiBrainPointAbility.INSTANCE.getUnlocalizedName();
    }
	
    @Override
	public double getEyeHeight() 
    {
		// Same share of the standing height as the vanilla default, so the eye stays inside the hitbox.
		return STANDING_SIZE.field_220316_b * 0.85F;
	}
    
	@Override
	public float getShadowSize()
	{
		return 0.25F;
	}
	
    @Override
    @Nullable
    public Map<Pose, EntitySize> getSizes() 
    {
    	// Guava's build() throws on a duplicate key, so each pose may be put only once; poses left
    	// out, such as swimming, get no entry.
    	ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
    	return builder
    			.put(Pose.STANDING, STANDING_SIZE)
    			.put(Pose.CROUCHING, CROUCHING_SIZE)
    			.build();
    }
    
	@Override
	public ResourceLocation getTexture() 
	{
        // The path is textures/models/zoanmorph/ plus WyHelper.getResourceName(getForm()) plus
        // .png in the cartaddon namespace; it is null only while the fruit constant is null.
        return (this.getDevilFruit() != null) ? 
        		new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
