/*
 * Draws a spinning model attached to a biped entity's right arm, unless the entity is invisible.
 * The model's right arm takes the parent right arm's pose, and a separate spin part turns about Y
 * at two radians per tick. The texture comes from the same five-ability haki check used in
 * KuriMochiLayer, choosing between this addon's base and haki textures. The model is a single
 * field that is reposed every frame and handed out by getPartialModel.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.MochiTsukiModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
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

public class MochiTsukiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
	/**
	 * There is one model per layer instance, shared by every entity this renderer draws, so each
	 * part must be reposed every frame before rendering.
	 */
	private MochiTsukiModel model = new MochiTsukiModel();

	//Base modified texture
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mochi_tsuki.png");
	//Texture used while a haki ability is active
    public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mochi_tsuki_haki.png");

	public MochiTsukiLayer(IEntityRenderer renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
	    // These are per-call flags, so they never carry over from a previous frame.
	    boolean hasHardeningActive = false;
	    boolean hasHardeningFullActive = false;
	    boolean hasInternalActive = false;
	    boolean hasEmissionActive = false;
	    boolean hasInfusionActive = false;
		if(!entity.func_82150_aj()) {
			// This throws a ClassCastException if the parent renderer's model is not a BipedModel.
			BipedModel ogModel = (BipedModel) func_215332_c();
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(MochiTsukiLayer.TEXTURE);

			matrixStack.func_227860_a_();

			matrixStack.func_227861_a_(0, 0, 0);

			//Follow the base model's right arm
    		model.rightArm.func_217177_a(ogModel.field_178723_h);
            //Spin over time
    		model.spin.field_78796_g = (ageInTicks * 2) % 6.2831853071795864769252867665590057683943387987502116419498891846156328125724179972560696506842341359642961730265646132f;

    		//Branch out to the correct texture if the entity has haki effects
    		BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
    		// A null lookup means the ability is not equipped, and it counts as inactive.
    		hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
    		BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
    		hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
    		BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
    		hasInternalActive = internalHaki != null && internalHaki.isContinuous();
    		BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
    		hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
    		HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
    		hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();

    		// The texture is chosen after posing and before the single render call. Any one active
    		// ability is enough to select TEXTURE_HAKI.
    		if (hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive) {
    			renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
    		}

    		// All colour multipliers are 1, so the texture is drawn untinted.
    		model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1f, 1f, 1f, 1f);

			matrixStack.func_227865_b_();
		}
	}

	public MochiTsukiModel getPartialModel() {
		return this.model;
	}
}
