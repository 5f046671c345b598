package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Four-legged beast of the MMA forms: a body, four legs that swing as it walks, a head that follows the look, and a
 * tail. Each beast lays these parts out with part() and hangs its own parts on them.
 */
public class QuadrupedMMAModel<T extends LivingEntity> extends EntityModel<T> {
	protected final ModelRenderer body;
	protected final ModelRenderer legFrontRight;
	protected final ModelRenderer legFrontLeft;
	protected final ModelRenderer legBackRight;
	protected final ModelRenderer legBackLeft;
	protected final ModelRenderer head;
	protected final ModelRenderer tail;
	private final float legSwing;

	protected QuadrupedMMAModel(int textureWidth, int textureHeight, float legSwing) {
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.legSwing = legSwing;

		this.body = new ModelRenderer(this);
		this.legFrontRight = new ModelRenderer(this);
		this.legFrontLeft = new ModelRenderer(this);
		this.legBackRight = new ModelRenderer(this);
		this.legBackLeft = new ModelRenderer(this);
		this.head = new ModelRenderer(this);
		this.tail = new ModelRenderer(this);
	}

	/**
	 * Sets the part's pivot and gives it one box at texture (u, v).
	 */
	protected void part(ModelRenderer part, float pivotX, float pivotY, float pivotZ, int u, int v, float x, float y, float z, float width, float height, float depth, boolean mirror) {
		part.func_78793_a(pivotX, pivotY, pivotZ);
		part.func_78784_a(u, v).func_228303_a_(x, y, z, width, height, depth, 0.0F, mirror);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.legFrontRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * this.legSwing * limbSwingAmount;
		this.legFrontLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * this.legSwing * limbSwingAmount;
		this.legBackRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * this.legSwing * limbSwingAmount;
		this.legBackLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * this.legSwing * limbSwingAmount;
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legFrontRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legFrontLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legBackRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legBackLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
