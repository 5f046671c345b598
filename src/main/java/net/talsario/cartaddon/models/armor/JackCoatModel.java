/*
 * Builds a 128×128-textured armor model from boxes hung on four root parts, and draws only the
 * roots that belong to the equipment slot it was built for. The constructor fixes all geometry
 * once: the Head and Body roots each get extra angled child parts, and each arm root gets a single
 * box. Each frame, the inherited pose method sets the biped parts' angles. Render then copies
 * those angles onto the four roots before drawing, so every child part follows its root. Only the
 * head and chest slots draw anything.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * Generic over the wearer type so it can be handed to the vanilla biped armor rendering path in
 * place of the default armor model.
 */
public class JackCoatModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	/**
	 * The numbered parts exist only to carry their own pivot and rotation; each is added as a
	 * child of Head (1–17) or Body (18–21), so it is posed and drawn through that root and never
	 * rendered on its own.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	
    /**
     * Fixed at construction and the only input that picks which roots render draws, so a separate
     * instance is needed per slot to show both the head and the chest pieces.
     */
    private final EquipmentSlotType slotType;

	public JackCoatModel(EquipmentSlotType slotType) {
		// Zero inflation for the inherited biped parts; here they serve only as pose sources for
		// render and are never drawn by this class.
		super(0.0000f);
		
		this.slotType = slotType;

		// Must be set before any part is created, because each new part copies the model's texture
		// size and uses it for its boxes' UVs. For example, the Body box at (102, 7) sized 5×19×1
		// spans 2×(1+5)=12 columns and 1+19=20 rows (u 102–114, v 7–27), which fits in 128 but not
		// in the default 64.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// Arguments are box origin x, y, z, then width, height, depth, then inflation, then mirror
		// flag; negative y lies above the pivot. An inflation of -0.01 shrinks each face inward by
		// 0.01.
		this.Head.func_78784_a(86, 87).func_228303_a_(3.0F, -7.8F, 0.4F, 3.0F, 2.0F, 5.0F, -0.0100F, false);
		this.Head.func_78784_a(0, 87).func_228303_a_(-6.0F, -7.8F, 0.4F, 3.0F, 2.0F, 5.0F, -0.0100F, false);
		this.Head.func_78784_a(0, 8).func_228303_a_(-3.0F, -7.8F, -5.6F, 6.0F, 2.0F, 11.0F, -0.0100F, false);
		this.Head.func_78784_a(0, 52).func_228303_a_(-4.0F, -9.8F, -3.9F, 8.0F, 2.0F, 8.0F, 0.5000F, false);
		// Zero height makes this a flat plane rather than a solid box.
		this.Head.func_78784_a(0, 0).func_228303_a_(-6.0F, -7.3F, -2.5F, 12.0F, 0.0F, 8.0F, 0.0000F, false);

		// Each child follows the same steps: create it, set its pivot relative to Head, attach it,
		// set its radian angles, then add boxes in its rotated frame. The angles are only read at
		// draw time, so setting them after attaching is fine.
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(-7.6945F, -7.5639F, 4.9895F);
		this.Head.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, -0.3753F, -0.3678F, 0.1407F);
		this.cube_r1.func_78784_a(34, 19).func_228303_a_(-1.5F, -2.5F, 0.5F, 3.0F, 1.0F, 0.0F, 0.0000F, false);
		this.cube_r1.func_78784_a(92, 24).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0000F, false);

		// Mirror of cube_r8: the pivot x is negated, the y and z angles are negated, and the box x
		// ranges are flipped (-1..0 against 0..1).
		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-8.1864F, -8.168F, 1.863F);
		this.Head.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.205F, -0.5717F, -0.4408F);
		this.cube_r2.func_78784_a(0, 37).func_228303_a_(-1.0F, -1.5F, -12.5F, 0.0F, 1.0F, 14.0F, 0.0000F, false);
		this.cube_r2.func_78784_a(30, 21).func_228303_a_(-1.0F, -0.5F, -12.5F, 1.0F, 2.0F, 14.0F, 0.0000F, false);

		// Paired with cube_r4; only the yaw differs, ±0.4625 rad (about 26.5°).
		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(-7.1735F, -6.8F, 4.4708F);
		this.Head.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.0F, 0.4625F, 0.0F);
		this.cube_r3.func_78784_a(92, 28).func_228303_a_(-0.3772F, -1.0F, -0.8036F, 2.0F, 2.0F, 2.0F, 0.0000F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(7.1735F, -6.8F, 4.4708F);
		this.Head.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.0F, -0.4625F, 0.0F);
		this.cube_r4.func_78784_a(92, 32).func_228303_a_(-1.6228F, -1.0F, -0.8036F, 2.0F, 2.0F, 2.0F, 0.0000F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(8.3619F, -7.9032F, 4.3081F);
		this.Head.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 0.0511F, 0.1393F, 0.3526F);
		this.cube_r5.func_78784_a(88, 66).func_228303_a_(-0.3772F, -2.0F, -1.8036F, 2.0F, 3.0F, 3.0F, 0.0100F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(7.2735F, -7.6F, 4.4708F);
		this.Head.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 0.1454F, 0.0295F, 1.3722F);
		this.cube_r6.func_78784_a(36, 89).func_228303_a_(-0.3772F, -2.0F, -1.8036F, 2.0F, 3.0F, 3.0F, 0.0000F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(-7.2735F, -7.6F, 4.4708F);
		this.Head.func_78792_a(this.cube_r7);
		this.setRotationAngle(this.cube_r7, 0.1454F, -0.0295F, -1.3722F);
		this.cube_r7.func_78784_a(68, 89).func_228303_a_(-1.6228F, -2.0F, -1.8036F, 2.0F, 3.0F, 3.0F, 0.0000F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(8.1864F, -8.168F, 1.863F);
		this.Head.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, 0.205F, 0.5717F, 0.4408F);
		this.cube_r8.func_78784_a(0, 21).func_228303_a_(0.0F, -0.5F, -12.5F, 1.0F, 2.0F, 14.0F, 0.0000F, false);
		this.cube_r8.func_78784_a(28, 37).func_228303_a_(1.0F, -1.5F, -12.5F, 0.0F, 1.0F, 14.0F, 0.0000F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(-8.3619F, -7.9032F, 4.3081F);
		this.Head.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, 0.0511F, -0.1393F, -0.3526F);
		this.cube_r9.func_78784_a(88, 72).func_228303_a_(-1.6228F, -2.0F, -1.8036F, 2.0F, 3.0F, 3.0F, 0.0100F, false);

		// Tilted back -0.3491 rad (about 20°) about x; the first box has zero depth, so it is a
		// flat strip 13 wide.
		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(0.5F, -5.8F, 5.45F);
		this.Head.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.3491F, 0.0F, 0.0F);
		this.cube_r10.func_78784_a(34, 18).func_228303_a_(-7.0F, -4.0F, 0.0F, 13.0F, 1.0F, 0.0F, 0.0000F, false);
		this.cube_r10.func_78784_a(0, 62).func_228303_a_(-7.0F, -3.0F, -1.0F, 13.0F, 3.0F, 1.0F, 0.0000F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(7.6945F, -7.5639F, 4.9895F);
		this.Head.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, -0.3753F, 0.3678F, -0.1407F);
		this.cube_r11.func_78784_a(92, 20).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0000F, false);
		this.cube_r11.func_78784_a(34, 20).func_228303_a_(-1.5F, -2.5F, 0.5F, 3.0F, 1.0F, 0.0F, 0.0000F, false);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(-1.0F, -5.8F, -6.6F);
		this.Head.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, 0.1309F, 0.0F, 0.0F);
		this.cube_r12.func_78784_a(72, 65).func_228303_a_(-1.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.1000F, false);

		// Mirror of cube_r14: the same pitch, with yaw and roll negated and the pivot x negated.
		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(-1.5F, -7.7053F, -8.645F);
		this.Head.func_78792_a(this.cube_r13);
		this.setRotationAngle(this.cube_r13, 1.1544F, -0.4851F, -0.8118F);
		this.cube_r13.func_78784_a(0, 94).func_228303_a_(-0.5F, -1.0F, -1.0F, 1.0F, 3.0F, 2.0F, 0.0000F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(1.5F, -7.7053F, -8.645F);
		this.Head.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 1.1544F, 0.4851F, 0.8118F);
		this.cube_r14.func_78784_a(6, 94).func_228303_a_(-0.5F, -1.0F, -1.0F, 1.0F, 3.0F, 2.0F, 0.0000F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(-0.5305F, -7.8101F, -8.7141F);
		this.Head.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.9425F, 0.0F, 0.0F);
		this.cube_r15.func_78784_a(18, 94).func_228303_a_(-0.5F, -1.0F, -1.0F, 2.0F, 3.0F, 1.0F, 0.0000F, false);

		// Paired with cube_r17 and swung ±0.9948 rad (about 57°) about y from pivots at x = ±3.98.
		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(3.9845F, -7.3F, -2.862F);
		this.Head.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, 0.0F, -0.9948F, 0.0F);
		this.cube_r16.func_78784_a(56, 45).func_228303_a_(-5.0F, -0.5F, -1.0F, 12.0F, 2.0F, 3.0F, 0.0100F, false);

		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(-3.9845F, -7.3F, -2.862F);
		this.Head.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, 0.0F, 0.9948F, 0.0F);
		this.cube_r17.func_78784_a(56, 50).func_228303_a_(-7.0F, -0.5F, -1.0F, 12.0F, 2.0F, 3.0F, 0.0110F, false);

		// The boxes at the second and fourth calls are x-mirrored copies; the latter sets the
		// mirror flag so its texture is flipped horizontally.
		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78784_a(102, 7).func_228303_a_(-2.5711F, 0.0414F, 1.1F, 5.0F, 19.0F, 1.0F, 0.4100F, false);
		this.Body.func_78784_a(114, 40).func_228303_a_(-4.0F, 0.0F, -2.0F, 2.0F, 12.0F, 4.0F, 0.5000F, false);
		this.Body.func_78784_a(108, 75).func_228303_a_(-3.0F, -1.48F, 1.0F, 6.0F, 1.0F, 1.0F, 0.4000F, false);
		this.Body.func_78784_a(115, 24).func_228303_a_(2.0F, 0.0F, -2.0F, 2.0F, 12.0F, 4.0F, 0.5000F, true);

		// Shares UV (98, 73) with cube_r21 and rolls the opposite way (±0.2618 rad, 15°); the
		// mirror flag flips its texture to match.
		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(3.8367F, 2.3814F, -0.5F);
		this.Body.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, 0.0F, 0.0F, 0.2618F);
		this.cube_r18.func_78784_a(98, 73).func_228303_a_(-1.5F, -3.5F, -1.5F, 2.0F, 4.0F, 4.0F, 0.4100F, true);

		// Rolled -0.1309 rad (7.5°) about z; cube_r20 rolls +0.1309 but places its box by offset
		// from a centered pivot instead of by a mirrored pivot.
		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(3.5218F, 14.9507F, 0.0F);
		this.Body.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 0.0F, 0.0F, -0.1309F);
		this.cube_r19.func_78784_a(115, 13).func_228303_a_(-1.0F, -3.5F, -2.0F, 2.0F, 7.0F, 4.0F, 0.5500F, false);

		this.cube_r20 = new ModelRenderer(this);
		this.cube_r20.func_78793_a(0.0F, 14.9507F, 0.0F);
		this.Body.func_78792_a(this.cube_r20);
		this.setRotationAngle(this.cube_r20, 0.0F, 0.0F, 0.1309F);
		this.cube_r20.func_78784_a(103, 33).func_228303_a_(-4.4917F, -3.0403F, -2.0F, 2.0F, 7.0F, 4.0F, 0.5500F, true);

		this.cube_r21 = new ModelRenderer(this);
		this.cube_r21.func_78793_a(-3.8367F, 2.3814F, -0.5F);
		this.Body.func_78792_a(this.cube_r21);
		this.setRotationAngle(this.cube_r21, 0.0F, 0.0F, -0.2618F);
		this.cube_r21.func_78784_a(98, 73).func_228303_a_(-0.5F, -3.5F, -1.5F, 2.0F, 4.0F, 4.0F, 0.4100F, false);

		// Pivots at x = ∓5, y = 2, as the biped arms use, so copied arm swings rotate around the
		// shoulder. Each box extends 3 outward and 1 inward. Both arms read the same UV area (106,
		// 61).
		this.RightArm = new ModelRenderer(this);
		this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.RightArm.func_78784_a(106, 61).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.4000F, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.LeftArm.func_78784_a(106, 61).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.4000F, false);
	}

	/**
	 * Writes radian angles directly. For the four roots these are overwritten in render, but
	 * children keep the values set here because only roots are copied.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * The super call poses the inherited biped parts from limb swing, head yaw and pitch; render
	 * copies those angles, so dropping it would freeze the armor in its last pose.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * Copying must come before drawing so that each root, and through it its children, matches the
	 * wearer's current pose.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Follow the pose of the wearer's biped parts
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.Body.func_217177_a(this.field_78115_e);

		this.Head.func_217177_a(this.field_78116_c);
		
		// Enum identity comparison; any slot other than HEAD or CHEST, including the hand slots,
		// falls through without drawing.
		if (this.slotType == EquipmentSlotType.HEAD) {
			this.Head.func_228309_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (this.slotType == EquipmentSlotType.CHEST) {
			// Body and both arms are drawn with the same light, overlay and color tint passed in
			// by the caller.
			this.Body.func_228309_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			this.RightArm.func_228309_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftArm.func_228309_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (this.slotType == EquipmentSlotType.LEGS || this.slotType == EquipmentSlotType.FEET) {
			// No parts are rendered for the legs and feet slots
		}
	}
}
