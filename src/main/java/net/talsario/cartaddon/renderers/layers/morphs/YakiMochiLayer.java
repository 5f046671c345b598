/*
 * The Yaki Mochi model is posed from the parent biped's right arm, and its texture is chosen by
 * haki state. On each visible frame the matrix stack is shifted and the model's right arm is made
 * to follow field_178723_h. Fixed position and angle offsets are added, along with the entity's
 * field_70733_aJ. Five haki abilities are then checked, and any one equipped and continuous swaps
 * in the haki texture. The base texture goes through ModRenderTypes.func_228638_b_, while the haki
 * texture uses the culling zoan render type.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.YakiMochiModel;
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

public class YakiMochiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * The model is built once in the constructor. The same instance is posed and drawn each frame,
     * and getPartialModel returns it.
     */
    private YakiMochiModel model;
    
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/yaki_mochi.png");
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/yaki_mochi_haki.png");
    
    public YakiMochiLayer(IEntityRenderer renderer)
    {
        super(renderer);
        this.model = new YakiMochiModel();
    }

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		// These are cleared on every call and only become true inside the visible branch.
		boolean hasHardeningActive = false; // HAKI
		boolean hasHardeningFullActive = false; // HAKI
		boolean hasInternalActive = false; // HAKI
		boolean hasEmissionActive = false; // HAKI
		boolean hasInfusionActive = false; // HAKI
		
        if (!entity.func_82150_aj()) 
        {
            // The base render type comes from func_228638_b_, unlike the haki case below, which
            // uses getZoanWithCullingRenderType.
            RenderType renderType = ModRenderTypes.func_228638_b_(TEXTURE);
            // The cast needs a BipedModel parent; any other model throws ClassCastException here.
            BipedModel ogModel = (BipedModel)this.func_215332_c();

            matrixStack.func_227860_a_();
            {
                // This offset of -0.1 applies to the third axis only, inside the block opened
                // above.
                matrixStack.func_227861_a_(0.0, 0.0, -0.1);
                // Start from the biped's right arm pose, then offset it and follow the swing progress
                this.model.rightArm.func_217177_a(ogModel.field_178723_h);
                // These additions build on whatever func_217177_a has just written into rightArm,
                // so they depend on that call running first in the same frame.
                this.model.rightArm.field_78800_c += 2.3;
                this.model.rightArm.field_78797_d -= 2.0F;
                // Worked case: toRadians(-80.0) is about -1.396, so with field_70733_aJ at 0.5
                // this adds -0.896 to field_78795_f. The next two lines then add 0.349 - 0.5 =
                // -0.151 to field_78796_g and -0.349 - 0.5 = -0.849 to field_78808_h. With
                // field_70733_aJ at 0, only the fixed angles are added.
                this.model.rightArm.field_78795_f = (float) (this.model.rightArm.field_78795_f + Math.toRadians(-80.0) + entity.field_70733_aJ);
                this.model.rightArm.field_78796_g += Math.toRadians(20.0) - entity.field_70733_aJ;
                this.model.rightArm.field_78808_h += Math.toRadians(-20.0) - entity.field_70733_aJ;
                
        		/* HAKI - BEGIN */
        		BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        		// A null lookup means not equipped and counts as off, and so does an equipped
        		// ability that is not continuous.
        		hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
        		BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        		hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
        		BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        		hasInternalActive = internalHaki != null && internalHaki.isContinuous();
        		BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        		hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
        		HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        		hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();
        		// One active ability is enough to select TEXTURE_HAKI. With all five off, the
        		// render type built from func_228638_b_ above stays in use.
        		if(hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive ) 
        		{   
        			renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
            }
            /* HAKI - END */
                
                this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
            // This closes the block opened before the offsets, on the same visible path.
            matrixStack.func_227865_b_();
        }
	}

    /**
     * This hands out the live model, so posing it through this reference affects this layer's next
     * draw.
     */
    public YakiMochiModel getPartialModel() {
        return this.model;
    }
}
