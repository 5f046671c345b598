/*
 * Builds a 64×64-textured morph model from boxes fixed in the constructor, lets the parent class
 * pose it each frame, then draws six parts with the caller's matrix, light and colour.
 * field_178720_f gets no boxes and only copies the angles of field_78116_c. func_187074_a and
 * getLeg pick a left or right part by HandSide, and the first-person methods draw just that part,
 * so they rely on the constructor having filled the fields.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ClankArmorModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	
	public ClankArmorModel() {
		super(1);
		// The texture size must cover every offset below; the widest, u 48 plus a 4×1×4 box's
		// 16-pixel strip, ends exactly at 64.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		field_78116_c = new ModelRenderer(this);
		field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
		field_78116_c.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

		field_178720_f = new ModelRenderer(this);
		field_178720_f.func_78793_a(0.0F, 0.0F, 0.0F);

		field_78115_e = new ModelRenderer(this);
		field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);
		field_78115_e.func_78784_a(0, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		field_178723_h = new ModelRenderer(this);
		// The pivot is 5 units to one side and 2 down, and the boxes span x -3 to 1, so the arm
		// hangs outward; field_178724_i mirrors this with pivot 5 and span -1 to 3.
		field_178723_h.func_78793_a(-5.0F, 2.0F, 0.0F);
		// The 1-high bands at y 0, 2 and 4 and the 4-high block at y 6 use inflation 0.4 against
		// the 12-high core's 0.25, so their faces sit outside the core's faces.
		field_178723_h.func_78784_a(32, 45).func_228303_a_(-3.0F, 2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);
		field_178723_h.func_78784_a(40, 24).func_228303_a_(-3.0F, 4.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);
		field_178723_h.func_78784_a(32, 32).func_228303_a_(-3.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.4F, false);
		field_178723_h.func_78784_a(32, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		field_178723_h.func_78784_a(48, 5).func_228303_a_(-3.0F, 0.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);

		field_178724_i = new ModelRenderer(this);
		field_178724_i.func_78793_a(5.0F, 2.0F, 0.0F);
		field_178724_i.func_78784_a(48, 0).func_228303_a_(-1.0F, 0.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);
		field_178724_i.func_78784_a(16, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		field_178724_i.func_78784_a(40, 16).func_228303_a_(-1.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.4F, false);
		field_178724_i.func_78784_a(32, 40).func_228303_a_(-1.0F, 4.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);
		field_178724_i.func_78784_a(0, 48).func_228303_a_(-1.0F, 2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);

		field_178721_j = new ModelRenderer(this);
		// Pivots at x ±1.9 and y 12 put the top of each 12-high leg at the bottom edge of the
		// 12-high body box.
		field_178721_j.func_78793_a(-1.9F, 12.0F, 0.0F);
		field_178721_j.func_78784_a(24, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		field_178722_k = new ModelRenderer(this);
		field_178722_k.func_78793_a(1.9F, 12.0F, 0.0F);
		field_178722_k.func_78784_a(0, 32).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {

		// Parent posing runs first, so the copy below takes this frame's angles of field_78116_c.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	    this.field_178720_f.func_217177_a(this.field_78116_c);
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		
	    // field_178720_f is left out of this list, so it never appears in the drawn model.
	    this.field_78116_c.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	    this.field_78115_e.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	    this.field_178723_h.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	    this.field_178724_i.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	    this.field_178721_j.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	    this.field_178722_k.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public ModelRenderer func_187074_a(HandSide sideIn) {
		// Any value other than LEFT, null included, yields field_178723_h; getLeg follows the same
		// rule.
		return sideIn == HandSide.LEFT ? this.field_178724_i : this.field_178723_h;
	}

	private ModelRenderer getLeg(HandSide side) {
		return side == HandSide.LEFT ? this.field_178722_k : this.field_178721_j;
	}

	public void renderFirstPersonArm(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha, HandSide side) {

		// Only the chosen arm is drawn, under whatever transforms already sit on matrixStackIn;
		// nothing is pushed or popped here.
		this.func_187074_a(side).func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	public void renderFirstPersonLeg(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha, HandSide side) {

		this.getLeg(side).func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

}
