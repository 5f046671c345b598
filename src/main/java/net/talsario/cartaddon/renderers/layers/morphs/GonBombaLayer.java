/*
 * Draws a gon bomba arm over the right arm of a biped model in a yellow tint. Each call copies the
 * parent's right-arm pose onto its own arm, then offsets and rotates it further. Part of that
 * rotation follows the entity's swing progress.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.GonBombaModel;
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

public class GonBombaLayer <T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

	private GonBombaModel model = new GonBombaModel();

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/gon_bomba.png");

	public GonBombaLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if (!entity.func_82150_aj())
		{
			// The parent renderer's model must be a BipedModel, or this cast throws a
			// ClassCastException.
			BipedModel ogModel = (BipedModel) this.func_215332_c();

			matrixStack.func_227860_a_();
			matrixStack.func_227861_a_(0, 0, -0.1);

			// Copying first makes the offsets below relative to this frame's arm pose, so they do
			// not add up across frames.
			this.model.rightArm.func_217177_a(ogModel.field_178723_h);
			
			RenderType renderType = ModRenderTypes.func_228638_b_(TEXTURE);

			this.model.rightArm.field_78800_c += 2.3;
			this.model.rightArm.field_78797_d -=2;
			// At zero swing progress, the arm turns -80° (about -1.40 rad) on X, +20° on Y and
			// -20° on Z past the copied pose. Swing progress is added to X and taken away from Y
			// and Z.
			this.model.rightArm.field_78795_f = (float) (this.model.rightArm.field_78795_f + Math.toRadians(-80) + entity.field_70733_aJ);
			this.model.rightArm.field_78796_g += Math.toRadians(20) - entity.field_70733_aJ;
			this.model.rightArm.field_78808_h += Math.toRadians(-20) - entity.field_70733_aJ;

			// Colour multipliers of 1, 1 and 0.2 cut blue to a fifth, which tints the texture
			// yellow.
			this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 0.2f, 1.0F);
			matrixStack.func_227865_b_();
		}
	}
	
	public GonBombaModel getPartialModel()
	{
		return this.model;
	}
}
