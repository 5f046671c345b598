/*
 * Adds a nose made of flat planes on the head and a tilted flat plane on the body of a morph. The
 * nose is two zero-thickness boxes, one vertical and one horizontal, and base carries a single
 * 10x10 plane rotated about X. The animation hook does nothing, so render copies the head pose
 * onto the nose and the body pose onto base before drawing each.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class FishPointyNoseModel<T extends LivingEntity> extends MorphModel<T> 
{
	private final ModelRenderer nose;
	private final ModelRenderer base;
	private final ModelRenderer cube_r1;

	public FishPointyNoseModel() 
	{
		super(0.0f);
		field_78090_t = 64;
		field_78089_u = 64;

		nose = new ModelRenderer(this);
		nose.func_78793_a(0.0F, 0.0F, 0.0F);
		// A zero width gives a vertical plane 3 tall and 7 long reaching forward to z -11; the
		// next box has zero height instead, giving a horizontal plane 3 wide.
		nose.func_78784_a(0, 6).func_228303_a_(0.0F, -4.25F, -11.0F, 0.0F, 3.0F, 7.0F, 0.0F, false);
		nose.func_78784_a(-7, 17).func_228303_a_(-1.75F, -2.5F, -11.0F, 3.0F, 0.0F, 7.0F, 0.0F, false);

		base = new ModelRenderer(this);
		// Has no boxes of its own; it only carries cube_r1, so the tilted plane follows the body
		// pose.
		base.func_78793_a(0.0F, 0.0F, 0.0F);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 3.9136F, 6.1611F);
		base.func_78792_a(cube_r1);
		// 0.3054 rad is about 17.5 degrees about X, tilting the plane around its pivot at (0,
		// 3.9136, 6.1611).
		setRotationAngle(cube_r1, 0.3054F, 0.0F, 0.0F);
		cube_r1.func_78784_a(3, -10).func_228303_a_(0.0F, -5.0F, -5.8111F, 0.0F, 10.0F, 10.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// The head pose is copied before each draw because the empty animation hook leaves these
		// parts untouched.
		this.nose.func_217177_a(this.field_78116_c);
		this.nose.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.base.func_217177_a(this.field_78115_e);
		this.base.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets all three angles in radians; the constructor calls it once to tilt cube_r1.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) 
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// NO-OP
	}
	
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// NO-OP
	}
}
