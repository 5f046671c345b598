/*
 * For each visible entity, one frame pushes a matrix and reads five haki abilities from the
 * entity's ability data. It picks the culling zoan render type for TEXTURE, or for TEXTURE_HAKI
 * when any of the five is continuous, then draws the donut model once and pops. Nothing on the
 * model is set per entity here, so every entity gets the same shape and only the render type can
 * differ.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.MochiDonutModel;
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

/**
 * Draws the mochi donut model on the entity, choosing its render type from the entity's running
 * haki abilities.
 */
public class ChikaraMochiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

	/**
	 * One donut model per layer instance, shared by every entity this layer draws. This layer
	 * never changes its parts.
	 */
	private MochiDonutModel model = new MochiDonutModel();
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mochi_barrage.png");
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mochi_barrage.png");

	public ChikaraMochiLayer(IEntityRenderer renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// The flags are reset on every call. Only equipped abilities whose isContinuous() returns
		// true set them.
		boolean zanGiriActive = false;
		boolean hasHardeningActive = false;
		boolean hasHardeningFullActive = false;
		boolean hasInternalActive = false;
		boolean hasEmissionActive = false;
		boolean hasInfusionActive = false;
		// Invisible entities skip drawing, and the push and pop below always pair.
		if(!entity.func_82150_aj()) {
			
			// This is the default render type. The haki check below is the only place that can
			// replace it.
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
			matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(0.0, 0.0, 0.0);
			
			// AbilityDataCapability.get is called once per ability, five times a frame. Its result
			// is used with no null check, so the entity must carry ability data.
			BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
	        // A null result means the ability is not equipped, and it counts as not running. An
	        // equipped one counts only while isContinuous() is true.
	        hasHardeningActive = busoHaki != null ? busoHaki.isContinuous()	: false;
	        BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
	        hasHardeningFullActive = busoBodyHaki != null ? busoBodyHaki.isContinuous()	: false;
	        BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
	        hasInternalActive = internalHaki != null ? internalHaki.isContinuous()	: false;
	        BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
	        hasEmissionActive = emissionHaki != null ? emissionHaki.isContinuous()	: false;
	        HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
	        hasInfusionActive = infusionAbility != null ? infusionAbility.isContinuous()	: false;
	        
	        // Any one of the five haki abilities running switches the render type to TEXTURE_HAKI.
	        if(hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive) {
	        	renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
	        }
	        
	        // The overlay is the plain OverlayTexture value, not the LivingRenderer one, so the
	        // donut shows no hurt tint. It is drawn in full white at alpha 1.
	        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			// Pops the matrix pushed above, so later layers get the stack back unchanged.
			matrixStack.func_227865_b_();
		}
	}

	/**
	 * Returns the live shared model, not a copy.
	 */
	public MochiDonutModel getPartialModel() {
		return this.model;
	}
}
