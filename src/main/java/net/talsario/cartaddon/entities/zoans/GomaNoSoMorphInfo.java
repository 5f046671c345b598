/*
 * Defines a large morph form for the WARA_WARA_NO_MI fruit. On the client it supplies a
 * GomaNoSoModel drawn at 2.25 scale and a camera zoom of 6. It also sets fixed hitboxes for two
 * poses, eye height, shadow size and a texture path derived from the form key. The display name
 * comes from GomaNoSoAbility's unlocalized name, and mounting is refused in this form.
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
import net.talsario.cartaddon.abilities.waraextra.GomaNoSoAbility;
import net.talsario.cartaddon.models.morphs.GomaNoSoModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GomaNoSoMorphInfo extends MorphInfo {

    /**
     * Standing hitbox is 1.8 wide by 5.0 tall; crouching keeps the width and drops the height by
     * 0.2 to 4.8.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 5.0F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 4.8F);

    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel() {
        return new GomaNoSoModel<>();
    }

    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity ent, MatrixStack mStack, float pticks) 
    {
        float scale = 2.25F;
        // The same 2.25 factor is applied to all three axes, so the model keeps its proportions
        // while growing.
        mStack.func_227862_a_(scale, scale, scale);
    }

    public AkumaNoMiItem getDevilFruit()
    {
        return ModAbilities.WARA_WARA_NO_MI;
    }

    @Override
    public String getForm() {
        return "goma_no_so";
    }
    
    public String getDisplayName()
    {
        return GomaNoSoAbility.INSTANCE.getUnlocalizedName();
    }
    
    public double getEyeHeight() {
        // Eye height 4.8 equals the crouching hitbox height, 0.2 below the standing top of 5.0.
        return 4.8;
    }

    public float getShadowSize() 
    {
        return 1.0F;
    }
    
    public boolean canMount() {
    	return false;
    }
    
    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) 
    {
        return 6.0F;
    }

    @Nullable
    public Map<Pose, EntitySize> getSizes() {
        // Only STANDING and CROUCHING are mapped, and a new immutable map is built on each call.
        return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
    }

	@Override
	public ResourceLocation getTexture() {
		// The file name is getForm() passed through WyHelper.getResourceName, so editing the form
		// string also changes which PNG is loaded; null is returned when getDevilFruit() yields
		// null.
		return this.getDevilFruit() != null? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
