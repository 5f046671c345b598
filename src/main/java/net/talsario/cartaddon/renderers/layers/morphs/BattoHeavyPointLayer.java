/*
 * Draws the batto heavy point wings over a living entity from one BattoHeavyPointModel kept in
 * this layer. On each render call it poses the wings from the entity's state and then draws them.
 * Crouching tilts both wings and shifts them. The flap centre, width and speed depend on whether
 * the entity is sprinting, moving or still. Invisible entities get nothing.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.morphs.BattoHeavyPointModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class BattoHeavyPointLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

	/**
	 * This one model is shared by every entity the layer draws; both wing angles are rewritten on
	 * every call, so no pose carries over from one entity to the next.
	 */
	private BattoHeavyPointModel model = new BattoHeavyPointModel();
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/batto_heavy_point.png");

	public BattoHeavyPointLayer(IEntityRenderer renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		if (!entity.func_82150_aj()) {
			matrixStack.func_227860_a_();
			// Crouching adds a 0.1 shift on Y and a 0.4 radian X tilt to both wings. Otherwise the
			// tilt is reset to 0, and only the -0.1 Z shift that both cases share applies.
			if (entity.func_213453_ef()) {
				matrixStack.func_227861_a_(0.0D, 0.1D, -0.1D);
				this.model.rightWing.field_78795_f = 0.4F;
				this.model.leftWing.field_78795_f = 0.4F;
			} else {
				matrixStack.func_227861_a_(0.0D, 0.0D, -0.1D);
				this.model.rightWing.field_78795_f = 0.0F;
				this.model.leftWing.field_78795_f = 0.0F;
			}
			if(entity.func_70051_ag()) {
				// The Y angle is base + cos(age × rate in degrees) × amplitude, and the left wing
				// mirrors it. When sprinting this is 0.85 ± about 0.375 rad, with one cycle every
				// 360 / 5.48451 ≈ 65.6 ticks; at age 0 the right wing sits at about 1.225.
				this.model.rightWing.field_78796_g = 0.85F + (float) Math.cos(ageInTicks * 5.48451F * ((float) Math.PI / 180F)) * 2.1415927F * 0.175F;
				this.model.leftWing.field_78796_g = -this.model.rightWing.field_78796_g;
			}else if(entity.func_213322_ci().func_189985_c() > 0.01D){
				this.model.rightWing.field_78796_g = 0.65F + (float) Math.cos(ageInTicks * 4.48451F * ((float) Math.PI / 180F)) * 1.5415927F * 0.145F;
				this.model.leftWing.field_78796_g = -this.model.rightWing.field_78796_g;
			}else{
				// When still, the swing is 0.5 ± about 0.143 rad over about 103.3 ticks.
				this.model.rightWing.field_78796_g = 0.5F + (float) Math.cos(ageInTicks * 3.48451F * ((float) Math.PI / 180F)) * 1.1415927F * 0.125F;
				this.model.leftWing.field_78796_g = -this.model.rightWing.field_78796_g;
			}
			
			RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
			this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			matrixStack.func_227865_b_();
		}
	}

	/**
	 * Returns the live shared model, so wing angles set through it are overwritten on the next
	 * render.
	 */
	public BattoHeavyPointModel getPartialModel() {
		return this.model;
	}
}
