/*
 * Builds a morph model as one root part, body, with five child groups of boxes (outer, inner,
 * longest, rightSide, leftSide) attached to it in the constructor. Drawing goes through body
 * alone, and the animation method only rewrites body's X rotation, so the whole shape turns as a
 * single piece. How fast it turns depends on the entity's state each frame. The first-person hooks
 * do nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class RollingMochiModel<T extends LivingEntity> extends MorphModel<T> {

	/**
	 * Root of the part tree; every other part is attached to it, so any rotation set on body also
	 * carries all of them.
	 */
	private final ModelRenderer body;
	private final ModelRenderer outer;
	private final ModelRenderer inner;
	private final ModelRenderer longest;
	private final ModelRenderer rightSide;
	private final ModelRenderer leftSide;

	public RollingMochiModel() {
		super(0.0F);
		
		// Both values are 128; the texture offsets passed to func_78784_a below reach at most 100
		// on either axis.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(-2.0F, 7.0F, 0.0F);

		this.outer = new ModelRenderer(this);
		this.outer.func_78793_a(6.0F, 13.0F, 11.0F);
		this.body.func_78792_a(this.outer);
		// Four equal 7x5x5 boxes, one at each pairing of y (-4 or -25) and z (-24 or -3), sit at
		// the four corners of the shape.
		this.outer.func_78784_a(76, 0).func_228303_a_(-7.5F, -4.0F, -24.0F, 7.0F, 5.0F, 5.0F, 0.0F, false);
		this.outer.func_78784_a(76, 10).func_228303_a_(-7.5F, -4.0F, -3.0F, 7.0F, 5.0F, 5.0F, 0.0F, false);
		this.outer.func_78784_a(76, 30).func_228303_a_(-7.5F, -25.0F, -24.0F, 7.0F, 5.0F, 5.0F, 0.0F, false);
		this.outer.func_78784_a(76, 20).func_228303_a_(-7.5F, -25.0F, -3.0F, 7.0F, 5.0F, 5.0F, 0.0F, false);

		this.inner = new ModelRenderer(this);
		this.inner.func_78793_a(6.0F, 4.0F, 7.0F);
		this.body.func_78792_a(this.inner);
		// Small 5x2x2 boxes and 7-wide strips fill the gaps between the corner and edge blocks.
		// Each cube gets its own texture offset so no two share the same region of the sheet.
		this.inner.func_78784_a(0, 88).func_228303_a_(-7.5F, -11.0F, -3.0F, 7.0F, 4.0F, 4.0F, 0.0F, false);
		this.inner.func_78784_a(98, 40).func_228303_a_(-6.5F, -18.0F, 1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(98, 44).func_228303_a_(-6.5F, -18.0F, -17.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(72, 98).func_228303_a_(-6.5F, -13.0F, -22.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(98, 94).func_228303_a_(-6.5F, -13.0F, 6.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(100, 8).func_228303_a_(-6.5F, 10.0F, 1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(100, 4).func_228303_a_(-6.5F, 5.0F, 6.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(100, 0).func_228303_a_(-6.5F, 10.0F, -17.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(98, 98).func_228303_a_(-6.5F, 5.0F, -22.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(86, 86).func_228303_a_(-7.5F, -11.0F, -15.0F, 7.0F, 4.0F, 4.0F, 0.0F, false);
		this.inner.func_78784_a(76, 40).func_228303_a_(-7.5F, 1.0F, -15.0F, 7.0F, 4.0F, 4.0F, 0.0F, false);
		this.inner.func_78784_a(30, 68).func_228303_a_(-7.5F, 3.0F, -11.0F, 7.0F, 2.0F, 8.0F, 0.0F, false);
		this.inner.func_78784_a(90, 48).func_228303_a_(-7.5F, -7.0F, -15.0F, 7.0F, 8.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(90, 58).func_228303_a_(-7.5F, -7.0F, -1.0F, 7.0F, 8.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(60, 68).func_228303_a_(-7.5F, -11.0F, -11.0F, 7.0F, 2.0F, 8.0F, 0.0F, false);
		this.inner.func_78784_a(86, 78).func_228303_a_(-7.5F, 1.0F, -3.0F, 7.0F, 4.0F, 4.0F, 0.0F, false);

		this.longest = new ModelRenderer(this);
		this.longest.func_78793_a(6.0F, 4.0F, -22.0F);
		this.body.func_78792_a(this.longest);
		// Two 7x8x16 slabs run along z at y 5 and y -19, and two 7x16x8 slabs run along y at z 30
		// and z 6. Together they form the four long sides of the loop.
		this.longest.func_78784_a(0, 0).func_228303_a_(-7.5F, 5.0F, 14.0F, 7.0F, 8.0F, 16.0F, 0.0F, false);
		this.longest.func_78784_a(0, 24).func_228303_a_(-7.5F, -19.0F, 14.0F, 7.0F, 8.0F, 16.0F, 0.0F, false);
		this.longest.func_78784_a(46, 0).func_228303_a_(-7.5F, -11.0F, 30.0F, 7.0F, 16.0F, 8.0F, 0.0F, false);
		this.longest.func_78784_a(46, 24).func_228303_a_(-7.5F, -11.0F, 6.0F, 7.0F, 16.0F, 8.0F, 0.0F, false);

		this.rightSide = new ModelRenderer(this);
		this.rightSide.func_78793_a(3.0F, 17.0F, 0.0F);
		this.body.func_78792_a(this.rightSide);
		// rightSide and leftSide add the same eight boxes with different texture offsets; only
		// their anchors differ (x 3 and x -5). With box x 2.5 and width 1, the two plates sit 8
		// units apart on x.
		this.rightSide.func_78784_a(30, 78).func_228303_a_(2.5F, -23.0F, -14.0F, 1.0F, 14.0F, 6.0F, 0.0F, false);
		this.rightSide.func_78784_a(90, 68).func_228303_a_(2.5F, -28.0F, -12.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.rightSide.func_78784_a(86, 94).func_228303_a_(2.5F, -28.0F, 7.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.rightSide.func_78784_a(12, 96).func_228303_a_(2.5F, -9.0F, -12.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.rightSide.func_78784_a(0, 96).func_228303_a_(2.5F, -9.0F, 7.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.rightSide.func_78784_a(0, 48).func_228303_a_(2.5F, -30.0F, -7.0F, 1.0F, 6.0F, 14.0F, 0.0F, false);
		this.rightSide.func_78784_a(44, 78).func_228303_a_(2.5F, -23.0F, 8.0F, 1.0F, 14.0F, 6.0F, 0.0F, false);
		this.rightSide.func_78784_a(30, 48).func_228303_a_(2.5F, -8.0F, -7.0F, 1.0F, 6.0F, 14.0F, 0.0F, false);

		this.leftSide = new ModelRenderer(this);
		this.leftSide.func_78793_a(-5.0F, 17.0F, 0.0F);
		this.body.func_78792_a(this.leftSide);
		this.leftSide.func_78784_a(58, 78).func_228303_a_(2.5F, -23.0F, -14.0F, 1.0F, 14.0F, 6.0F, 0.0F, false);
		this.leftSide.func_78784_a(24, 98).func_228303_a_(2.5F, -28.0F, -12.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftSide.func_78784_a(36, 98).func_228303_a_(2.5F, -28.0F, 7.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftSide.func_78784_a(48, 98).func_228303_a_(2.5F, -9.0F, -12.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftSide.func_78784_a(60, 98).func_228303_a_(2.5F, -9.0F, 7.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftSide.func_78784_a(60, 48).func_228303_a_(2.5F, -30.0F, -7.0F, 1.0F, 6.0F, 14.0F, 0.0F, false);
		this.leftSide.func_78784_a(72, 78).func_228303_a_(2.5F, -23.0F, 8.0F, 1.0F, 14.0F, 6.0F, 0.0F, false);
		this.leftSide.func_78784_a(0, 68).func_228303_a_(2.5F, -8.0F, -7.0F, 1.0F, 6.0F, 14.0F, 0.0F, false);
		
		super.field_78115_e = this.body;
	}

	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		 // The angle is rebuilt from ageInTicks on every call rather than added to the last value.
		 // The modulo keeps it under 2π: at ageInTicks 20 with func_70051_ag true, 20*0.5 = 10
		 // rad, which wraps to about 3.717 rad. This check comes first, so it wins over the
		 // movement check below.
		 if(entity.func_70051_ag())
			 this.body.field_78795_f = ((ageInTicks * 0.5F) % ((float)Math.PI * 2F));
		 else 
		 if(entity.func_213322_ci().func_189985_c() > 0.1)
			 this.body.field_78795_f = ((ageInTicks * 0.3F) % ((float)Math.PI * 2F));
		 else this.body.field_78795_f = 0;
	}

	/**
	 * Only body is drawn; the child parts are reached through it, and the light, overlay and
	 * colour values pass through unchanged.
	 */
	public void func_225598_a_(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.func_228309_a_(ms, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Overwrites all three rotation fields of the given part in x, y, z order.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	/**
	 * Empty, so this model draws nothing for a first-person leg or arm.
	 */
	public void renderFirstPersonLeg(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide hand) {}
	
	public void renderFirstPersonArm(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide hand) {}
	
	/**
	 * Empty, so this call leaves the matrix stack unchanged.
	 */
	@Override
	public void func_225599_a_(HandSide hand, MatrixStack ms) {}
	
}
