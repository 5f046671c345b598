/*
 * Describes a second anaconda fruit form, drawn with AnacondaSlitherPointModel at 2x scale. It has
 * a shadow size of 1.5, a camera zoom of 10, refuses mounting, and uses a fixed texture path. Its
 * display name comes from AnacondaSlitherPointAbility's unlocalized name.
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
import net.talsario.cartaddon.abilities.hebianaconda.AnacondaSlitherPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.AnacondaSlitherPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class HebiAnacondaSlitherMorphInfo extends MorphInfo {

    /**
     * These hitboxes match the heavy form's: 1.8 by 1.8 standing and 1.7 crouching, even though
     * this model is drawn at double size.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
	
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel() {
        return new AnacondaSlitherPointModel<>();
    }

    public AkumaNoMiItem getDevilFruit() {
        return CartAbilities.HEBI_HEBI_NO_MI_MODEL_ANACONDA;
    }

    @Override
    public String getForm() {
        return "anaconda_slither_point";
    }
    
    public String getDisplayName()
    {
        return AnacondaSlitherPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    public double getEyeHeight() {
        // The float literal 1.53F widens to double, so the returned value carries float rounding
        // rather than being exactly 1.53.
        return 1.53F;
    }

    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity ent, MatrixStack mStack, float pticks) 
    {
        float scale = 2.0F;
        mStack.func_227862_a_(scale, scale, scale);
    }
    
    public float getShadowSize() 
    {
        return 1.5F;
    }
    
    public boolean canMount() {
    	return false;
    }
    
    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) 
    {
        return 10.0;
    }

    @Nullable
    public Map<Pose, EntitySize> getSizes() {
        // Only standing and crouching poses are listed, and a fresh immutable map is built per
        // call.
        return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
    }

	@Override
	public ResourceLocation getTexture() {
		// The texture file name is a fixed literal that does not follow getForm(); null is
		// returned when getDevilFruit() is null.
		return this.getDevilFruit() != null? new ResourceLocation("cartaddon", "textures/models/zoanmorph/hebi_anaconda_slither_point.png"): null;
	}
}
