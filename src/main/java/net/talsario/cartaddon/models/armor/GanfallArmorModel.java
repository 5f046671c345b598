/*
 * Builds a blocky armor model from nested ModelRenderer parts and draws only the group that
 * matches the equipment slot given at construction. The constructor makes eight root parts (Head,
 * Body, two arms, two legs, two boots). It fills each root with boxes through func_78784_a and
 * func_228303_a_, and hangs sub-parts under the roots with func_78792_a after setRotationAngle
 * writes their three fields. When drawing, func_228598_a_ first hands each root the matching
 * inherited field through func_217177_a, then takes one slot branch. Legs and boots share a point
 * and an inherited source, so each leg is split between two slot models.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * T is only passed through to BipedModel and to the forwarded func_225597_a_; no code here reads
 * the entity.
 */
public class GanfallArmorModel<T extends LivingEntity> extends BipedModel<T> {
	
	private final ModelRenderer Head; // Head Rend
	/**
	 * The cube_r fields are children attached in the constructor and are never named in
	 * func_225598_a_; they are drawn only through their root part.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	
	private final ModelRenderer Body; // Body Rend
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	
	private final ModelRenderer RightArm; // RightArm Rend
	private final ModelRenderer cube_r16;
	
	private final ModelRenderer LeftArm; // LeftArm Rend
	private final ModelRenderer cube_r17;
	
	private final ModelRenderer RightLeg; // RightLeg Rend
	
	/**
	 * Boots are separate roots from the legs even though they sit at the same point, so the FEET
	 * and LEGS branches can draw them independently.
	 */
	private final ModelRenderer RightBoot; // RightBoot Rend
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	
	private final ModelRenderer LeftLeg; // LeftLeg Rend
	
	private final ModelRenderer LeftBoot; // LeftBoot Rend
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	
	// Only the parts belonging to this slot are rendered
	private final EquipmentSlotType slotType;
	
	/**
	 * slotIn is read only when drawing, so an instance is fixed to one slot, and a full set needs
	 * one instance per slot.
	 */
	public GanfallArmorModel(EquipmentSlotType slotIn)
	{
		super(0.0F);
		slotType = slotIn;
		// Both numbers set here are larger than every func_78784_a pair used below; the largest
		// first value is 79 and the largest second value is 72.
		field_78090_t = 128;
		field_78089_u = 128;
		
		// Head Rend
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -2.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.25F, true);
		Head.func_78784_a(52, 9).func_228303_a_(-0.5F, -16.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, true);
		Head.func_78784_a(26, 5).func_228303_a_(-0.5F, -10.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		Head.func_78784_a(45, 0).func_228303_a_(-1.0F, -11.1F, -1.0F, 2.0F, 1.0F, 2.0F, -0.1F, true);
		Head.func_78784_a(17, 42).func_228303_a_(-1.0F, -14.5F, -1.0F, 2.0F, 4.0F, 2.0F, -0.2F, true);
		Head.func_78784_a(77, 5).func_228303_a_(-1.0F, -10.5F, -1.0F, 2.0F, 1.0F, 2.0F, -0.2F, true);
		Head.func_78784_a(27, 1).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 1.0F, 2.0F, 0.0F, true);
		
