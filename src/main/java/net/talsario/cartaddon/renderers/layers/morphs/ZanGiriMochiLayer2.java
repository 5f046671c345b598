/*
 * Renders the same ZanGiriMochiModel layer as ZanGiriMochiLayer, with the same visibility check,
 * haki texture choice and shared model instance. It differs only in placement and pose: the model
 * is shifted -0.2 on X as well as 0.2 on Y, and rightArm gets a fixed field_78808_h value rather
 * than one derived from ageInTicks. Because it builds its own model, this layer and
 * ZanGiriMochiLayer do not share pose state.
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

public class ZanGiriMochiLayer2<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Created in the constructor and reused on every draw; the pose written during a draw remains
     * until the next one.
     */
    private ZanGiriMochiModel model;

	/**
	 * Points at the same two texture paths as ZanGiriMochiLayer, so both layers change skin
	 * together.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi.png");
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi_haki.png");

    public ZanGiriMochiLayer2(IEntityRenderer renderer)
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

        // Drawing and all ability lookups happen only inside this branch.
        if (!entity.func_82150_aj())
        {
            // The plain texture is the default; only an active haki ability below swaps it.
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);

        	matrixStack.func_227860_a_();
            {
                // The -0.2 on X sets this copy off to one side, where the other layer shifts only
                // on Y.
                matrixStack.func_227861_a_(-0.2, 0.2, 0.0);
                // A constant written on every draw, so the arm keeps the same pose whatever
                // ageInTicks is.
                this.model.rightArm.field_78808_h = -300.0F;

        		/* HAKI - BEGIN */
        		BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        		// Each of the five lookups fetches the entity's ability data again, and a flag
        		// becomes true only when the ability is both non-null and continuous.
        		hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
        		BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        		hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
        		BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        		hasInternalActive = internalHaki != null && internalHaki.isContinuous();
        		BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        		hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
        		HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        		hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();
        		// Any single true flag selects the haki texture; none true keeps the plain one.
        		if(hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive ) 
        		{
        			renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
            }
                /* HAKI - END */
                
        		this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
            // Ends the block opened before the translation, inside the same visibility branch.
            matrixStack.func_227865_b_();
        }
	}

    /**
     * Hands out the model this layer draws with, with the fixed arm value already applied after
     * the first draw.
     */
    public ZanGiriMochiModel getPartialModel() {
        return this.model;
    }
}
