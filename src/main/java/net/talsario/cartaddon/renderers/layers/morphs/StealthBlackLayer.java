/*
 * Draws a suit model over a player-shaped entity as an extra render layer. On each call,
 * func_225628_a_ sets the cape angle from how far the entity moved, takes head, body, arm and leg
 * poses from the parent PlayerModel, optionally adds an arm-swing pose for entities that are not
 * black-leg, and draws the suit with the TEXTURE render type. The layer holds one suit model,
 * reposes it on every call and returns it from getPartialModel.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.morphs.StealthBlackSuitModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class StealthBlackLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Built once and reused for every entity drawn by this layer; fields written only inside a
	 * branch keep earlier values.
	 */
	private StealthBlackSuitModel model;

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/stealth_black.png");

	public StealthBlackLayer(IEntityRenderer pRenderer)
	{
		super(pRenderer);
		model = new StealthBlackSuitModel();
	}

	@Override
	public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// The whole layer is skipped, matrix stack included, when func_82150_aj returns true.
		if(!entity.func_82150_aj())
		{	
	        // The parent model must be a PlayerModel; otherwise this cast throws
	        // ClassCastException.
	        @SuppressWarnings("unchecked")
			PlayerModel<T> ogModel = (PlayerModel<T>) this.func_215332_c();
	        
	        // Balanced by func_227865_b_ at the end of this branch.
	        matrix.func_227860_a_();
	        
	        // Cape angle follows how far the entity moved since the last tick
	        double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);

	        // Once raised, any positive dist clears the 0.02 test below, so isMoving is true
	        // exactly when dist > 0. For example, 0.02 becomes 0.04.
	        if(dist > 0 && dist <= 0.02) dist += 0.02;
	        
	        // For example, dist 0.04 gives 39 inside the 0 to 70 bounds, so the cape rotation is
	        // 10 + 39 = 49 degrees, about 0.86 radians.
	        double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
	        
	        boolean isMoving = dist > 0.02;

				if (isMoving)
					angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(angle , entity.field_70141_P, entity.field_70140_Q)) * 6F;
		        model.movingCape.field_78795_f = (float)Math.toRadians(10 + angle);
	        
	        
	        // The head must be set first, since swingTilt reads head.field_78795_f.
	        model.head.func_217177_a(ogModel.field_78116_c);
	        model.body.func_217177_a(ogModel.field_78115_e);
	        // The right arm is taken from ogModel before the swing block so that its += steps add
	        // to the arm's current pose.
	        model.rightArm.func_217177_a(ogModel.field_178723_h);
			boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
			// Black-leg entities bypass the swing pose completely.
			if(!isBlackLeg) {
		        // Arm swing animation for the suit
		        model.field_217112_c = entity.field_70733_aJ;
		        if ((double) model.field_217112_c > 0.0D) {
		    		
		            // Each arm offset below reads this body.field_78796_g value, so it is computed
		            // first.
		            model.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(model.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
		            model.rightArm.field_78798_e = MathHelper.func_76126_a(model.body.field_78796_g) * 12.0F;
		            model.rightArm.field_78800_c = -MathHelper.func_76134_b(model.body.field_78796_g) * 4.0F;
		            model.rightArm.field_78796_g += model.body.field_78796_g;
		            model.leftArm.field_78798_e = -MathHelper.func_76126_a(model.body.field_78796_g) * 5.0F;
		            model.leftArm.field_78796_g -= model.body.field_78796_g;
		            model.leftArm.field_78795_f -= model.body.field_78796_g;
		
		            // Computes 1 - (1 - p)^4. For example, p 0.75 gives 1 - 0.0039 ≈ 0.996, so
		            // swingLift is near its end value late in the swing.
		            float swingEase = 1.0F - model.field_217112_c;
		            swingEase = swingEase * swingEase;
		            swingEase = swingEase * swingEase;
		            swingEase = 1.0F - swingEase;
		            float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
		            float swingTilt = MathHelper.func_76126_a(model.field_217112_c * (float) Math.PI) * -(model.head.field_78795_f - 0.7F) * 0.75F;
		            model.rightArm.field_78795_f = (float) ((double) model.rightArm.field_78795_f - ((double) swingLift * 1.2D + (double) swingTilt));
		            model.rightArm.field_78796_g += model.body.field_78796_g * 2.0F;
		            model.rightArm.field_78808_h += MathHelper.func_76126_a(model.field_217112_c * (float) Math.PI) * -0.4F;
		        }
		        
			}
	        model.leftArm.func_217177_a(ogModel.field_178724_i);
	        
	        model.rightLeg.func_217177_a(ogModel.field_178721_j);
	        model.leftLeg.func_217177_a(ogModel.field_178722_k);
	        
			// The render type for TEXTURE is fetched on every call.
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
			model.func_225598_a_(matrix, buffer.getBuffer(renderType), light, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
	
	        matrix.func_227865_b_();
	        
		}
	        
	}
	
    /**
     * Returns the single shared instance, not a copy.
     */
    public StealthBlackSuitModel getPartialModel() {
        return model;
    }
}
