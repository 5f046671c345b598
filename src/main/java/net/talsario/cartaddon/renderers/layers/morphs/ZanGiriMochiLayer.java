/*
 * Draws an extra ZanGiriMochiModel on a living entity as a render layer, and skips it whenever
 * entity.func_82150_aj() returns true. On each draw it shifts the matrix stack and sets the
 * model's rightArm angle from ageInTicks. It then draws with the plain texture, or with the haki
 * texture when any of five haki abilities is equipped and continuous. One model instance is reused
 * across frames and exposed through getPartialModel, so the angle set by the last draw stays on
 * it.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.ZanGiriMochiModel;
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

public class ZanGiriMochiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Built once in the constructor and shared by every entity this layer draws, so each draw
     * overwrites the pose left by the previous one.
     */
    private ZanGiriMochiModel model;

	/**
	 * Both textures go through ModRenderTypes.getZoanWithCullingRenderType, and the choice between
	 * them is made again on every draw.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi.png");
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi_haki.png");

    public ZanGiriMochiLayer(IEntityRenderer renderer)
    {
        super(renderer);
        this.model = new ZanGiriMochiModel();
    }

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		
		boolean hasHardeningActive = false; // HAKI
		boolean hasHardeningFullActive = false; // HAKI
		boolean hasInternalActive = false; // HAKI
		boolean hasEmissionActive = false; // HAKI
		boolean hasInfusionActive = false; // HAKI

        // When this check fails, nothing is drawn and no ability data is read.
        if (!entity.func_82150_aj())
        {
            // Starts from the plain texture, which is replaced only if a haki check below passes.
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);

        	matrixStack.func_227860_a_();
            {
                // Lifts the model 0.2 on Y before posing it. The angle set next wraps at 2π; for
                // example, ageInTicks 10 gives 20 mod 6.283 ≈ 1.15 rad, so one full turn takes
                // about π ticks.
                matrixStack.func_227861_a_(0.0, 0.2, 0.0);
                // Spin the arm continuously around its Y axis
                this.model.rightArm.field_78796_g = (ageInTicks * 2.0F) % ((float) Math.PI * 2F);

        		/* HAKI - BEGIN */
        		BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        		// A flag is true only when the lookup is non-null and the ability is continuous,
        		// so a null result leaves the flag false instead of throwing.
        		hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
        		BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        		hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
        		BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        		hasInternalActive = internalHaki != null && internalHaki.isContinuous();
        		BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        		hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
        		HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        		hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();
        		// One active flag is enough, and several active flags give the same haki texture.
        		if(hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive ) 
        		{
        			renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
            }
                /* HAKI - END */
                
        		this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
            // Closes the block opened before the translation; both calls sit in the same branch,
            // so they always run as a pair.
            matrixStack.func_227865_b_();
        }
	}

    /**
     * Returns the live model the layer draws with, so its rightArm angle is whatever the most
     * recent draw set.
     */
    public ZanGiriMochiModel getPartialModel() {
        return this.model;
    }
}
