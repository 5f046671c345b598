package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Broad, heavily built marine with a coat that hangs below the waist.
 */
public class GarpModel<T extends CreatureEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer coat;

	public GarpModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		this.Head.func_78784_a(32, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78784_a(0, 16).func_228303_a_(-5.0F, 0.0F, -2.5F, 10.0F, 12.0F, 5.0F, 0.0F, false);
		this.Body.func_78784_a(30, 16).func_228303_a_(-5.0F, 0.0F, -2.5F, 10.0F, 12.0F, 5.0F, 0.25F, false);

		this.RightArm = new ModelRenderer(this);
		this.RightArm.func_78793_a(-6.0F, 2.0F, 0.0F);
		this.RightArm.func_78784_a(0, 33).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.0F, false);
		this.RightArm.func_78784_a(18, 33).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.25F, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(6.0F, 2.0F, 0.0F);
		this.LeftArm.func_78784_a(36, 33).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.0F, true);
		this.LeftArm.func_78784_a(0, 50).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.25F, true);

		this.RightLeg = new ModelRenderer(this);
		this.RightLeg.func_78793_a(-2.4F, 12.0F, 0.0F);
		this.RightLeg.func_78784_a(18, 50).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 12.0F, 4.0F, 0.0F, false);
		this.RightLeg.func_78784_a(36, 50).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 12.0F, 4.0F, 0.25F, false);

		this.LeftLeg = new ModelRenderer(this);
		this.LeftLeg.func_78793_a(2.4F, 12.0F, 0.0F);
		this.LeftLeg.func_78784_a(0, 67).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 12.0F, 4.0F, 0.0F, true);
		this.LeftLeg.func_78784_a(18, 67).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 12.0F, 4.0F, 0.25F, true);

		this.coat = new ModelRenderer(this);
		this.coat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78792_a(this.coat);
		this.coat.func_78784_a(0, 83).func_228303_a_(-5.5F, 0.0F, -3.0F, 11.0F, 17.0F, 6.0F, 0.3F, false);

		// Pointing super's part fields at these parts lets the inherited pose code move them.
		super.field_78116_c = this.Head;
		super.field_78115_e = this.Body;
		super.field_178723_h = this.RightArm;
		super.field_178724_i = this.LeftArm;
		super.field_178721_j = this.RightLeg;
		super.field_178722_k = this.LeftLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
