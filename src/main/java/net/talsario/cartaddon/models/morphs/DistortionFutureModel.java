/*
 * Replaces the figure with a larger body on a 128×128 texture: six parts, each with a base box and
 * a copy inflated by 0.25, plus a hair box hung under the head. The constructor writes the six
 * parts into the inherited fields, so whatever the super call in func_225597_a_ changes acts on
 * these very parts. func_225597_a_ then sets the arms' x from smallArms, and func_225598_a_ draws
 * the six parts directly. Both first-person methods draw nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Distortion future: the user aged into a tall adult of giant build.
 * With smallArms the arms are one narrower, as the slim player skin has them.
 */
public class DistortionFutureModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	private final ModelRenderer hair;
	private final boolean smallArms;

	public DistortionFutureModel(boolean smallArms) {
		super(0.0F);
		this.smallArms = smallArms;
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.head = new ModelRenderer(this);
		// The pivots stack the parts. The head box runs y -18 to -9, on top of the body's -9 to 7,
		// with the arms from -9 to 7 beside it and the 17-tall legs from 7 to 24.
		this.head.func_78793_a(0.0F, -9.0F, 0.0F);
		this.head.func_78784_a(0, 0).func_228303_a_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);
		this.head.func_78784_a(36, 0).func_228303_a_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, 0.25F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -9.0F, 0.0F);
		// Texture rows come in bands. The 9×9×9 head boxes take 36×18 each and this 12×16×6 body
		// takes 36×22, so the second band begins at v 22. The 5×17×4 legs take 21 rows, so the
		// third band starts at v 44.
		this.body.func_78784_a(72, 0).func_228303_a_(-6.0F, 0.0F, -3.0F, 12.0F, 16.0F, 6.0F, 0.0F, false);
		this.body.func_78784_a(0, 22).func_228303_a_(-6.0F, 0.0F, -3.0F, 12.0F, 16.0F, 6.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-7.0F, -7.0F, 0.0F);
		this.rightArm.func_78784_a(36, 22).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 16.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(54, 22).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 16.0F, 4.0F, 0.25F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(7.0F, -7.0F, 0.0F);
		this.leftArm.func_78784_a(72, 22).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 16.0F, 4.0F, 0.0F, true);
		this.leftArm.func_78784_a(90, 22).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 16.0F, 4.0F, 0.25F, true);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-2.9F, 7.0F, 0.0F);
		this.rightLeg.func_78784_a(108, 22).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 17.0F, 4.0F, 0.0F, false);
		this.rightLeg.func_78784_a(0, 44).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 17.0F, 4.0F, 0.25F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(2.9F, 7.0F, 0.0F);
		this.leftLeg.func_78784_a(18, 44).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 17.0F, 4.0F, 0.0F, true);
		this.leftLeg.func_78784_a(36, 44).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 17.0F, 4.0F, 0.25F, true);

		this.hair = new ModelRenderer(this);
		this.hair.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.hair);
		// The hair box spans y -9 to 1 from the head pivot and z 3 to 5, so it reaches one below
		// the head box and past its back. It has no inflated copy and is drawn only through head.
		this.hair.func_78784_a(54, 44).func_228303_a_(-4.5F, -9.0F, 3.0F, 9.0F, 10.0F, 2.0F, 0.0F, false);

		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178723_h = this.rightArm;
		super.field_178724_i = this.leftArm;
		super.field_178721_j = this.rightLeg;
		super.field_178722_k = this.leftLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Slim arms are drawn one narrower on the outer side.
		this.rightArm.field_78800_c = this.smallArms ? -6.5F : -7.0F;
		this.leftArm.field_78800_c = this.smallArms ? 6.5F : 7.0F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// No func_217177_a copies are needed because the drawn parts are the inherited ones
		// themselves, and hair comes with head.
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
