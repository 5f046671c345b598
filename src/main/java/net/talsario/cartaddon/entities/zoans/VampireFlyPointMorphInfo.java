/*
 * Describes a small morph form linked to the fruit returned by getDevilFruit. On the client it
 * supplies its own model and draws it at half size, with a low eye height and a small shadow to
 * match. Every pose listed in getSizes uses the same 0.6 by 0.6 box, and the form cannot mount.
 * The form string also names the texture file, so getForm, getTexture and the png under
 * textures/models/zoanmorph must stay in step.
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
import net.talsario.cartaddon.abilities.battovampire.VampireFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.BattoFlyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VampireFlyPointMorphInfo extends MorphInfo {
	
    /**
     * Both poses share the same square 0.6 box, so crouching does not shrink the hitbox.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.6f, 0.6f);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.6f, 0.6f);
	
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel() {
        return new BattoFlyPointModel<>();
    }
    
    public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.BATTO_BATTO_NO_MI_MODEL_VAMPIRE;
	}
    
	@Override
	public String getForm() {
		return "vampire_fly";
	}
	
	public String getDisplayName() {
		return VampireFlyPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	public double getEyeHeight() {
		return 0.3D;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// Scales width, height and depth evenly to half size before the model is drawn.
		float scale = 0.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	public float getShadowSize() {
		return 0.25F;
	}
	
	public boolean canMount() {
		return false;
	}

	@Override
	public ResourceLocation getTexture() {
        // Returns null when no fruit is linked. Otherwise it builds
        // cartaddon:textures/models/zoanmorph/ plus the resource name of getForm() plus .png, so
        // renaming the form changes which file is loaded.
        return getDevilFruit() != null
                ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/"+WyHelper.getResourceName(getForm())+".png")
                : null;
	}
	
	@OnlyIn(Dist.CLIENT)
	public double getCameraZoom(LivingEntity entity) {
		return 1.0D;
	}
	
    @Nullable
    public Map<Pose, EntitySize> getSizes() {
        // Builds a new immutable map on every call, and only the standing and crouching poses get
        // an entry.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }
}
