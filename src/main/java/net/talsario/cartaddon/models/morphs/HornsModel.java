package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Horns worn on the head: every piece hangs, through segment(), under the root part horns, which follows the head
 * as it is drawn. Nothing is drawn in first person.
 */
public class HornsModel<T extends LivingEntity> extends MorphModel<T> {
	protected final ModelRenderer horns;

	protected HornsModel() {
		super(0.0F);
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.horns = new ModelRenderer(this);
		this.horns.func_78793_a(0.0F, 0.0F, 0.0F);
	}

	/**
	 * A piece hung on parent at the pivot, turned by the angles, with one box at texture (u, v).
	 */
	protected ModelRenderer segment(ModelRenderer parent, float pivotX, float pivotY, float pivotZ, float angleX, float angleY, float angleZ, int u, int v, float x, float y, float z, float width, float height, float depth) {
		ModelRenderer segment = new ModelRenderer(this);
		segment.func_78793_a(pivotX, pivotY, pivotZ);
		parent.func_78792_a(segment);
		this.setRotationAngle(segment, angleX, angleY, angleZ);
		segment.func_78784_a(u, v).func_228303_a_(x, y, z, width, height, depth, 0.0F, false);
		return segment;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.horns.func_217177_a(this.field_78116_c);
		this.horns.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
