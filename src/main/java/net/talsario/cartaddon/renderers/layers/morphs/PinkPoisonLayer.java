/*
 * Draws a suit over a player-shaped entity as a render layer, switching between wings and a cape
 * by height. On each call, func_225628_a_ asks DevilFruitHelper how far the entity is above the
 * floor. Above 10 it shows the wings and poses them from the entity's state and ageInTicks;
 * otherwise it shows the cape and angles it from recent movement. It then takes head, body and
 * limb poses from the parent PlayerModel, may add an arm-swing pose, and draws with the TEXTURE
 * render type. One suit model is reposed on every call and handed out by getPartialModel.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.morphs.PoisonPinkSuitModel;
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

import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class PinkPoisonLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Shared by all entities the layer draws. In the wing branch the cape angle is not recomputed,
	 * so it keeps the last value set.
	 */
	private PoisonPinkSuitModel model;

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/poison_pink.png");

	public PinkPoisonLayer(IEntityRenderer pRenderer)
	{
		super(pRenderer);
		model = new PoisonPinkSuitModel();
	}

	@Override
	public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// When func_82150_aj returns true, the call draws nothing and leaves the matrix stack
		// alone.
		if(!entity.func_82150_aj())
		{	
			// The parent model must be a PlayerModel; any other type makes this cast throw
			// ClassCastException.
			@SuppressWarnings("unchecked")
			PlayerModel<T> ogModel = (PlayerModel<T>) this.func_215332_c();
	        matrix.func_227860_a_();
	        // High above the floor the wings are shown instead of the cape
	        double difference = DevilFruitHelper.getDifferenceToFloor(entity);
			// The test is strictly above 10, so a difference of exactly 10 takes the cape branch.
			// In both branches wings and movingCape get opposite field_78806_j flags, so exactly
			// one of them has it true.
			if (difference > 10) {
				model.wings.field_78806_j = true;
				model.movingCape.field_78806_j = false;
				// If func_213453_ef is false, the tilt is reset to 0 so that a 0.4 set for an
				// earlier entity or frame does not carry over.
				if(entity.func_213453_ef())
				{
					model.rightWingGroup.field_78795_f = 0.4f;
					model.leftWingGroup.field_78795_f = 0.4f;
				}
				else
				{
					model.rightWingGroup.field_78795_f = 0.f;
					model.leftWingGroup.field_78795_f = 0.f;
				}
				// In all three cases the left wing mirrors the right wing's field_78796_g with the
				// opposite sign. Under func_70051_ag the wings hold a fixed 0.65 with no beat.
				if (entity.func_70051_ag()) {
					model.rightWingGroup.field_78796_g = 0.65F;
					model.leftWingGroup.field_78796_g = -model.rightWingGroup.field_78796_g;
				} else {
					// 0.017453292 converts degrees to radians, so the cosine advances 4.48451
					// degrees per unit of ageInTicks, a cycle of about 80.3. The amplitude
					// 1.5415927 * 0.145 ≈ 0.2235 keeps the angle between about 0.1265 and 0.5735,
					// and ageInTicks 0 gives the top value.
					if (entity.func_213322_ci().func_189985_c() > 0.01D) {
						model.rightWingGroup.field_78796_g = 0.35F + (float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F * 0.145F;
						model.leftWingGroup.field_78796_g = -model.rightWingGroup.field_78796_g;
					}
					else {
						// This is the slower, smaller beat used when func_189985_c is at or below
						// 0.01. It has a cycle of about 103.3, and 0.25 ± 0.1427 spans roughly
						// 0.1073 to 0.3927.
						model.rightWingGroup.field_78796_g = 0.25F + (float) Math.cos(ageInTicks * 3.48451F * 0.017453292F) * 1.1415927F * 0.125F;
						model.leftWingGroup.field_78796_g = -model.rightWingGroup.field_78796_g;
					}
				}
			}else {
				model.wings.field_78806_j = false;
				model.movingCape.field_78806_j = true;
			    double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		        // Any positive dist is raised past 0.02, so isMoving holds whenever dist > 0. For
		        // example, dist 0.03 then gives 29 within the 0 to 70 bounds, and the cape tilts
		        // by 39 degrees.
		        if(dist > 0 && dist <= 0.02) dist += 0.02;
		        double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		        boolean isMoving = dist > 0.02;
			    if (isMoving)
					angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(angle , entity.field_70141_P, entity.field_70140_Q)) * 6F;
			        model.movingCape.field_78795_f = (float)Math.toRadians(10 + angle);
			}	        
	        // The head is set before the swing block, which reads head.field_78795_f for
	        // swingTilt.
	        model.head.func_217177_a(ogModel.field_78116_c);
			model.body.func_217177_a(ogModel.field_78115_e);
			model.rightArm.func_217177_a(ogModel.field_178723_h);
			boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
			// Black-leg entities skip the swing adjustment and keep the poses taken from ogModel.
			if(!isBlackLeg) {
				// Arm swing animation for the suit
				model.field_217112_c = entity.field_70733_aJ;
				if ((double) model.field_217112_c > 0.0D) {
		    		
		            // body.field_78796_g must be set first, since every arm step below reads it.
		            model.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(model.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
		            model.rightArm.field_78798_e = MathHelper.func_76126_a(model.body.field_78796_g) * 12.0F;
		            model.rightArm.field_78800_c = -MathHelper.func_76134_b(model.body.field_78796_g) * 4.0F;
		            model.rightArm.field_78796_g += model.body.field_78796_g;
		            model.leftArm.field_78798_e = -MathHelper.func_76126_a(model.body.field_78796_g) * 5.0F;
		            model.leftArm.field_78796_g -= model.body.field_78796_g;
		            model.leftArm.field_78795_f -= model.body.field_78796_g;
		
		            // This computes 1 - (1 - p)^4. For example, p 0.5 gives 0.9375, so the lift
		            // peaks early in the swing.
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
            
			// The render type is looked up from TEXTURE on every call.
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
			model.func_225598_a_(matrix, buffer.getBuffer(renderType), light, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
	
	        matrix.func_227865_b_();
		}
	        
	}
	
    /**
     * Returns the live instance that each call reposes, not a copy.
     */
    public PoisonPinkSuitModel getPartialModel() {
        return model;
    }
}
