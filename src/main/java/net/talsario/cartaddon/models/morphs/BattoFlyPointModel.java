/*
 * Builds and animates a small winged morph on a 32 by 32 texture. The head and body are separate
 * roots, and the two wing chains and the feet hang off the body, so render only has to draw those
 * two. Each frame the pose method takes one of two branches: a flapping pose while the entity is
 * off the ground, or a grounded pose with the wings tilted sideways. The grounded branch also adds
 * a head swing while the swing progress is positive. First person draws no arm or leg, and held
 * items are placed relative to the head.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class BattoFlyPointModel<T extends LivingEntity> extends MorphModel<T>
{
    private final ModelRenderer head;
    private final ModelRenderer body;
    private final ModelRenderer leftWing;
    private final ModelRenderer leftWing2;
    private final ModelRenderer rightWing;
    private final ModelRenderer rightWing2;
    private final ModelRenderer feet;

    public BattoFlyPointModel()
    {
        super(0.0f);
        this.field_78090_t = 32;
        this.field_78089_u = 32;
        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0.0f, 17.0f, 0.0f);
        this.head.func_78784_a(0, 7).func_228303_a_(-2.0f, -3.0f, -1.0f, 4.0f, 3.0f, 2.0f, 0.0f, false);
        this.head.func_78784_a(8, 15).func_228303_a_(1.0f, -6.0f, 0.0f, 3.0f, 5.0f, 0.0f, 0.0f, false);
        this.head.func_78784_a(1, 15).func_228303_a_(-4.0f, -6.0f, 0.0f, 3.0f, 5.0f, 0.0f, 0.0f, false);
        this.body = new ModelRenderer(this);
        this.body.func_78793_a(0.0f, 17.0f, 0.0f);
        this.body.func_78784_a(0, 0).func_228303_a_(-1.5f, 0.0f, -1.0f, 3.0f, 5.0f, 2.0f, 0.0f, false);
        this.leftWing = new ModelRenderer(this);
        this.leftWing.func_78793_a(1.5f, 0.0f, 0.0f);
        this.body.func_78792_a(this.leftWing);
        // Each wing starts a quarter turn (1.5708 rad) about x and z. The airborne branch of the
        // pose method later zeroes both angles, and the grounded branch overwrites the z angle.
        this.setRotationAngle(this.leftWing, 1.5708f, 0.0f, 1.5708f);
        this.leftWing.func_78784_a(12, 0).func_228303_a_(0.0f, -2.0f, 0.0f, 2.0f, 7.0f, 0.0f, 0.0f, false);
        this.leftWing2 = new ModelRenderer(this);
        // The outer segment is a child pivoted at the tip of the 2-wide inner segment, so it turns
        // with the inner wing and adds its own angle.
        this.leftWing2.func_78793_a(2.0f, 0.0f, 0.0f);
        this.leftWing.func_78792_a(this.leftWing2);
        this.leftWing2.func_78784_a(16, 0).func_228303_a_(0.0f, -2.0f, 0.0f, 6.0f, 8.0f, 0.0f, 0.0f, false);
        this.rightWing = new ModelRenderer(this);
        this.rightWing.func_78793_a(-1.5f, 0.0f, 0.0f);
        this.body.func_78792_a(this.rightWing);
        this.setRotationAngle(this.rightWing, 1.5708f, 0.0f, -1.5708f);
        this.rightWing.func_78784_a(12, 7).func_228303_a_(-2.0f, -2.0f, 0.0f, 2.0f, 7.0f, 0.0f, 0.0f, false);
        this.rightWing2 = new ModelRenderer(this);
        this.rightWing2.func_78793_a(-2.0f, 0.0f, 0.0f);
        this.rightWing.func_78792_a(this.rightWing2);
        this.rightWing2.func_78784_a(16, 8).func_228303_a_(-6.0f, -2.0f, 0.0f, 6.0f, 8.0f, 0.0f, 0.0f, false);
        this.feet = new ModelRenderer(this);
        this.feet.func_78793_a(0.0f, 5.0f, 0.0f);
        this.body.func_78792_a(this.feet);
        this.feet.func_78784_a(16, 16).func_228303_a_(-1.5f, 0.0f, 0.0f, 3.0f, 2.0f, 0.0f, 0.0f, false);
    }

    @Override
    public void func_225597_a_(T entitylivingBaseIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        super.func_225597_a_(entitylivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        
        this.head.field_78795_f = headPitch * 0.017453292f;
        this.head.field_78796_g = netHeadYaw * 0.017453292f;
        this.head.field_78808_h = 0.0f;
        
        if (!entitylivingBaseIn.func_233570_aj_())
        {
        	this.rightWing.field_78808_h = 0.0F;
            this.rightWing.field_78795_f = 0.0F;
            // The flap adds cos(ageInTicks × 74.48451 degrees) × pi/4 to the current angle. The
            // phase advances by about 1.3 rad per tick, and each added term stays within ±0.785
            // rad.
            this.rightWing.field_78796_g = (float) (this.rightWing.field_78796_g + (Math.cos(ageInTicks * 74.48451F * 0.017453292F) * (float) Math.PI * (double) 0.25F));
            this.rightWing2.field_78796_g = this.rightWing.field_78796_g * 0.5F;
            this.leftWing.field_78808_h = 0.0F;
            this.leftWing.field_78795_f = 0.0F;
            // The left wing mirrors the right by negation, and each outer segment turns half as
            // far as its inner wing, in the same direction.
            this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
            this.leftWing2.field_78796_g = -this.rightWing.field_78796_g * 0.5F;
            
            if (entitylivingBaseIn.func_70051_ag())
            {
                // When sprinting, the body pitches forward around pi/4 with a slow bob: cos(0.1 ×
                // ageInTicks) × 0.15 keeps it between about 0.64 and 0.94 rad.
                this.body.field_78795_f = 0.7853982F + (float)Math.cos(ageInTicks * 0.1f) * 0.15f;
                this.body.field_78796_g = 0.0F;
            } 
            else if (entitylivingBaseIn.func_213322_ci().func_189985_c() > 0.01)
            {
                this.body.field_78795_f = 0.35F + (float)Math.cos(ageInTicks * 0.1f) * 0.1f;
                this.body.field_78796_g = 0.0F;
            }
        }
        else
        {
        	 if (entitylivingBaseIn.func_70051_ag() || entitylivingBaseIn.func_213453_ef())
             {
                 this.body.field_78795_f = 0.35F + (float)Math.cos(ageInTicks * 0.1f) * 0.1f;
                 this.body.field_78796_g = 0.0F;
             }
             float f = 1.0F;
             this.rightWing.field_78808_h = -0.9F;
             // On the ground the wings tilt ±0.9 rad about z, and both sway by the same
             // cos(limbSwing × 0.6662) × 0.8 × limbSwingAmount; f is 1, so dividing by it has no
             // effect. For example, limbSwing 0 and amount 1 give 0.8 rad on both wings.
             this.rightWing.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount / f;
             this.leftWing.field_78808_h = 0.9F;
             this.leftWing.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount / f;
             
             this.field_217112_c = entitylivingBaseIn.field_70733_aJ;
             if (this.field_217112_c > 0.0F)
             {
                 this.head.field_78796_g += this.body.field_78796_g;
                 // Eases out: 1 - (1 - s)^4. For example, s = 0.5 gives 0.9375, so swingLift =
                 // sin(0.9375*pi) is about 0.195.
                 float swingEase = 1.0F - this.field_217112_c;
                 swingEase = swingEase * swingEase;
                 swingEase = swingEase * swingEase;
                 swingEase = 1.0F - swingEase;
                 float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
                 float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.1F) * 0.15F;
                 // With head pitch 0 and progress 0.5, swingTilt is 1 × 0.1 × 0.15 = 0.015. The
                 // pitch therefore drops by 0.195 × 1.5 + 0.015 ≈ 0.31 rad, and the next line adds
                 // sin(0.5π) × 0.4 = 0.4 rad of roll.
                 this.head.field_78795_f = (float)(this.head.field_78795_f - (swingLift * 1.5 + swingTilt));
                 this.head.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
             }
        }
    }

    @Override
    public void func_225598_a_(MatrixStack pMatrixStack, IVertexBuilder pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha)
    {
    	this.head.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    	this.body.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
    {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int combinedOverlay, int combinedLight, float red, float green, float blue, float alpha, HandSide side) {}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int combinedOverlay, int combinedLight, float red, float green, float blue, float alpha, HandSide side) {}

	@Override
	public boolean renderItemInHand(T entity, HandSide side, MatrixStack matrix)
	{
		// Held items show for non-players and for flying players, and are hidden for a player who
		// is not flying.
		if(entity instanceof PlayerEntity && !((PlayerEntity)entity).field_71075_bZ.field_75100_b)
			return false;
		return true;
	}
	
	@Override
	public void func_225599_a_(HandSide handSideIn, MatrixStack matrixStackIn)
	{
		// The head's pivot and rotation are applied to the matrix first, then a halving scale,
		// turns of 90 degrees about z and 260 degrees about x, and a -0.4 shift along the
		// resulting y axis.
		this.head.func_228307_a_(matrixStackIn);
		matrixStackIn.func_227862_a_(0.5F, 0.5F, 0.5F);
		matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90F));
		matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260F));
		matrixStackIn.func_227861_a_(0, -0.4, 0);
	}
}
