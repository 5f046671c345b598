/*
 * Builds an armor model on top of BipedModel on a 64 by 64 texture, with a head piece, a body
 * piece and separate leg and foot pieces. Only the group for the slot type fixed at construction
 * is drawn: HEAD, CHEST, LEGS or FEET, with no output for any other slot. The head and body each
 * carry rotated child parts attached in the constructor. The draw method never draws those
 * children directly, so they appear only through their parent. Before the slot is checked, each
 * part is paired with an inherited biped field, and the caller's color is passed through to every
 * draw.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class WhitebeardArmorModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer RightLeg;
	private final ModelRenderer RightFoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftFoot;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;

	private final EquipmentSlotType slotType;

	public WhitebeardArmorModel(EquipmentSlotType slotType) {
		super(0.0f);
		this.slotType = slotType;
		field_78090_t = 64;
		field_78089_u = 64;

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		// The right leg spans x -3 to 2 and y 0 to 6, and the left leg's -2 to 3 mirrors it about
		// its pivot. The foot pieces take over from y 6 to 12 on the same pivots, so leg and foot
		// stack with no gap.
		RightLeg.func_78784_a(0, 28).func_228303_a_(-3.0F, 0.0F, -2.0F, 5.0F, 6.0F, 4.0F, 0.25F, false);

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		// Each foot has a 4 by 6 by 4 shaft from y 6 to 12 and a 1-deep plate at z -3.5 to -2.5
		// along its lower front. The left foot adds the same two boxes in the opposite order.
		RightFoot.func_78784_a(36, 26).func_228303_a_(-2.0F, 9.0F, -3.5F, 4.0F, 3.0F, 1.0F, 0.25F, false);
		RightFoot.func_78784_a(36, 10).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(18, 28).func_228303_a_(-2.0F, 0.0F, -2.0F, 5.0F, 6.0F, 4.0F, 0.25F, false);

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftFoot.func_78784_a(32, 0).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
		LeftFoot.func_78784_a(36, 30).func_228303_a_(-2.0F, 9.0F, -3.5F, 4.0F, 3.0F, 1.0F, 0.25F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// The first box is a band 9 wide from y 9 to 12. The other three start at x 1.0 or more,
		// so they sit only on the positive-x side, and the last two have 0 depth, which makes them
		// flat planes.
		Body.func_78784_a(0, 20).func_228303_a_(-4.5F, 9.0F, -2.5F, 9.0F, 3.0F, 5.0F, 0.25F, false);
		Body.func_78784_a(28, 20).func_228303_a_(1.0F, 8.5F, -3.05F, 3.0F, 5.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(6, 38).func_228303_a_(1.0F, 13.5F, -3.05F, 3.0F, 3.0F, 0.0F, 0.0F, false);
		Body.func_78784_a(12, 38).func_228303_a_(2.5035F, 13.2686F, -2.75F, 3.0F, 3.0F, 0.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.3212F, 11.3354F, -1.55F);
		Body.func_78792_a(cube_r1);
		// Tilts cube_r1 by -0.3054 (about -17.5 degrees) on the z argument only.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.3054F);
		cube_r1.func_78784_a(36, 20).func_228303_a_(-1.5F, -2.5F, -1.25F, 3.0F, 5.0F, 1.0F, 0.0F, false);

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// A full 8 by 8 by 8 cube from y -8 to 0. It passes 0.5 as the extra size argument, larger
		// than the 0.25 used by the leg and foot boxes.
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.5F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.0F, -1.0F, 5.0F);
		Head.func_78792_a(cube_r2);
		// cube_r2 and cube_r3 share the 0.4363 x angle but take opposite z angles (plus and minus
		// 0.3927), with pivots at x -2 and 2. This makes the two flat pieces behind the head
		// mirror each other.
		setRotationAngle(cube_r2, 0.4363F, 0.0F, 0.3927F);
		cube_r2.func_78784_a(0, 38).func_228303_a_(-2.0F, -5.0F, 1.0F, 3.0F, 5.0F, 0.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.0F, -1.0F, 5.0F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.4363F, 0.0F, -0.3927F);
		cube_r3.func_78784_a(36, 34).func_228303_a_(-1.0F, -5.0F, 1.0F, 3.0F, 5.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack poseStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		/* hierarchy */
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);

		// Feet are paired with the same leg fields as the leg pieces, so both pieces on one side
		// receive identical input.
		RightFoot.func_217177_a(field_178721_j);
		LeftFoot.func_217177_a(field_178722_k);

		Head.func_217177_a(field_78116_c);
		Body.func_217177_a(field_78115_e);

		// Only one branch runs per draw, so a single piece set is shown, and a slot not listed
		// here draws nothing.
		if (this.slotType == EquipmentSlotType.HEAD) {
			this.Head.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.CHEST) {
			this.Body.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			this.RightLeg.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftLeg.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			this.RightFoot.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftFoot.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// Overwrites the three angle fields outright; in this model it is called in the
		// constructor to tilt the child parts.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
