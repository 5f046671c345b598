package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;

/**
 * The parts of a four-legged beast: a body, four legs that swing as it walks, a head that follows the look, and a
 * tail. The model that holds them lays each out with part() and hangs its own parts on them.
 */
public class QuadrupedParts {
	public final ModelRenderer body;
	public final ModelRenderer legFrontRight;
	public final ModelRenderer legFrontLeft;
	public final ModelRenderer legBackRight;
	public final ModelRenderer legBackLeft;
	public final ModelRenderer head;
	public final ModelRenderer tail;
	private final float legSwing;

	/**
	 * The model's texture size must be set before, as each part takes it when it is made.
	 */
	public QuadrupedParts(Model model, float legSwing) {
		this.legSwing = legSwing;
		this.body = new ModelRenderer(model);
		this.legFrontRight = new ModelRenderer(model);
		this.legFrontLeft = new ModelRenderer(model);
		this.legBackRight = new ModelRenderer(model);
		this.legBackLeft = new ModelRenderer(model);
		this.head = new ModelRenderer(model);
		this.tail = new ModelRenderer(model);
	}

	/**
	 * Sets the part's pivot and gives it one box at texture (u, v).
	 */
	public void part(ModelRenderer part, float pivotX, float pivotY, float pivotZ, int u, int v, float x, float y, float z, float width, float height, float depth, boolean mirror) {
		part.func_78793_a(pivotX, pivotY, pivotZ);
		part.func_78784_a(u, v).func_228303_a_(x, y, z, width, height, depth, 0.0F, mirror);
	}

	public void pose(float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch) {
		this.legFrontRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * this.legSwing * limbSwingAmount;
		this.legFrontLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * this.legSwing * limbSwingAmount;
		this.legBackRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * this.legSwing * limbSwingAmount;
		this.legBackLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * this.legSwing * limbSwingAmount;
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
	}

	public void render(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legFrontRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legFrontLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legBackRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legBackLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
