/*
 * Draws a column of small boxes along each arm of a morph, posed from the biped's arms at render
 * time. The constructor sets a 128x128 texture and creates one part per arm, each with a child
 * group of three 2x3x3 boxes. The animation hook is empty, so all motion comes from render. Render
 * copies each biped arm pose onto its part, then draws both parts with the caller's matrix stack,
 * buffer, light, overlay and colour.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class FishOctoModel<T extends LivingEntity> extends MorphModel<T> 
{
	private final ModelRenderer RightArm;
	/**
	 * Child of RightArm that holds the boxes; its pivot cancels the parent's, so box coordinates
	 * read in whole-model space.
	 */
	private final ModelRenderer racegrouprightarm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer racegroupleftarm;

	public FishOctoModel() 
	{
		super(0.0f);
		field_78090_t = 128;
		field_78089_u = 128;

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);


		racegrouprightarm = new ModelRenderer(this);
		// The pivot (5, 22, 0) added to RightArm's (-5, 2, 0) puts this group's origin at (0, 24,
		// 0); for example, a box at y -20 lands at model y 4.
		racegrouprightarm.func_78793_a(5.0F, 22.0F, 0.0F);
		RightArm.func_78792_a(racegrouprightarm);
		// The boxes span x -9 to -7 at y -23.9, -20 and -16, forming a column beside the right
		// arm; the left group mirrors this at x 7 to 9.
		racegrouprightarm.func_78784_a(36, 51).func_228303_a_(-9.0F, -20.0F, -1.5F, 2.0F, 3.0F, 3.0F, 0.0F, false);
		racegrouprightarm.func_78784_a(16, 51).func_228303_a_(-9.0F, -23.9F, -1.5F, 2.0F, 3.0F, 3.0F, 0.0F, false);
		racegrouprightarm.func_78784_a(52, 0).func_228303_a_(-9.0F, -16.0F, -1.5F, 2.0F, 3.0F, 3.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);


		racegroupleftarm = new ModelRenderer(this);
		racegroupleftarm.func_78793_a(-5.0F, 22.0F, 0.0F);
		LeftArm.func_78792_a(racegroupleftarm);
		racegroupleftarm.func_78784_a(46, 51).func_228303_a_(7.0F, -23.9F, -1.5F, 2.0F, 3.0F, 3.0F, 0.0F, false);
		racegroupleftarm.func_78784_a(52, 6).func_228303_a_(7.0F, -16.0F, -1.5F, 2.0F, 3.0F, 3.0F, 0.0F, false);
		racegroupleftarm.func_78784_a(26, 51).func_228303_a_(7.0F, -20.0F, -1.5F, 2.0F, 3.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// The pose must be copied before drawing, since the empty animation hook never moves these
		// parts and they would otherwise keep their constructor pose.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) 
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * The arm boxes are drawn only through the full render above, never from this first-person
	 * path.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// NO-OP
	}
	
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// NO-OP
	}
}
