/*
 * Builds a fixed, unanimated entity model of a square ring drawn twice: a base layer, plus an
 * overlay whose boxes are each grown by 0.1 and use their own texture offsets. The constructor
 * builds one tree under main and turns it a quarter turn about y through basicRight. Base pieces
 * hang under rightDonut and overlay copies under overlay. Rendering draws only main against a 128
 * by 128 sheet.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MochiDonutModel extends EntityModel<Entity> {

	private final ModelRenderer main;
	private final ModelRenderer basicRight;
	private final ModelRenderer rightDonut;
	private final ModelRenderer outer;
	private final ModelRenderer inner;
	private final ModelRenderer longest;
	private final ModelRenderer front;
	private final ModelRenderer back;
	/**
	 * The overlay parts map one to one onto the base parts. Their pivots differ, but each overlay
	 * pivot plus overlay's own pivot equals the matching base pivot.
	 */
	private final ModelRenderer overlay;
	private final ModelRenderer outer2;
	private final ModelRenderer inner2;
	private final ModelRenderer longest2;
	private final ModelRenderer front2;
	private final ModelRenderer back2;

	public MochiDonutModel() {
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		main = new ModelRenderer(this);
		main.func_78793_a(0.0F, 2.0F, 0.0F);
		

		basicRight = new ModelRenderer(this);
		basicRight.func_78793_a(0.0F, 0.0F, 0.0F);
		main.func_78792_a(basicRight);
		// -1.5708 rad is -90 degrees about y, so the ring, built with its flat faces along x, ends
		// up facing along z.
		setRotationAngle(basicRight, 0.0F, -1.5708F, 0.0F);
		

		rightDonut = new ModelRenderer(this);
		rightDonut.func_78793_a(0.0F, 0.0F, 0.0F);
		basicRight.func_78792_a(rightDonut);
		

		outer = new ModelRenderer(this);
		// The offsets add up to whole numbers: y -8.7836+14.7836 = 6 and z -5.0237-3.9763 = -9, so
		// this box covers y 6..9, z -9..-6. The four 3 by 3 blocks sit at the ring's corners, and
		// x spans -2.5..2.5.
		outer.func_78793_a(-0.5F, -8.7836F, -5.0237F);
		rightDonut.func_78792_a(outer);
		outer.func_78784_a(90, 84).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(90, 90).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(94, 0).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(90, 78).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		

		inner = new ModelRenderer(this);
		inner.func_78793_a(0.0F, 0.2164F, 0.9763F);
		rightDonut.func_78792_a(inner);
		// In rightDonut space these walls run y -5..5 at z 5..6 and -6..-5. The 2 by 2 bars sit
		// just inside them, at y and z ±3..5.
		inner.func_78784_a(78, 45).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner.func_78784_a(78, 34).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner.func_78784_a(94, 30).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(94, 42).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(94, 34).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(94, 38).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		

		longest = new ModelRenderer(this);
		// This is the main square loop, 5 thick. The sides run z -11..-6 and 6..11 over y -6..6,
		// and the top and bottom run y -11..-5 and 5..11 over z -6..6.
		longest.func_78793_a(0.5F, -0.7419F, 0.9763F);
		rightDonut.func_78792_a(longest);
		longest.func_78784_a(0, 70).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest.func_78784_a(20, 70).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest.func_78784_a(0, 0).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		longest.func_78784_a(0, 18).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		

		front = new ModelRenderer(this);
		// Pivot x 3 here and 9 in back place the same four 1 thick plates at x -3.5..-2.5 and
		// 2.5..3.5. That is just outside the loop, covering both faces, with y and z reaching ±10.
		front.func_78793_a(3.0F, 11.2164F, 1.9763F);
		rightDonut.func_78792_a(front);
		front.func_78784_a(0, 36).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		front.func_78784_a(80, 78).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front.func_78784_a(0, 87).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front.func_78784_a(26, 36).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		

		back = new ModelRenderer(this);
		back.func_78793_a(9.0F, 11.2164F, 1.9763F);
		rightDonut.func_78792_a(back);
		back.func_78784_a(52, 36).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		back.func_78784_a(10, 87).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back.func_78784_a(20, 87).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back.func_78784_a(0, 53).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		

		overlay = new ModelRenderer(this);
		// The overlay pivot equals inner's pivot, so a child with a zero pivot, such as inner2,
		// lands exactly on its base counterpart.
		overlay.func_78793_a(0.0F, 0.2164F, 0.9763F);
		rightDonut.func_78792_a(overlay);
		

		outer2 = new ModelRenderer(this);
		// Adding overlay's (0, 0.2164, 0.9763) gives (-0.5, -8.7836, -5.0237), which is outer's
		// pivot.
		outer2.func_78793_a(-0.5F, -9.0F, -6.0F);
		overlay.func_78792_a(outer2);
		// The 0.1 argument grows the box by 0.1 on every side without changing its UV size. This
		// puts the overlay just outside the base layer, so their faces do not coincide.
		outer2.func_78784_a(94, 6).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		outer2.func_78784_a(94, 12).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		outer2.func_78784_a(94, 18).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		outer2.func_78784_a(94, 24).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		

		inner2 = new ModelRenderer(this);
		inner2.func_78793_a(0.0F, 0.0F, 0.0F);
		overlay.func_78792_a(inner2);
		inner2.func_78784_a(78, 56).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.1F, false);
		inner2.func_78784_a(80, 67).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.1F, false);
		inner2.func_78784_a(94, 46).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		inner2.func_78784_a(94, 50).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		inner2.func_78784_a(94, 54).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		inner2.func_78784_a(94, 58).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		

		longest2 = new ModelRenderer(this);
		// -0.9583 + 0.2164 = -0.7419 and 0 + 0.9763 = 0.9763, which reproduces longest's pivot.
		longest2.func_78793_a(0.5F, -0.9583F, 0.0F);
		overlay.func_78792_a(longest2);
		longest2.func_78784_a(40, 70).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.1F, false);
		longest2.func_78784_a(60, 70).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.1F, false);
		longest2.func_78784_a(34, 0).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.1F, false);
		longest2.func_78784_a(34, 18).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.1F, false);
		

		front2 = new ModelRenderer(this);
		// (3, 11, 1) plus overlay's pivot gives front's (3, 11.2164, 1.9763). back2 does the same
		// with x 9.
		front2.func_78793_a(3.0F, 11.0F, 1.0F);
		overlay.func_78792_a(front2);
		front2.func_78784_a(26, 53).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
		front2.func_78784_a(30, 87).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		front2.func_78784_a(40, 87).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		front2.func_78784_a(52, 53).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
		

		back2 = new ModelRenderer(this);
		back2.func_78793_a(9.0F, 11.0F, 1.0F);
		overlay.func_78792_a(back2);
		back2.func_78784_a(68, 0).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
		back2.func_78784_a(50, 87).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		back2.func_78784_a(60, 87).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		back2.func_78784_a(68, 17).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
	}

	/**
	 * This method is empty, so the model never reacts to the entity and keeps the constructor's
	 * single rotation.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing main reaches every base and overlay part, because each one is attached under it.
		main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Angles are in radians about the part's pivot and are inherited by its children, which is how
	 * one y turn on basicRight rotates the whole ring.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
