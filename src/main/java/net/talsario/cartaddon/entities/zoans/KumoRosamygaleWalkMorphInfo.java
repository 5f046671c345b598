/*
 * Describes one walking morph form for a devil fruit. The client gets the model, and the game
 * reads the fruit item, form key, display name, eye height, per-pose boxes, shadow and camera zoom
 * from it. getTexture builds its path from getForm and checks getDevilFruit first, so those two
 * methods decide which texture loads.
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
import net.talsario.cartaddon.abilities.kumorosamygale.RosamygaleWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.RosamygaleWalkPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Walking form. It has no renderer factory here, so it is drawn from RosamygaleWalkPointModel at
 * double size.
 */
public class KumoRosamygaleWalkMorphInfo extends MorphInfo
{
    /**
     * The first argument is width and the second is height. The standing box is 1.8 by 1.8, and
     * crouching keeps the width but lowers the height to 1.7.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);

    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new RosamygaleWalkPointModel<>();
    }

    public AkumaNoMiItem getDevilFruit()
    {
        return CartAbilities.KUMO_KUMO_NO_MI_MODEL_ROSAMYGALE_GRAUVOGELI;
    }

    @Override
    public String getForm()
    {
        // This key is also the texture file name in getTexture, so renaming it means renaming the
        // image.
        return "rosamygale_walk_point";
    }
    
    @Override
	public String getDisplayName()
	{
		// The form reuses the walk ability's translation key, so both show the same name.
		return RosamygaleWalkPointAbility.INSTANCE.getUnlocalizedName();
	}
    
    public double getEyeHeight()
    {
        // With the 1.8 standing height, this puts the eyes 0.27 below the top of the box.
        return 1.53f;
    }
    

    @Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// Scale 2 changes only the drawing. The 1.8 by 1.8 box comes from getSizes.
		float scale = 2;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
    public float getShadowSize()
    {
        return 1.5f;
    }
    
    public boolean canMount()
	{
		return false;
	}
    
    @OnlyIn(Dist.CLIENT)
 	public double getCameraZoom(LivingEntity entity)
 	{
 		return 10.0D;
 	}

    @Nullable
    public Map<Pose, EntitySize> getSizes()
    {
        // A new map is built on every call, and it holds only the STANDING and CROUCHING poses.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }

    @Override
    public ResourceLocation getTexture()
    {
        // Resolves to "cartaddon:textures/models/zoanmorph/rosamygale_walk_point.png". Returns
        // null if getDevilFruit() returns null.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + this.getForm() + ".png") : null;
    }


}
