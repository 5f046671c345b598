/*
 * Builds a humanoid model on a 128-by-128 texture as a tree of ModelRenderer parts, posed by
 * BipedModel's animation. The constructor builds six root parts (head, body, two arms, two legs)
 * from boxes. It hangs the hair, hair strands, hat and chest pieces under those roots as children,
 * then points BipedModel's six part fields at the roots. func_225597_a_ leaves all posing to
 * BipedModel, which moves the roots it finds in those fields. func_225598_a_ draws the six roots,
 * and each child is drawn only through its parent.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Every part is final and set once in the constructor. The parts ending in _r give their boxes a
 * fixed tilt through their own pivot and angles, relative to the parent they are attached to.
 */
public class PeronaModel<T extends CreatureEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer Hair;
	/**
	 * Hair_r1 to Hair_r12 come in odd/even pairs that mirror each other: opposite x pivots and
	 * opposite y and z angles. For example, r1 sits at x 1.5 with angles 0.0447 and -0.1231, and
	 * r2 sits at x -1.5 with -0.0447 and 0.1231.
	 */
	private final ModelRenderer Hair_r1;
	private final ModelRenderer Hair_r2;
	private final ModelRenderer Hair_r3;
	private final ModelRenderer Hair_r4;
	private final ModelRenderer Hair_r5;
	private final ModelRenderer Hair_r6;
	private final ModelRenderer Hair_r7;
	private final ModelRenderer Hair_r8;
	private final ModelRenderer Hair_r9;
	private final ModelRenderer Hair_r10;
	private final ModelRenderer Hair_r11;
	private final ModelRenderer Hair_r12;
	private final ModelRenderer Hat;
	private final ModelRenderer Body;
	private final ModelRenderer BoobLayer_r1;
	private final ModelRenderer Boob_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public PeronaModel() {
		super(0f);
		// Both values must be set before the first new ModelRenderer(this), because each part
		// takes the model's texture size when it is built. A part built earlier would keep the
		// default size and map its boxes wrongly on this sheet.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0f, 0f, 0f);
		this.Head.func_78784_a(41, 29).func_228303_a_(-4f, -8f, -4f, 8f, 8f, 8f, 0f, false);
		this.Head.func_78784_a(17, 80).func_228303_a_(3.5f, -3.8f, -1.8f, 1f, 2f, 1f, 0f, false);
		this.Head.func_78784_a(82, 23).func_228303_a_(-4.5f, -3.8f, -1.8f, 1f, 2f, 1f, 0f, false);

		this.Hair = new ModelRenderer(this);
		// Hair's pivot is 24.2 below the head's, so every y value under it is shifted by that
		// amount. A box starting at -32 lands at -32 + 24.2 = -7.8, just under the head cube's top
		// at -8. Hair_r1's pivot at -22.3 sits at 1.9 in head terms.
		this.Hair.func_78793_a(0f, 24.2f, 0.1f);
		this.Head.func_78792_a(this.Hair);
		this.Hair.func_78784_a(72, 46).func_228303_a_(-4f, -32f, -4f, 1f, 8f, 1f, 0.25f, false);
		this.Hair.func_78784_a(40, 74).func_228303_a_(3f, -32f, -4f, 1f, 8f, 1f, 0.25f, false);
		this.Hair.func_78784_a(94, 44).func_228303_a_(-2.5f, -32.2f, -4f, 5f, 3f, 1f, 0.25f, false);
		this.Hair.func_78784_a(41, 46).func_228303_a_(-4f, -32.2f, -2.5f, 8f, 4f, 7f, 0.25f, false);
		this.Hair.func_78784_a(50, 58).func_228303_a_(-4f, -27.7f, -0.5f, 8f, 4f, 5f, 0.25f, false);

		this.Hair_r1 = new ModelRenderer(this);
		this.Hair_r1.func_78793_a(1.5f, -22.3f, 4.2f);
		this.Hair.func_78792_a(this.Hair_r1);
		// Angles are radians. BipedModel poses only the parts held in its own fields, so the
		// angles set on these children stay fixed for the model's life.
		this.setRotationAngle(this.Hair_r1, 0.4772f, 0.0447f, -0.1231f);
		this.Hair_r1.func_78784_a(84, 76).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 12f, 3f, 0.25f, false);

		this.Hair_r2 = new ModelRenderer(this);
		this.Hair_r2.func_78793_a(-1.5f, -22.3f, 4.2f);
		this.Hair.func_78792_a(this.Hair_r2);
		this.setRotationAngle(this.Hair_r2, 0.4772f, -0.0447f, 0.1231f);
		this.Hair_r2.func_78784_a(53, 85).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 12f, 3f, 0.25f, false);

		this.Hair_r3 = new ModelRenderer(this);
		this.Hair_r3.func_78793_a(3.1176f, -11.312f, 9.9356f);
		this.Hair.func_78792_a(this.Hair_r3);
		this.setRotationAngle(this.Hair_r3, 0.4772f, 0.0447f, -0.1231f);
		// In head terms this pivot sits at -11.312 + 24.2 = 12.888. These two short pieces
		// therefore hang far below the head, behind the body at z 9.9356.
		this.Hair_r3.func_78784_a(92, 92).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 4f, 3f, 0.5f, false);

		this.Hair_r4 = new ModelRenderer(this);
		this.Hair_r4.func_78793_a(-3.1176f, -11.312f, 9.9356f);
		this.Hair.func_78792_a(this.Hair_r4);
		this.setRotationAngle(this.Hair_r4, 0.4772f, -0.0447f, 0.1231f);
		this.Hair_r4.func_78784_a(79, 92).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 4f, 3f, 0.5f, false);

		this.Hair_r5 = new ModelRenderer(this);
		this.Hair_r5.func_78793_a(-8.3109f, -11.1269f, 5.5706f);
		this.Hair.func_78792_a(this.Hair_r5);
		// 0.3927 rad is pi/8, about 22.5 degrees. r5/r6 and r7/r8 share the 0.1745 x tilt and
		// differ only in the sign of that z tilt and of x.
		this.setRotationAngle(this.Hair_r5, 0.1745f, 0f, 0.3927f);
		this.Hair_r5.func_78784_a(66, 92).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 4f, 3f, 0.5f, false);

		this.Hair_r6 = new ModelRenderer(this);
		this.Hair_r6.func_78793_a(8.3109f, -11.1269f, 5.5706f);
		this.Hair.func_78792_a(this.Hair_r6);
		this.setRotationAngle(this.Hair_r6, 0.1745f, 0f, -0.3927f);
		this.Hair_r6.func_78784_a(17, 91).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 4f, 3f, 0.5f, false);

		this.Hair_r7 = new ModelRenderer(this);
		this.Hair_r7.func_78793_a(3.6f, -22.5f, 3.4f);
		this.Hair.func_78792_a(this.Hair_r7);
		this.setRotationAngle(this.Hair_r7, 0.1745f, 0f, -0.3927f);
		this.Hair_r7.func_78784_a(40, 85).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 12f, 3f, 0.25f, false);

		this.Hair_r8 = new ModelRenderer(this);
		this.Hair_r8.func_78793_a(-3.6f, -22.5f, 3.4f);
		this.Hair.func_78792_a(this.Hair_r8);
		this.setRotationAngle(this.Hair_r8, 0.1745f, 0f, 0.3927f);
		this.Hair_r8.func_78784_a(84, 60).func_228303_a_(-1.5f, -2.5f, -1.5f, 3f, 12f, 3f, 0.25f, false);

		this.Hair_r9 = new ModelRenderer(this);
		this.Hair_r9.func_78793_a(4.6846f, -19.6607f, -5.1905f);
		this.Hair.func_78792_a(this.Hair_r9);
		this.setRotationAngle(this.Hair_r9, -0.0873f, 0f, -0.2182f);
		// r9 to r12 are 1x3x1 pieces near the face (z about -5.2 and -4.2). Their 0.6 and 0.5
		// growth makes them thicker than their size alone suggests.
		this.Hair_r9.func_78784_a(45, 79).func_228303_a_(-0.5f, -1.5f, -0.5f, 1f, 3f, 1f, 0.6f, false);

		this.Hair_r10 = new ModelRenderer(this);
		this.Hair_r10.func_78793_a(-4.6846f, -19.6607f, -5.1905f);
		this.Hair.func_78792_a(this.Hair_r10);
		this.setRotationAngle(this.Hair_r10, -0.0873f, 0f, 0.2182f);
		this.Hair_r10.func_78784_a(77, 60).func_228303_a_(-0.5f, -1.5f, -0.5f, 1f, 3f, 1f, 0.6f, false);

		this.Hair_r11 = new ModelRenderer(this);
		this.Hair_r11.func_78793_a(-3.9f, -23f, -4.2f);
		this.Hair.func_78792_a(this.Hair_r11);
		this.setRotationAngle(this.Hair_r11, -0.4363f, 0f, 0.2182f);
		this.Hair_r11.func_78784_a(17, 75).func_228303_a_(-0.5f, -1.5f, -0.5f, 1f, 3f, 1f, 0.5f, false);

		this.Hair_r12 = new ModelRenderer(this);
		this.Hair_r12.func_78793_a(3.9f, -23f, -4.2f);
		this.Hair.func_78792_a(this.Hair_r12);
		this.setRotationAngle(this.Hair_r12, -0.4363f, 0f, -0.2182f);
		this.Hair_r12.func_78784_a(45, 74).func_228303_a_(-0.5f, -1.5f, -0.5f, 1f, 3f, 1f, 0.5f, false);

		this.Hat = new ModelRenderer(this);
		// With the pivot at x -0.5, the 17-wide brim starting at -8 spans -8.5 to 8.5 in head
		// terms, centred on the head. The 10-wide boxes starting at -4.5 span -5 to 5.
		this.Hat.func_78793_a(-0.5f, -7.1f, 0f);
		this.Head.func_78792_a(this.Hat);
		this.Hat.func_78784_a(0, 0).func_228303_a_(-8f, -1f, -7f, 17f, 1f, 14f, 0f, false);
		this.Hat.func_78784_a(0, 34).func_228303_a_(-4.5f, -5f, -5f, 10f, 4f, 10f, 0f, false);
		this.Hat.func_78784_a(41, 16).func_228303_a_(-4.5f, -3.6f, -5f, 10f, 2f, 10f, 0.3f, false);
		this.Hat.func_78784_a(0, 16).func_228303_a_(-4.5f, -12f, -5f, 10f, 7f, 10f, 0.2f, false);

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0f, 0f, 0f);
		// All three body boxes share the pivot. The second and third start lower (y 1 and 10) with
		// growth 0.3 and 0.5, so they sit around the core cube's lower part.
		this.Body.func_78784_a(0, 49).func_228303_a_(-4f, 0f, -2f, 8f, 12f, 4f, 0f, false);
		this.Body.func_78784_a(25, 58).func_228303_a_(-4f, 1f, -2f, 8f, 11f, 4f, 0.3f, false);
		this.Body.func_78784_a(63, 9).func_228303_a_(-4f, 10f, -2f, 8f, 2f, 4f, 0.5f, false);

		this.BoobLayer_r1 = new ModelRenderer(this);
		this.BoobLayer_r1.func_78793_a(0f, 2.6f, 1.4f);
		this.Body.func_78792_a(this.BoobLayer_r1);
		// -0.6545 rad, about 37.5 degrees, tips both chest pieces about x. Both get the same tilt,
		// so changing one angle without the other pulls them apart.
		this.setRotationAngle(this.BoobLayer_r1, -0.6545f, 0f, 0f);
		this.BoobLayer_r1.func_78784_a(0, 66).func_228303_a_(-4f, 1.1f, -3.8f, 8f, 4f, 4f, 0.29f, false);

		this.Boob_r1 = new ModelRenderer(this);
		this.Boob_r1.func_78793_a(0f, 1.7f, 1.3f);
		this.Body.func_78792_a(this.Boob_r1);
		this.setRotationAngle(this.Boob_r1, -0.6545f, 0f, 0f);
		// The pair (0, 49) is the same one the body's core cube uses, so both boxes take their
		// pixels from the same texture region.
		this.Boob_r1.func_78784_a(0, 49).func_228303_a_(-4f, 1.1f, -3.3f, 8f, 4f, 4f, 0f, false);

		this.RightArm = new ModelRenderer(this);
		this.RightArm.func_78793_a(-5f, 2f, 0f);
		// The arms are 3 wide, not 4. The right box runs -2..1 from pivot -5, covering -7 to -4,
		// and the left runs -1..2 from pivot 5, covering 4 to 7.
		this.RightArm.func_78784_a(25, 74).func_228303_a_(-2f, -2f, -2f, 3f, 12f, 4f, 0f, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(5f, 2f, 0f);
		this.LeftArm.func_78784_a(74, 29).func_228303_a_(-1f, -2f, -2f, 3f, 12f, 4f, 0f, false);
		// These three pieces exist on the left arm only. The box on the next line after them has a
		// zero first size, so it is a flat plane.
		this.LeftArm.func_78784_a(25, 49).func_228303_a_(-1f, 6f, -2f, 3f, 1f, 4f, 0.25f, false);
		this.LeftArm.func_78784_a(31, 93).func_228303_a_(1.6f, 5.5f, -1f, 1f, 2f, 2f, 0f, false);
		this.LeftArm.func_78784_a(32, 97).func_228303_a_(2.4f, 5.5f, -1f, 0f, 2f, 2f, 0f, false);

		this.RightLeg = new ModelRenderer(this);
		this.RightLeg.func_78793_a(-1.9f, 12f, 0f);
		// The core leg cube is followed by five bands on the same pivot, with growth rising from
		// 0.25 to 0.7. LeftLeg repeats the same boxes with other texture pairs.
		this.RightLeg.func_78784_a(50, 68).func_228303_a_(-2f, 0f, -2f, 4f, 12f, 4f, 0f, false);
		this.RightLeg.func_78784_a(0, 75).func_228303_a_(-2f, 3f, -2f, 4f, 9f, 4f, 0.25f, false);
		this.RightLeg.func_78784_a(82, 16).func_228303_a_(-2f, 5f, -2f, 4f, 2f, 4f, 0.5f, false);
		this.RightLeg.func_78784_a(88, 0).func_228303_a_(-2f, 0.9f, -2f, 4f, 2f, 4f, 0.4f, false);
		this.RightLeg.func_78784_a(66, 85).func_228303_a_(-2f, 2.9f, -2f, 4f, 2f, 4f, 0.6f, false);
		this.RightLeg.func_78784_a(88, 7).func_228303_a_(-2f, 8f, -2f, 4f, 2f, 4f, 0.7f, false);

		this.LeftLeg = new ModelRenderer(this);
		this.LeftLeg.func_78793_a(1.9f, 12f, 0f);
		this.LeftLeg.func_78784_a(67, 68).func_228303_a_(-2f, 0f, -2f, 4f, 12f, 4f, 0f, false);
		this.LeftLeg.func_78784_a(77, 46).func_228303_a_(-2f, 3f, -2f, 4f, 9f, 4f, 0.25f, false);
		this.LeftLeg.func_78784_a(0, 89).func_228303_a_(-2f, 5f, -2f, 4f, 2f, 4f, 0.5f, false);
		this.LeftLeg.func_78784_a(89, 23).func_228303_a_(-2f, 0.9f, -2f, 4f, 2f, 4f, 0.4f, false);
		this.LeftLeg.func_78784_a(89, 30).func_228303_a_(-2f, 2.9f, -2f, 4f, 2f, 4f, 0.6f, false);
		this.LeftLeg.func_78784_a(89, 37).func_228303_a_(-2f, 8f, -2f, 4f, 2f, 4f, 0.7f, false);

		// BipedModel's animation writes to these fields, so they must hold this model's parts
		// before the first animation call.
		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Adds nothing to the parent's posing. Only the six bound roots move, and every child
		// keeps its constructor tilt.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// BipedModel's animation writes to these fields. The constructor already points them at
		// this model's parts, so the head turns and the limbs swing from the first frame on.
		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;
		
		// Each root draws its children under its own pivot and angles, so Hair, Hat and the chest
		// pieces need no call here. The colour and light arguments pass through unchanged to every
		// part.
		this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles at once with absolute radian values. Here it is called only from
	 * the constructor, to give children their fixed tilt.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
