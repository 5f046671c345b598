/*
 * Describes a partial jackal morph tied to the jackal devil fruit constant. Client-only hooks
 * choose a renderer factory (picking the slim-arm variant from the player's skin model), build the
 * model, scale the render by 1.5 and hide the first-person hand and leg. The shared hooks return
 * the form key, display name, eye height, shadow size, per-pose hitboxes and texture. getTexture
 * builds its path from getForm, so renaming the form key also moves the expected texture file.
 * Every value is a constant; no per-entity state is kept.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.inujackal.JackalHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.JackalPartialModel;
import net.talsario.cartaddon.renderers.morphs.JackalPartialRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class JackalPartialMorphInfo extends MorphInfo
{
	/**
	 * Both poses use a box 1.0 wide and 3.0 tall, so crouching does not shrink this form's hitbox.
	 */
	private final static EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.0F, 3.0F);
	private final static EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.0F, 3.0F);

	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
    	// Any entity that is not a client player keeps the default wide-arm renderer.
    	boolean isSlim = false;
    	if (entity instanceof AbstractClientPlayerEntity) {
        	// isSlim is true only when the player's skin model string equals "slim" exactly.
        	isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
        }
    	
        return new JackalPartialRenderer.Factory<>(this, isSlim);
    }
    
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() { return new JackalPartialModel<>(); }
    
    @Nullable
    public AkumaNoMiItem getDevilFruit() { return CartAbilities.INU_INU_NO_MI_MODEL_JACKAL; }
    
	public boolean isPartial() { return true; }

    @OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonHand() { return false; }
	
	@OnlyIn(Dist.CLIENT)
    public boolean shouldRenderFirstPersonLeg() { return false; }
    
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
		// The scale is applied on all three axes, so the rendered model is drawn 1.5 times larger
		// than its built size.
		float scale = 1.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
    }
    
    public String getForm() { return "jackal_heavy_point"; }

	public String getDisplayName() { return JackalHeavyPointAbility.INSTANCE.getUnlocalizedName(); }

	/**
	 * An eye height of 2.8 sits just under the 3.0 box height set above.
	 */
	public double getEyeHeight() { return 2.8; }

	public float getShadowSize()
	{
		return 1.0F;
	}
	
	public Map<Pose, EntitySize> getSizes() {
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// The result is cartaddon:textures/models/zoanmorph/ plus WyHelper.getResourceName of
		// "jackal_heavy_point" plus ".png"; null comes back only if the fruit constant is null.
		return getDevilFruit() != null
				? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png")
				: null;
	}
}
