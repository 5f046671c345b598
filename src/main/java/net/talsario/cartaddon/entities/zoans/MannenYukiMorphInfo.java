/*
 * Defines a large morph form for the Yuki fruit. It supplies the model, a 2.25 factor in
 * preRenderCallback, standing and crouching sizes, a 4.8 eye height, a 6.0 camera zoom, and a
 * block on mounting. Its texture path runs the form name through WyHelper.getResourceName before
 * appending .png, and is null only when getDevilFruit returns null.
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
import net.talsario.cartaddon.abilities.yukiextra.MannenYukiAbility;
import net.talsario.cartaddon.models.morphs.MannenYukiModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MannenYukiMorphInfo extends MorphInfo
{

    /**
     * Crouching is only 0.2 lower than standing (5.0 against 4.8), and the 4.8 eye height equals
     * the crouching value rather than sitting below it.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 5.0F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 4.8F);
    
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new MannenYukiModel<>();
    }
    
    @Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		float scale = 2.25F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
    
    public AkumaNoMiItem getDevilFruit()
    {
        return ModAbilities.YUKI_YUKI_NO_MI;
    }


    @Override
    public String getForm()
    {
        return "mannen_yuki";
    }
    
    @Override
	public String getDisplayName()
	{
		return MannenYukiAbility.INSTANCE.getUnlocalizedName();
	}
    
    public double getEyeHeight()
    {
        return 4.8d;
    }

    @Override
    public float getShadowSize()
    {
        return 1.0f;
    }
    
    public boolean canMount()
	{
		return false;
	}
	
    @OnlyIn(Dist.CLIENT)
 	public double getCameraZoom(LivingEntity entity)
 	{
 		return 6.0D;
 	}


    @Nullable
	public Map<Pose, EntitySize> getSizes()
	{
		return (new ImmutableMap.Builder<Pose, EntitySize>()).put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

    @Override
    public ResourceLocation getTexture()
    {
        // With the form "mannen_yuki", the name goes through WyHelper.getResourceName before
        // becoming the file name under textures/models/zoanmorph in the cartaddon namespace.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
    }

}
