/*
 * Draws an extra arm model tinted toward yellow, attached to a biped entity's right arm, unless
 * the entity is invisible. Each frame the model's arm first copies the parent right arm's pose. It
 * is then shifted and rotated from that copy, with the entity's swing progress added to or
 * subtracted from each angle. Because the copy comes first on every call, the relative offsets are
 * applied to a fresh pose each time. The model is a single field returned by getPartialModel.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.MoriArmModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class MoriArmLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	private MoriArmModel model = new MoriArmModel();

	//Base modified texture
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mori_arm.png");

	public MoriArmLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if(!entity.func_82150_aj()) {
			// This throws a ClassCastException if the parent renderer's model is not a BipedModel.
			BipedModel ogModel = (BipedModel) func_215332_c();

			matrixStack.func_227860_a_();

			matrixStack.func_227861_a_(0D, 0D, -0.1D);

			//Follow the base model's right arm
    		model.rightArm.func_217177_a(ogModel.field_178723_h);
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(MoriArmLayer.TEXTURE);
            
            //Offset and rotate the arm relative to the base arm, following the swing progress
    		model.rightArm.field_78800_c += 2.3D;
    		model.rightArm.field_78797_d -= 2f;
    		// With no swing, the X angle is the parent's minus about 2.094 rad (120°). A swing
    		// progress of 0.5 adds 0.5 to X and takes 0.5 from Y and Z.
    		model.rightArm.field_78795_f += Math.toRadians(-120f) + entity.field_70733_aJ;
    		model.rightArm.field_78796_g += Math.toRadians(20f) - entity.field_70733_aJ;
    		model.rightArm.field_78808_h += Math.toRadians(-20f) - entity.field_70733_aJ;
    		
    		// The RGB multipliers 1, 1 and 0.2 cut the blue channel to a fifth, which gives the
    		// yellow tint; alpha stays 1.
    		model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 0.2F, 1f);

			matrixStack.func_227865_b_();
		}
	}

	public MoriArmModel getPartialModel() {
		return this.model;
	}
}
