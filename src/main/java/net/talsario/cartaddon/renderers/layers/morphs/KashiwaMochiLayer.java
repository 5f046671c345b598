/*
 * Draws a model with two spinning donut parts and posed arms and fists, unless the entity is
 * invisible. Each frame it reads the entity's ability data for the equipped Kashiwa Mochi ability.
 * It then picks one of two fixed Y-angle sets for the arms and fists, depending on whether that
 * ability is charging. The donuts turn in opposite directions about Z at a rate tied to
 * ageInTicks. The single model field is reposed on every call and is what getPartialModel returns.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.abilities.mochi2.KashiwaMochiAbility;
import net.talsario.cartaddon.models.abilities.KashiwaMochiModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class KashiwaMochiLayer <T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	private KashiwaMochiModel model = new KashiwaMochiModel();

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kashiwa_mochi.png");

	public KashiwaMochiLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if (!entity.func_82150_aj())
		{
			RenderType renderType = ModRenderTypes.func_228638_b_(TEXTURE);
			
			matrixStack.func_227860_a_();
			KashiwaMochiAbility kashiwaMochiAbility = AbilityDataCapability.get(entity).getEquippedAbility(KashiwaMochiAbility.INSTANCE);
			// A null result means the ability is not equipped, and that counts as not charging.
			boolean chargingClap = kashiwaMochiAbility != null && kashiwaMochiAbility.isCharging();
		
			// Java's % keeps the sign of the dividend. So ageInTicks 100 gives 7.5 rad, which
			// wraps to about 1.217, and the left donut's negated value wraps to about -1.217,
			// mirroring it.
			this.model.donutRight.field_78808_h = ageInTicks * 0.075F % (float) (2 * Math.PI);
			this.model.donutLeft.field_78808_h = -(ageInTicks * 0.075F) % (float) (2 * Math.PI);
			
			if(chargingClap) {
				
				// While charging, the arms turn inward (right +0.3, left -0.3) and the fists turn
				// further (±0.475). The signs are mirrored between the two sides.
				this.model.rightArm.field_78796_g = 0.3f;
				this.model.leftArm.field_78796_g = -0.3f;
				this.model.rightFist.field_78796_g = 0.475f;
				this.model.leftFist.field_78796_g = -0.475f;
			}
			else if(!chargingClap){
				
				this.model.rightArm.field_78796_g = -0.375f;
				this.model.leftArm.field_78796_g = 0.375f;
				this.model.rightFist.field_78796_g = 0.275f;
				this.model.leftFist.field_78796_g = -0.275f;
			}
			
			this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

			matrixStack.func_227865_b_();		
		}
	}
	
	public KashiwaMochiModel getPartialModel()
	{
		return this.model;
	}
}
