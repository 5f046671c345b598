/*
 * Draws a model whose body tumbles about the X axis, offset from the entity's origin, unless the
 * entity is invisible. Each frame it checks five haki abilities in the entity's ability data. If
 * any of them is equipped and continuous, the drawing switches from this addon's texture to a haki
 * texture from the mineminenomi namespace. The culling render type is built from whichever texture
 * is chosen, and the model is drawn once with it. The model is one shared field, reposed on every
 * call and returned by getPartialModel.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.KuriMochiModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class KuriMochiLayer <T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	private KuriMochiModel model = new KuriMochiModel();

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kuri_mochi.png");
	/**
	 * This texture sits in the mineminenomi namespace, not this addon's, so the haki look depends
	 * on that resource being present.
	 */
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/buso.png");

	public KuriMochiLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// These flags are local to each call, so no haki state carries over between frames or
		// between entities.
		boolean hasHardeningActive = false;
		boolean hasHardeningFullActive = false;
		boolean hasInternalActive = false;
		boolean hasEmissionActive = false;
		boolean hasInfusionActive = false;

		if (!entity.func_82150_aj())
		{
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
			
			matrixStack.func_227860_a_();
			// The offset of -0.6 on Y and +0.6 on Z is applied after the push, so the pop undoes
			// it before later layers draw.
			matrixStack.func_227861_a_(0, -0.6, 0.6);
			
			// At ageInTicks 20 the angle is 8 rad, which % wraps to about 1.717. The body
			// completes a full turn about every 15.7 ticks.
			this.model.body.field_78795_f = ageInTicks * 0.4F % (float) (2 * Math.PI);
			
			// Each lookup returns null when that ability is not equipped, and the null checks
			// treat that as inactive.
			BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
			hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
			BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
			hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
			BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
			hasInternalActive = internalHaki != null && internalHaki.isContinuous();
			BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
			hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
			HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
			hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();
				
			// One active haki ability is enough to switch textures; the base texture is kept only
			// when all five flags are false.
			if (hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive)
					renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);

			this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			matrixStack.func_227865_b_();
		}
	}
	
	public KuriMochiModel getPartialModel()
	{
		return this.model;
	}
}
