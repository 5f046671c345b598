/*
 * Builds and animates a sun-shaped figure: a cube with a rod above and below, plus ten slanted rod
 * rays, all attached as children of one root part. The constructor lays out every part's pivot,
 * rest angle and box. The per-frame angle method then overwrites the pivot and rotation of the
 * root and of each ray from ageInTicks alone, so the pose depends only on time. Rendering draws
 * just the root, which carries the rays with it, so the body's bob and tilt also move every ray;
 * the inherited biped parts are never drawn.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

public class SpecialHomieSunModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root part; every ray below is its child, so its pivot and angles move the whole figure.
	 */
	private final ModelRenderer bb_main;
	/**
	 * Ray parts, each pivoted at its own offset from the root and turned about Z only.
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
	
	
	
	/**
	 * Only returned by getTexture; the model itself never binds it.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/special_homie_sun.png");
	
    @Override
    public void func_225597_a_(T animatable, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    	// Animate main body
        float bobbleSpeed = ageInTicks * 0.15F;
        // bobbleSpeed grows by 0.15 rad per tick, so the vertical bob repeats about every 42 ticks
        // and swings the root between 5.4 and 6.6 on Y; at ageInTicks 20, bobbleSpeed is 3 and the
        // bob is about 0.6 × 0.141 ≈ 0.085.
        float bobbleHeight = (float) Math.sin(bobbleSpeed) * 0.6F;
        // X and Z use sine and cosine of the same half-speed phase, so the root drifts around a
        // circle of radius 0.3 roughly every 84 ticks instead of sliding along one axis.
        float bobbleX = (float) Math.sin(bobbleSpeed * 0.5F) * 0.3F;
        float bobbleZ = (float) Math.cos(bobbleSpeed * 0.5F) * 0.3F;
        // Tilts of at most 0.12 rad (about 7°) on X and Z, again a sine/cosine pair, give a slow
        // wobble; Y rotation is pinned at zero below.
        float bobbleRotationX = (float) Math.sin(bobbleSpeed * 0.7F) * 0.12F;
        float bobbleRotationZ = (float) Math.cos(bobbleSpeed * 0.7F) * 0.12F;

        // All six fields are written on every call because the part keeps whatever the previous
        // frame left; skipping one would let a stale value persist.
        bb_main.field_78800_c = bobbleX;
        bb_main.field_78797_d = 6.0F + bobbleHeight; // Rest Y offset
        bb_main.field_78798_e = bobbleZ;
        bb_main.field_78795_f = bobbleRotationX;
        bb_main.field_78796_g = 0.0F;
        bb_main.field_78808_h = bobbleRotationZ;

        // Bob and wiggle each ray around its rest position and angle
        // Four bob phases, a quarter turn apart
        float rayBob1 = (float) Math.sin(bobbleSpeed * 1.4F) * 0.9F;
        // With the phases a quarter turn apart, rayBob3 equals -rayBob1 and rayBob4 equals
        // -rayBob2, so rays given opposite terms move in opposite directions; each term spans ±0.9
        // and repeats about every 30 ticks (0.21 rad per tick).
        float rayBob2 = (float) Math.sin(bobbleSpeed * 1.4F + ((float) Math.PI / 2F)) * 0.9F;
        float rayBob3 = (float) Math.sin(bobbleSpeed * 1.4F + (float) Math.PI) * 0.9F;
        float rayBob4 = (float) Math.sin(bobbleSpeed * 1.4F + (3F * (float) Math.PI / 2F)) * 0.9F;

        // Rays wiggle faster than the body bobs
        float wiggle = (float) Math.sin(bobbleSpeed * 2.0F) * 0.16F; 

        // cube_r1 - rest rotation [0, 0, 30°]
        cube_r1.field_78800_c = 13.0F;
        // Each ray's pivot is reset to its constructor values, with only Y offset by a bob term,
        // and its Z angle is its rest angle plus a scaled wiggle, so the ray never drifts from its
        // place. Wiggle spans ±0.16 rad (about 9°) and repeats about every 21 ticks. At
        // bobbleSpeed 3, rayBob1 ≈ sin(4.2) × 0.9 ≈ -0.78, so this pivot Y is about -17.78.
        cube_r1.field_78797_d = -17.0F + rayBob1;
        cube_r1.field_78798_e = 0.0F;
        cube_r1.field_78795_f = 0.0F;
        cube_r1.field_78796_g = 0.0F;
        // Adding wiggle here but subtracting it on cube_r2 makes the two upper rays tilt as mirror
        // images about the vertical axis.
        cube_r1.field_78808_h = 0.5236F + wiggle; // 30 degrees + wiggle

        // cube_r2 - rest rotation [0, 0, -30°]
        cube_r2.field_78800_c = -13.0F;
        // rayBob3 is the negative of rayBob1, so this ray rises as cube_r1 falls.
        cube_r2.field_78797_d = -17.0F + rayBob3;
        cube_r2.field_78798_e = 0.0F;
        cube_r2.field_78795_f = 0.0F;
        cube_r2.field_78796_g = 0.0F;
        cube_r2.field_78808_h = -0.5236F - wiggle; // -30 degrees - wiggle

        // cube_r3 - rest rotation [0, 0, 67.5°]
        cube_r3.field_78800_c = 17.0F;
        cube_r3.field_78797_d = -9.0F + rayBob2;
        cube_r3.field_78798_e = 0.0F;
        cube_r3.field_78795_f = 0.0F;
        cube_r3.field_78796_g = 0.0F;
        // Scaling wiggle by 0.7 limits this ray's swing to about ±0.11 rad around 67.5°.
        cube_r3.field_78808_h = 1.1781F - wiggle * 0.7F; // Small wiggle

        // cube_r4 - rest rotation [0, 0, 67.5°]
        cube_r4.field_78800_c = -17.0F;
        // cube_r4 keeps the same positive rest angle as cube_r3 but applies the opposite-signed
        // wiggle, and its bob term rayBob4 is -rayBob2.
        cube_r4.field_78797_d = 8.0F + rayBob4;
        cube_r4.field_78798_e = 0.0F;
        cube_r4.field_78795_f = 0.0F;
        cube_r4.field_78796_g = 0.0F;
        cube_r4.field_78808_h = 1.1781F + wiggle * 0.7F; // Small wiggle

        // Right ray - cube_r5 - rest rotation [0, 0, 90°]
        cube_r5.field_78800_c = 18.0F;
        // The 0.8 factor caps this ray's bob at ±0.72 instead of ±0.9.
        cube_r5.field_78797_d = 0.0F + rayBob1 * 0.8F; // Slightly reduced bob effect
        cube_r5.field_78798_e = 0.0F;
        cube_r5.field_78795_f = 0.0F;
        cube_r5.field_78796_g = 0.0F;
        cube_r5.field_78808_h = 1.5708F + wiggle; // 90 degrees + wiggle

        // Upper left ray - cube_r6 - rest rotation [0, 0, -67.5°]
        cube_r6.field_78800_c = -17.0F;
        cube_r6.field_78797_d = -9.0F + rayBob2 * 0.8F; // Slightly reduced bob effect
        cube_r6.field_78798_e = 0.0F;
        cube_r6.field_78795_f = 0.0F;
        cube_r6.field_78796_g = 0.0F;
        cube_r6.field_78808_h = -1.1781F - wiggle * 0.75F; // -67.5 degrees - wiggle*0.75

        // Lower right ray - cube_r7 - rest rotation [0, 0, -30°]
        cube_r7.field_78800_c = 13.0F;
        cube_r7.field_78797_d = 17.0F + rayBob3 * 0.8F; // Slightly reduced bob effect
        cube_r7.field_78798_e = 0.0F;
        cube_r7.field_78795_f = 0.0F;
        cube_r7.field_78796_g = 0.0F;
        // Wiggle at 0.85 gives about ±0.136 rad here; because cube_r10 uses the opposite sign on
        // both terms, the two lower rays stay mirrored.
        cube_r7.field_78808_h = -0.5236F + wiggle * 0.85F; // -30 degrees + wiggle*0.85

        // Left ray - cube_r8 - rest rotation [0, 0, -90°]
        cube_r8.field_78800_c = -18.0F;
        cube_r8.field_78797_d = 0.0F + rayBob4 * 0.8F; // Slightly reduced bob effect
        cube_r8.field_78798_e = 0.0F;
        cube_r8.field_78795_f = 0.0F;
        cube_r8.field_78796_g = 0.0F;
        // Exactly the negative of cube_r5's angle, so the two side rays swing symmetrically.
        cube_r8.field_78808_h = -1.5708F - wiggle; // -90 degrees - wiggle

        // Right ray, below center - cube_r9 - rest rotation [0, 0, -67.5°]
        cube_r9.field_78800_c = 17.0F;
        // Shares rayBob2 with cube_r3 at full strength, so the two right-hand rays rise and fall
        // together.
        cube_r9.field_78797_d = 8.0F + rayBob2; // Full bob intensity
        cube_r9.field_78798_e = 0.0F;
        cube_r9.field_78795_f = 0.0F;
        cube_r9.field_78796_g = 0.0F;
        cube_r9.field_78808_h = -1.1781F + wiggle * 0.75F; // -67.5 degrees + wiggle*0.75

        // Lower left ray - cube_r10 - rest rotation [0, 0, 30°]
        cube_r10.field_78800_c = -13.0F;
        cube_r10.field_78797_d = 17.0F + rayBob1; // Full bob intensity
        cube_r10.field_78798_e = 0.0F;
        cube_r10.field_78795_f = 0.0F;
        cube_r10.field_78796_g = 0.0F;
        cube_r10.field_78808_h = 0.5236F - wiggle * 0.85F; // 30 degrees - wiggle*0.85
        
    }

    /**
     * Left empty, so no hand transform is applied and anything placed relative to an arm is drawn
     * with the matrix stack unchanged.
     */
    @Override
    public void func_225599_a_(HandSide handSide, MatrixStack matrixStack) {
        // No arm rendering
    }
    
	/**
	 * Returns the fixed texture path; drawing with it is left to whatever calls this.
	 */
	public ResourceLocation getTexture() {
		return TEXTURE;
	}
	
	public SpecialHomieSunModel() {
		super(1f);
		// A 128×128 texture size lets the UV offsets below, which reach past 64, map onto the
		// image.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		bb_main = new ModelRenderer(this);
		// Root pivot Y of 6 matches the rest value the animation adds its bob to.
		bb_main.func_78793_a(0.0F, 6.0F, 0.0F);
		// The 18-unit cube spans -9 to 9 on X and Z and -10 to 8 on Y around the pivot.
		bb_main.func_78784_a(0, 0).func_228303_a_(-9.0F, -10.0F, -9.0F, 18.0F, 18.0F, 18.0F, 0.0F, false);
		// The two 2×16×2 rods sit above the cube (Y -32 to -16) and below it (Y 15 to 31).
		bb_main.func_78784_a(0, 37).func_228303_a_(-1.0F, -32.0F, -1.0F, 2.0F, 16.0F, 2.0F, 0.0F, false);
		bb_main.func_78784_a(45, 37).func_228303_a_(-1.0F, 15.0F, -1.0F, 2.0F, 16.0F, 2.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(13.0F, -17.0F, 0.0F);
		// Adding each ray as a child makes its pivot relative to the root, so the root's bob and
		// tilt carry the ray along.
		bb_main.func_78792_a(cube_r1);
		// This sets only the rest pose; the animation method overwrites these Z angles every
		// frame.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.5236F);
		// Boxes on positive-X rays pass true as the last argument to mirror the texture, while
		// their negative-X twins pass false and reuse the same UV offset; cube_r1 and cube_r2 both
		// read from (54, 37).
		cube_r1.func_78784_a(54, 37).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-13.0F, -17.0F, 0.0F);
		bb_main.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.5236F);
		cube_r2.func_78784_a(54, 37).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(17.0F, -9.0F, 0.0F);
		bb_main.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 1.1781F);
		cube_r3.func_78784_a(27, 37).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, true);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-17.0F, 8.0F, 0.0F);
		bb_main.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, 1.1781F);
		// This box starts at Y -6 rather than -9, so it reaches further toward positive local Y
		// than the upper rays' boxes.
		cube_r4.func_78784_a(36, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, false);

		// Right ray (longest)
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(18.0F, 0.0F, 0.0F); // Position: right
		bb_main.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 1.5708F); // Rotation: Pointing horizontally right
		cube_r5.func_78784_a(18, 37).func_228303_a_(-1.0F, -10.0F, -1.0F, 2.0F, 16.0F, 2.0F, 0.0F, true); // Longer box (16F)

		// Upper left ray
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-17.0F, -9.0F, 0.0F); // Position: upper left
		bb_main.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -1.1781F); // -67.5 deg
		cube_r6.func_78784_a(27, 37).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, false);

		// Lower right ray
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(13.0F, 17.0F, 0.0F); // Position: lower right
		bb_main.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -0.5236F); // -30 deg
		cube_r7.func_78784_a(9, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, true);

		// Left ray (longest)
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-18.0F, 0.0F, 0.0F); // Position: left
		bb_main.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, -1.5708F); // Rotation: Pointing horizontally left (-90 deg)
		cube_r8.func_78784_a(18, 37).func_228303_a_(-1.0F, -10.0F, -1.0F, 2.0F, 16.0F, 2.0F, 0.0F, false); // Longer box (16F)

		// Right ray, below center
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(17.0F, 8.0F, 0.0F); // Position: right, below center
		bb_main.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, -1.1781F); // -67.5 deg
		cube_r9.func_78784_a(36, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, true);

		// Lower left ray
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-13.0F, 17.0F, 0.0F); // Position: lower left
		bb_main.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, 0.5236F); // +30 deg
		cube_r10.func_78784_a(9, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 15.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only the root is drawn; its children render through it, and the inherited biped parts
		// are skipped.
		bb_main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three rotation angle fields directly; here it is called only from the
	 * constructor.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
