/*
 * Draws a carved mochi arm model beside a living entity. It uses a plain texture, or a haki
 * texture while any of five Busoshoku or Haoshoku haki abilities is equipped and running. Each
 * render call pushes the matrix stack and moves the model by -1.2 on X and 0.2 on Y. It then sets
 * the arm's fixed Y and Z rotation, picks the texture from the entity's ability data, draws, and
 * pops. Invisible entities get nothing.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.CarvedMochiModel;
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

public class CarvedMochiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

	/**
	 * A single model is shared by every entity this layer draws; its arm angles are set to the
	 * same values on every call.
	 */
	private CarvedMochiModel model = new CarvedMochiModel();
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi.png");
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi_haki.png");

	public CarvedMochiLayer(IEntityRenderer renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		boolean zanGiriActive = false;
		boolean hasHardeningActive = false;
		boolean hasHardeningFullActive = false;
		boolean hasInternalActive = false;
		boolean hasEmissionActive = false;
		boolean hasInfusionActive = false;
		if(!entity.func_82150_aj()) {
			
			// The plain texture is the default and is swapped only if one of the haki checks below
			// passes.
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
			matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(-1.2, 0.2, 0.00);
            
            // The angles are read as radians. Because they are constants, the arm keeps one fixed
            // pose on every frame whatever the entity is doing.
            this.model.wholeArm.field_78796_g = 61.0F;
			this.model.wholeArm.field_78808_h = -300.0F;
            
            // Each check counts an ability only if it is equipped (non-null) and continuous; an
            // unequipped ability yields false.
            BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
	        hasHardeningActive = busoHaki != null ? busoHaki.isContinuous()	: false;
	        BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
	        hasHardeningFullActive = busoBodyHaki != null ? busoBodyHaki.isContinuous()	: false;
	        BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
	        hasInternalActive = internalHaki != null ? internalHaki.isContinuous()	: false;
	        BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
	        hasEmissionActive = emissionHaki != null ? emissionHaki.isContinuous()	: false;
	        HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
	        hasInfusionActive = infusionAbility != null ? infusionAbility.isContinuous()	: false;
	        
	        // Any one of the five is enough. For example, with only full-body hardening running,
	        // the haki texture is still selected.
	        if(hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive) {
	        	renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
	        }
	        
	        // Drawn at full white and full alpha with no overlay, so the chosen texture shows
	        // unchanged.
	        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			matrixStack.func_227865_b_();
		}
	}

	/**
	 * Returns the live shared model; any arm angles changed through it are reset by the next
	 * render.
	 */
	public CarvedMochiModel getPartialModel() {
		return this.model;
	}
}
