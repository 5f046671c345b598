/*
 * The Supreme Smashing Mochi model is drawn over the entity, with one of two textures chosen by
 * haki state. On each frame where func_82150_aj is false, the render type starts from the base
 * texture and a fixed offset is passed to the matrix stack. The entity's ability data is then
 * queried for five haki abilities. If any one is equipped and continuous, the haki texture
 * replaces the base one before the model is drawn. The model is not posed from the parent here,
 * and getPartialModel exposes it.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.SupremeSmashingMochiModel;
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

public class SupremeSmashingMochiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
	/**
	 * The model is created once with the layer. The same instance is drawn on every frame and
	 * returned by getPartialModel.
	 */
	private SupremeSmashingMochiModel model = new SupremeSmashingMochiModel();

	//Base modified texture
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/supreme_smashing_mochi.png");
	//Texture used while a haki ability is active
    public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/supreme_smashing_mochi_haki.png");

	public SupremeSmashingMochiLayer(IEntityRenderer renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
	    // The five flags start false on every call and are assigned only inside the visible
	    // branch, so nothing carries over from an earlier frame.
	    boolean hasHardeningActive = false;
	    boolean hasHardeningFullActive = false;
	    boolean hasInternalActive = false;
	    boolean hasEmissionActive = false;
	    boolean hasInfusionActive = false;
		if(!entity.func_82150_aj())
		{
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(SupremeSmashingMochiLayer.TEXTURE);

			matrixStack.func_227860_a_();

			// The offsets are 0.1, -0.25 and 0.0 on the three axes. They go inside the opened
			// block, before the model is drawn.
			matrixStack.func_227861_a_(0.1, -0.25, 0.0);
			
    		//Branch out to the correct texture if the entity has haki effects
    		BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
    		// A null result means the ability is not equipped, and that counts as inactive; an
    		// equipped ability that is not continuous is inactive too. Each lookup below follows
    		// the same rule.
    		hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
    		BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
    		hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
    		BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
    		hasInternalActive = internalHaki != null && internalHaki.isContinuous();
    		BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
    		hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
    		HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
    		hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();

    		// A single true flag is enough. For example, with only Haoshoku infusion continuous
    		// and the other four off or unequipped, TEXTURE_HAKI is still chosen. Both textures
    		// use the same culling zoan render type, so only the image changes.
    		if (hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive) {
    			renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
    		}

    		// The model is drawn untinted and at full alpha into the buffer of the chosen render
    		// type.
    		model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1f, 1f, 1f, 1f);

			matrixStack.func_227865_b_();
		}
	}

	/**
	 * This returns the live instance, not a copy, so callers that change its parts change what
	 * this layer draws next.
	 */
	public SupremeSmashingMochiModel getPartialModel() {
		return this.model;
	}
}
