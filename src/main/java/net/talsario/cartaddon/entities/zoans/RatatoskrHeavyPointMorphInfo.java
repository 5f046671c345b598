/*
 * Defines a partial zoan morph form: it supplies the client-side model and renderer factory, a
 * uniform render scale, pose-specific hitboxes, eye height, shadow size and texture, and ties the
 * form to its devil fruit and ability name. The fruit from getDevilFruit also gates getTexture.
 * Members marked OnlyIn(Dist.CLIENT) exist only on the client side.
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
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.RatatoskrHeavyPointModel;
import net.talsario.cartaddon.renderers.morphs.RatatoskrHeavyPartialMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Partial form with its own renderer factory and the same fruit as the brain point form. The box
 * is 1.8 wide, 4.8 tall standing and 4.6 crouching, drawn at 2.5x.
 */
public class RatatoskrHeavyPointMorphInfo extends MorphInfo {

	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 4.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 4.6F);

	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity ent) {
		// The default is non-slim. Only client player entities are checked for the "slim" skin
		// model, and every other entity gets the wide variant.
		boolean isSlim = false;
		if (ent instanceof AbstractClientPlayerEntity)
			isSlim = ((AbstractClientPlayerEntity) ent).func_175154_l().equals("slim");
		return new RatatoskrHeavyPartialMorphRenderer.Factory<>(this, isSlim);
	}
	
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new RatatoskrHeavyPointModel<>();
	}

	@Nullable
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.RISU_RISU_NO_MI_MODEL_RATATOSKR;
	}
	
	@Override
    public boolean isPartial()
    {
      return true;
    }

	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonHand() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonLeg() {
		return true;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		float scale = 2.5F;
		// Scales all three axes by the same factor so the model keeps its proportions; the hitbox
		// sizes are set separately and do not follow this value.
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public String getForm() {
		// The form id matches the texture file name in getTexture, but that path is hard-coded
		// rather than built from this string, so renaming one means changing the other too.
		return "ratatoskr_heavy";
	}

	@Override
	public String getDisplayName() {
		return RatatoskrHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}
	
    @Override
    public double getEyeHeight() {
        // Derived from the standing height: 4.8 * 0.85 = 4.08, which still sits below the 4.6
        // crouching height, so one value fits both poses.
        return STANDING_SIZE.field_220316_b * 0.85F;
    }

    @Override
    public float getShadowSize() {
        return 1.5F;
    }

	@Override
	public Map<Pose, EntitySize> getSizes() {
        // A new immutable map is built on each call, and only the standing and crouching poses get
        // entries.
        return (new ImmutableMap.Builder<Pose, EntitySize>())
                .put(Pose.STANDING, STANDING_SIZE)
                .put(Pose.CROUCHING, CROUCHING_SIZE)
                .build();
	}
	
	@Override
	public ResourceLocation getTexture() {
		// Null when getDevilFruit returns null, in line with that method's Nullable mark.
		return (this.getDevilFruit() != null)
				? new ResourceLocation("cartaddon", "textures/models/zoanmorph/ratatoskr_heavy.png")
				: null;
	}
	
}
