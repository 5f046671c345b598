/*
 * Builds a large humanoid model on BipedModel with a 10-unit head carrying two ears, a 14x17x7
 * body, 5x17x6 arms and 5x15x5 legs. Each root's core box is paired with a slightly shifted box
 * grown by 0.25. The constructor binds the six roots to BipedModel's fields. func_225597_a_ lets
 * the parent animate them, then moves the arms outward and pins the body and head pivots to fit
 * the bigger frame. func_225598_a_ draws the six roots, and the ears come along as children of the
 * head.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class SBearModel<T extends CreatureEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer leftEar;
	private final ModelRenderer leftEar_r1;
	private final ModelRenderer rightEar;
	private final ModelRenderer rightEar_r1;
	private final ModelRenderer Body;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public SBearModel() {
		super(0f);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Head = new ModelRenderer(this);
		// This -8 pivot holds only until the first pose call, which sets the head to -5.25 every
		// frame.
		this.Head.func_78793_a(0f, -8f, 0f);
		this.Head.func_78784_a(0, 25).func_228303_a_(-5.2f, -10f, -4.8f, 10f, 10f, 10f, 0f, false);
		this.Head.func_78784_a(69, 3).func_228303_a_(-5.1f, -9.9f, -4.9f, 10f, 10f, 10f, 0.5f, false);

		this.leftEar = new ModelRenderer(this);
		// Each ear has two levels: leftEar places it on the head, and leftEar_r1 adds a 0.7854 rad
		// (pi/4) z turn. That stands the 4x4 square on a corner. The right ear mirrors the offsets
		// and the angle's sign.
		this.leftEar.func_78793_a(3.25f, -11.5f, 0.5f);
		this.Head.func_78792_a(this.leftEar);

		this.leftEar_r1 = new ModelRenderer(this);
		this.leftEar_r1.func_78793_a(2f, 1.2f, 0.5f);
		this.leftEar.func_78792_a(this.leftEar_r1);
		this.setRotationAngle(this.leftEar_r1, 0f, 0f, 0.7854f);
		this.leftEar_r1.func_78784_a(97, 57).func_228303_a_(-2f, -2f, -0.5f, 4f, 4f, 1f, 0f, false);

		this.rightEar = new ModelRenderer(this);
		this.rightEar.func_78793_a(-3.25f, -11.5f, 0.5f);
		this.Head.func_78792_a(this.rightEar);

		this.rightEar_r1 = new ModelRenderer(this);
		this.rightEar_r1.func_78793_a(-2f, 1.2f, 0.5f);
		this.rightEar.func_78792_a(this.rightEar_r1);
		this.setRotationAngle(this.rightEar_r1, 0f, 0f, -0.7854f);
		this.rightEar_r1.func_78784_a(97, 51).func_228303_a_(-2f, -2f, -0.5f, 4f, 4f, 1f, 0f, false);

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0f, -6.66f, 0f);
		this.Body.func_78784_a(0, 0).func_228303_a_(-7f, -1.4f, -3.6f, 14f, 17f, 7f, 0f, false);
		this.Body.func_78784_a(86, 104).func_228303_a_(-6.95f, -1.35f, -3.65f, 14f, 17f, 7f, 0.25f, false);

		this.RightArm = new ModelRenderer(this);
		// After a pose call this x becomes -5 - 3.25 = -8.25, not -8.175. The parent resets it to
		// -5 and func_225597_a_ then subtracts 3.25.
		this.RightArm.func_78793_a(-8.175f, -3.8f, -0.575f);
		this.RightArm.func_78784_a(41, 25).func_228303_a_(-3.8f, -3.8f, -2.4f, 5f, 17f, 6f, 0f, false);
		this.RightArm.func_78784_a(6, 105).func_228303_a_(-3.85f, -3.75f, -2.45f, 5f, 17f, 6f, 0.25f, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(8.175f, -3.8f, -0.575f);
		this.LeftArm.func_78784_a(43, 0).func_228303_a_(-1.2f, -3.8f, -2.4f, 5f, 17f, 6f, 0f, false);
		this.LeftArm.func_78784_a(33, 105).func_228303_a_(-1.15f, -3.75f, -2.45f, 5f, 17f, 6f, 0.25f, false);

		this.RightLeg = new ModelRenderer(this);
		this.RightLeg.func_78793_a(-3.24f, 9.54f, 0f);
		this.RightLeg.func_78784_a(0, 46).func_228303_a_(-2.6f, -0.6f, -2.4f, 5f, 15f, 5f, 0f, false);
		this.RightLeg.func_78784_a(61, 108).func_228303_a_(-2.55f, -0.55f, -2.45f, 5f, 15f, 5f, 0.25f, false);

		this.LeftLeg = new ModelRenderer(this);
		this.LeftLeg.func_78793_a(3.24f, 9.54f, 0f);
		this.LeftLeg.func_78784_a(21, 49).func_228303_a_(-2.4f, -0.6f, -2.4f, 5f, 15f, 5f, 0f, true);
		this.LeftLeg.func_78784_a(67, 66).func_228303_a_(-2.45f, -0.55f, -2.45f, 5f, 15f, 5f, 0.25f, true);

		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The y, z and body/head values below are absolute and replace whatever the parent wrote
		// to them this frame. The arm x changes are relative. They stay bounded only because the
		// parent's call just reset that coordinate. If they ran before the super call they would
		// be undone, and without that reset they would grow every frame.
		this.RightArm.field_78797_d = -1;
		this.LeftArm.field_78797_d = -1;
		// Worked example: the parent puts the right arm at x -5, and -5 - 3.25 = -8.25. The left
		// arm goes from 5 to 8.25.
		this.RightArm.field_78800_c -= 3.25F;
		this.LeftArm.field_78800_c += 3.25F;
		this.Body.field_78797_d = -4;
		this.Head.field_78797_d = -5.25F;
		this.Body.field_78798_e = .5F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Points the parent's part fields at this model's parts again before drawing, the same six
		// as in the constructor.
		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;
		
		// Only the roots are drawn, and the ears follow through the head. All parts get the same
		// light, overlay and colour arguments.
		this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets all three angles at once as absolute radians. It is called only from the constructor,
	 * for the two ear children.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
