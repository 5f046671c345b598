/*
 * Describes a partial morph tied to the Kumo fruit model. It names the form, picks a renderer
 * whose variant follows the player's "slim" check, and supplies the model, pose sizes, eye height,
 * shadow and a pre-render factor. The texture path is built from getForm, so changing the form
 * string also changes which texture file is loaded. No texture is returned when getDevilFruit
 * yields null, and first-person hands and legs are both hidden.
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
import net.talsario.cartaddon.abilities.kumorosamygale.RosamygaleLegPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.RosamygaleLegPointModel;
import net.talsario.cartaddon.renderers.morphs.RosamygaleLegPointMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class KumoRosamygaleLegMorphInfo extends MorphInfo
{
    /**
     * Both sizes share the first argument 1.8 and differ only in the second (3.8 standing, 3.7
     * crouching); getSizes maps each one to its pose.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 3.8F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 3.7F);
	
	@OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
    	// Starts false so non-player entities, and players whose func_175154_l value is not
    	// "slim", get the non-slim renderer variant.
    	boolean isSlim = false;
        if(entity instanceof AbstractClientPlayerEntity)
            isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
        return new RosamygaleLegPointMorphRenderer.Factory<>(this, isSlim);
    }

    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new RosamygaleLegPointModel<>();
    }

    @Nullable
    public AkumaNoMiItem getDevilFruit()
    {
        return CartAbilities.KUMO_KUMO_NO_MI_MODEL_ROSAMYGALE_GRAUVOGELI;
    }

    @Override
    public String getForm()
    {
        return "rosamygale_leg_point";
    }
    
    @Override
	public String getDisplayName()
	{
		return RosamygaleLegPointAbility.INSTANCE.getUnlocalizedName();
	}

    public double getEyeHeight()
    {
        return 2.5d;
    }

    public float getShadowSize()
    {
        return 1.0f;
    }

    public Map<Pose, EntitySize> getSizes()
    {
        // Only STANDING and CROUCHING have entries, so any other pose finds no size in this map; a
        // new immutable map is built on each call.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build(); 
    }

    @Override
    public ResourceLocation getTexture()
    {
        // For the form "rosamygale_leg_point" this yields
        // cartaddon:textures/models/zoanmorph/rosamygale_leg_point.png; the form string is used as
        // is, while the Mannen Yuki texture passes it through WyHelper first.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + this.getForm() + ".png") : null;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean shouldRenderFirstPersonHand()
    {
        return false;
    }
    
    @OnlyIn(Dist.CLIENT)
    public boolean shouldRenderFirstPersonLeg()
    {
        return false;
    }
    
    public boolean isPartial()
    {
        return true;
    }
    

    @Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// The same 1.5 goes to all three arguments of func_227862_a_ on the given matrix stack, so
		// each of the three receives one value.
		float scale = 1.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
}
