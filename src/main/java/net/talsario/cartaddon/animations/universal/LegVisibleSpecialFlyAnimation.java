/*
 * Poses a biped model based on how far the entity moved horizontally since its previous position.
 * The constructor registers two callbacks: setup translates the matrix stack along Y, and angles
 * sets X rotations and rotation points on model parts and switches field_78806_j on for two parts
 * (four on a PlayerModel). Both methods compare the absolute X and Z differences against
 * thresholds. The faster check runs second, so its values overwrite the slower one.
 */
package net.talsario.cartaddon.animations.universal;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class LegVisibleSpecialFlyAnimation extends Animation<LivingEntity, BipedModel> {
	public LegVisibleSpecialFlyAnimation(AnimationId<LegVisibleSpecialFlyAnimation> animId) {
		super(animId);
		setAnimationSetup(this::setup);
		// The lambda forwards every angles callback to angles, casting the model to BipedModel.
		setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity,
				(BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }
	
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This is the absolute change in X and Z between the stored previous position and the
		// current one. Y is ignored, so purely vertical movement leaves angles at 0.
		double posXDiff = Math.abs(player.field_70169_q - player.func_226277_ct_());
		double posZDiff = Math.abs(player.field_70166_s - player.func_226281_cx_());
		float angles = 0, pos = 0;
		
		// Moving horizontally; pose as if walking
		if(posXDiff >= 0.01 || posZDiff >= 0.01) {
			angles = (float)Math.toRadians(45);
			model.field_178721_j.field_78797_d = 10.0F;
        	model.field_178721_j.field_78798_e = 8.0F;
        	model.field_178722_k.field_78798_e = 3.0F;
		}
		
        // Moving horizontally very fast
		if(posXDiff >= 0.5 || posZDiff >= 0.5) {
			angles = (float)Math.toRadians(60);
			model.field_178721_j.field_78797_d = 8.0F;
        	model.field_178721_j.field_78798_e = 10.0F;
        	model.field_178722_k.field_78797_d = 8.0F;
		}
		
		model.field_78115_e.field_78795_f = angles;
		// While field_70733_aJ is positive, these two parts are left untouched and keep whatever
		// rotation they already had.
		if(player.field_70733_aJ <= 0) {
			model.field_178723_h.field_78795_f = angles;
			model.field_178724_i.field_78795_f = angles;
		}
		model.field_178721_j.field_78795_f = angles;
		model.field_178722_k.field_78795_f = angles;
		model.field_178721_j.field_78806_j = true;
		model.field_178722_k.field_78806_j = true;
		// The two extra parts exist only on PlayerModel, hence the type check before the cast.
		if(model instanceof PlayerModel) {
			((PlayerModel)model).field_178733_c.field_78806_j = true;
			((PlayerModel)model).field_178731_d.field_78806_j = true;
		}
	}
	
    public void setup(LivingEntity player, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
    	double posXDiff = Math.abs(player.field_70169_q - player.func_226277_ct_());
		double posZDiff = Math.abs(player.field_70166_s - player.func_226281_cx_());
		double drop = 0;
		
		// Moving horizontally; lower the body a bit
		if(posXDiff >= 0.2 || posZDiff >= 0.2) {
			drop = 0.3;
		}
		
        // Moving horizontally very fast
		if(posXDiff >= 0.5 || posZDiff >= 0.5) {
			drop = 0.4;
		}
		
		// Translates only on Y. With little movement, drop stays 0 and the stack is effectively
		// unchanged.
		matrixStack.func_227861_a_(0, drop, 0);
    }
}