		// Each sub-part follows one order: create it, set its own point, add it under its root
		// with func_78792_a, set its three fields, then add its box, whose numbers count from the
		// sub-part's point.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-3.8654F, -1.9256F, 0.0F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.1309F);
		cube_r1.func_78784_a(0, 40).func_228303_a_(-0.5F, -2.5F, -4.0F, 1.0F, 3.0F, 8.0F, 0.245F, true);
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.2552F, -1.3137F, 0.0F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 1.0036F);
		cube_r2.func_78784_a(50, 6).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, 0.26F, true);
		
		// cube_r3 mirrors cube_r1, with x point 3.8654 against -3.8654, z value -0.1309 against
		// 0.1309, and the same box; cube_r5 mirrors cube_r2 the same way with ±4.2552 and ∓1.0036.
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(3.8654F, -1.9256F, 0.0F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, -0.1309F);
		cube_r3.func_78784_a(36, 40).func_228303_a_(-0.5F, -2.5F, -4.0F, 1.0F, 3.0F, 8.0F, 0.245F, true);
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.01F, -2.01F, 3.51F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 3.1416F, 0.0F);
		cube_r4.func_78784_a(74, 39).func_228303_a_(-4.0F, -1.5F, -0.5F, 8.0F, 3.0F, 1.0F, 0.24F, false);
		
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(4.2552F, -1.3137F, 0.0F);
		Head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -1.0036F);
		cube_r5.func_78784_a(18, 41).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, 0.26F, true);
		
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -5.4128F, -2.4962F);
		Head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -3.0543F, 0.0F, -3.1416F);
		cube_r6.func_78784_a(79, 29).func_228303_a_(-4.0F, -1.5F, -2.5F, 8.0F, 3.0F, 5.0F, 0.4F, false);
		
		// Body Rend
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 12).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, true);
		// These two side boxes mirror each other across x = 0: this one runs from 3.2321 to 3.2321
		// + 3 = 6.2321, and the next runs from -6.2321 to -3.2321.
		Body.func_78784_a(0, 28).func_228303_a_(3.2321F, -2.5981F, -3.0F, 3.0F, 6.0F, 6.0F, 0.0F, true);
		Body.func_78784_a(18, 29).func_228303_a_(-6.2321F, -2.5981F, -3.0F, 3.0F, 6.0F, 6.0F, 0.0F, true);
		Body.func_78784_a(50, 0).func_228303_a_(-3.0F, 5.52F, -2.5F, 6.0F, 1.0F, 5.0F, 0.26F, true);
		Body.func_78784_a(24, 12).func_228303_a_(-4.0F, 0.0F, -2.5F, 8.0F, 5.0F, 5.0F, 0.26F, true);
		
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 10.0F, 0.0F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 3.1416F, 0.0F);
		cube_r7.func_78784_a(24, 22).func_228303_a_(-4.5F, -1.0F, -2.5F, 9.0F, 2.0F, 5.0F, -0.16F, true);
		
		// cube_r8/cube_r10 and cube_r14/cube_r12 are left-right pairs with x points ±7.3834 and z
		// values ±1.0472, one pair at z -2.52 and the other at z 2.48.
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(7.3834F, 1.3327F, -2.52F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 3.1416F, 0.0F, 1.0472F);
		cube_r8.func_78784_a(36, 71).func_228303_a_(-1.5F, -2.5F, -0.5F, 3.0F, 5.0F, 1.0F, -0.1F, false);
		
		// cube_r9 and cube_r11 pair up with x points ∓3 and z values ∓0.5236, and their boxes span
		// x -5 to -2 and 2 to 5.
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-3.0F, -1.0F, 0.0F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, -0.5236F);
		cube_r9.func_78784_a(32, 0).func_228303_a_(-5.0F, -3.0F, -3.0F, 3.0F, 5.0F, 6.0F, -0.05F, true);
		
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-7.3834F, 1.3327F, -2.52F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 3.1416F, 0.0F, -1.0472F);
		cube_r10.func_78784_a(0, 72).func_228303_a_(-1.5F, -2.5F, -0.5F, 3.0F, 5.0F, 1.0F, -0.1F, false);
		
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(3.0F, -1.0F, 0.0F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, 0.5236F);
		cube_r11.func_78784_a(36, 29).func_228303_a_(2.0F, -3.0F, -3.0F, 3.0F, 5.0F, 6.0F, -0.05F, true);
		
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-7.3834F, 1.3327F, 2.48F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 3.1416F, 0.0F, -1.0472F);
		cube_r12.func_78784_a(28, 71).func_228303_a_(-1.5F, -2.5F, -0.5F, 3.0F, 5.0F, 1.0F, -0.1F, false);
		
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(7.8164F, 1.0827F, -0.95F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, 1.0472F);
		cube_r13.func_78784_a(52, 61).func_228303_a_(-1.5F, -2.0F, -1.65F, 3.0F, 1.0F, 5.0F, -0.11F, true);
		
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(7.3834F, 1.3327F, 2.48F);
		Body.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 3.1416F, 0.0F, 1.0472F);
		cube_r14.func_78784_a(70, 27).func_228303_a_(-1.5F, -2.5F, -0.5F, 3.0F, 5.0F, 1.0F, -0.1F, false);
		
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-7.8164F, 1.0827F, -0.95F);
		Body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, -1.0472F);
		cube_r15.func_78784_a(0, 61).func_228303_a_(-1.5F, -2.0F, -1.65F, 3.0F, 1.0F, 5.0F, -0.11F, true);
		
		// LeftArm Rend
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(16, 65).func_228303_a_(-1.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, true);
		LeftArm.func_78784_a(0, 51).func_228303_a_(-1.0F, 4.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.35F, true);
		
		// cube_r16 and cube_r17 mirror each other: points at x 1 and -1 (both at y 4.5), z values
		// -0.2618 and 0.2618, and boxes spanning -2.4 to 2.6 and -2.6 to 2.4.
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(1.0F, 4.5F, 0.0F);
		LeftArm.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -0.2618F);
		cube_r16.func_78784_a(16, 60).func_228303_a_(-2.4F, -1.1F, -2.0F, 5.0F, 1.0F, 4.0F, 0.4F, true);
		
		// RightArm Rend
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(32, 66).func_228303_a_(-3.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, true);
		RightArm.func_78784_a(34, 51).func_228303_a_(-3.0F, 4.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.35F, true);
		
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-1.0F, 4.5F, 0.0F);
		RightArm.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, 0.2618F);
		cube_r17.func_78784_a(34, 61).func_228303_a_(-2.6F, -1.1F, -2.0F, 5.0F, 1.0F, 4.0F, 0.4F, true);
		
		// LeftLeg Rend
		LeftLeg = new ModelRenderer(this);
		// LeftLeg's boxes stay between y -0.5 and 6, and LeftBoot, at the same point, starts at y
		// 6 and reaches 12, so the LEGS and FEET pieces stack in height rather than overlap.
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(50, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);
		LeftLeg.func_78784_a(68, 6).func_228303_a_(0.6F, 2.5F, -2.0F, 2.0F, 3.0F, 4.0F, 0.26F, true);
		LeftLeg.func_78784_a(16, 70).func_228303_a_(0.6F, -0.5F, -2.0F, 2.0F, 3.0F, 4.0F, 0.3F, true);
		
		// LeftBoot Rend
		LeftBoot = new ModelRenderer(this);
		// LeftBoot shares LeftLeg's point (1.9, 12, 0) and its inherited source field in
		// func_225598_a_, so moving one without the other would separate boot from leg.
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(72, 33).func_228303_a_(1.95F, 9.0684F, -2.1314F, 1.0F, 2.0F, 2.0F, 0.12F, true);
		LeftBoot.func_78784_a(54, 25).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.26F, true);
		LeftBoot.func_78784_a(70, 23).func_228303_a_(-2.0F, 10.0F, -4.52F, 4.0F, 2.0F, 2.0F, 0.26F, true);
		
		// cube_r18 and cube_r21 are set up identically, including pair 54,41; cube_r19 and
		// cube_r22 differ only in the sign of their z value, 3.1416 against -3.1416.
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, 10.0684F, 0.8686F);
		LeftBoot.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 3.1416F, 0.0F);
		cube_r18.func_78784_a(54, 41).func_228303_a_(-2.5F, -1.0F, -2.0F, 5.0F, 2.0F, 4.0F, 0.11F, true);
		
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, 9.3496F, -1.9111F);
		LeftBoot.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -2.5307F, 0.0F, 3.1416F);
		cube_r19.func_78784_a(48, 67).func_228303_a_(-2.5F, -1.0F, -1.5F, 5.0F, 2.0F, 3.0F, 0.1F, true);
		
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, 7.0F, 0.0F);
		LeftBoot.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 3.1416F, 0.0F);
		cube_r20.func_78784_a(66, 56).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, true);
		
		// RightLeg Rend
		RightLeg = new ModelRenderer(this);
		// RightLeg's x point of -1.9 mirrors LeftLeg's 1.9, and its side pieces span -2.6 to -0.6
		// against LeftLeg's 0.6 to 2.6.
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(64, 67).func_228303_a_(-2.6F, 2.5F, -2.0F, 2.0F, 3.0F, 4.0F, 0.26F, true);
		RightLeg.func_78784_a(68, 13).func_228303_a_(-2.6F, -0.5F, -2.0F, 2.0F, 3.0F, 4.0F, 0.3F, true);
		RightLeg.func_78784_a(18, 50).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);
		
		// RightBoot Rend
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(68, 61).func_228303_a_(-2.0F, 10.0F, -4.52F, 4.0F, 2.0F, 2.0F, 0.26F, true);
		RightBoot.func_78784_a(52, 15).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.26F, true);
		// This box reuses pair 72,33 from LeftBoot, placed at x -2.95 to -1.95 to mirror
		// LeftBoot's 1.95 to 2.95.
		RightBoot.func_78784_a(72, 33).func_228303_a_(-2.95F, 9.0684F, -2.1314F, 1.0F, 2.0F, 2.0F, 0.12F, false);
		
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, 10.0684F, 0.8686F);
		RightBoot.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 3.1416F, 0.0F);
		cube_r21.func_78784_a(54, 41).func_228303_a_(-2.5F, -1.0F, -2.0F, 5.0F, 2.0F, 4.0F, 0.11F, false);
		
		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.0F, 9.3496F, -1.9111F);
		RightBoot.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -2.5307F, 0.0F, -3.1416F);
		cube_r22.func_78784_a(48, 67).func_228303_a_(-2.5F, -1.0F, -1.5F, 5.0F, 2.0F, 3.0F, 0.1F, false);
		
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.0F, 7.0F, 0.0F);
		RightBoot.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, 3.1416F, 0.0F);
		cube_r23.func_78784_a(66, 51).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, true);
	}
	
	/**
	 * Forwards all six arguments unchanged to the superclass and adds nothing of its own.
	 */
	@Override
	public void func_225597_a_(T entityIn,
			float limbSwing,
			float limbSwingAmount,
			float ageInTicks,
			float netHeadYaw,
			float headPitch)
	{
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	
	/**
	 * The light, overlay and colour arguments reach every func_228309_a_ call unchanged; nothing
	 * here scales or checks them.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack,
			IVertexBuilder buffer,
			int packedLight,
			int packedOverlay,
			float red,
			float green,
			float blue,
			float alpha)
	{
		// These copies run for all eight roots on every call, including the roots this slot will
		// not draw, and they come before the branch so each drawn root carries what func_217177_a
		// took from its field on this call.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		// Boots take the same fields as the legs (field_178721_j and field_178722_k), which keeps
		// a boot lined up with its leg even when the two are drawn by different slot models.
		RightBoot.func_217177_a(field_178721_j);
		LeftBoot.func_217177_a(field_178722_k);
		Body.func_217177_a(field_78115_e);
		Head.func_217177_a(field_78116_c);
		// The branches exclude each other: HEAD draws one root, CHEST three, LEGS and FEET two
		// each, and any other value, including null, draws nothing, because comparing with ==
		// never throws.
		if (slotType == EquipmentSlotType.HEAD)
		{
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else
		if (slotType == EquipmentSlotType.CHEST)
		{
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else
		if (slotType == EquipmentSlotType.LEGS)
		{
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else
		if (slotType == EquipmentSlotType.FEET)
		{
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
	
	/**
	 * Stores x, y and z in field_78795_f, field_78796_g and field_78808_h in that order; a null
	 * renderer throws NullPointerException at the first assignment.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer,
			float x,
			float y,
			float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
