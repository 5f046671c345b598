package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Plain humanoid of the player's proportions, for the mod's generic NPCs.
 */
public class CartHumanoidModel<T extends CreatureEntity> extends BipedModel<T> {
	protected final ModelRenderer Head;
	protected final ModelRenderer Body;
	protected final ModelRenderer RightArm;
	protected final ModelRenderer LeftArm;
	protected final ModelRenderer RightLeg;
	protected final ModelRenderer LeftLeg;

	public CartHumanoidModel() {
		this(64);
	}

	/**
	 * A model that adds its own parts below these on its texture is taller than 64.
	 */
	protected CartHumanoidModel(int textureHeight) {
		this(64, textureHeight);
		this.part(this.Head, 0.0F, 0.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.Body, 0.0F, 0.0F, 0.0F, 0, 16, 24, 16, -4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, false);
		this.part(this.RightArm, -5.0F, 2.0F, 0.0F, 48, 16, 0, 32, -3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.LeftArm, 5.0F, 2.0F, 0.0F, 16, 32, 32, 32, -1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.part(this.RightLeg, -1.9F, 12.0F, 0.0F, 48, 32, 0, 48, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.LeftLeg, 1.9F, 12.0F, 0.0F, 16, 48, 32, 48, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
	}

	/**
	 * The six parts with no pivot and no box yet, for a model of other proportions: it lays each out with part().
	 */
	protected CartHumanoidModel(int textureWidth, int textureHeight) {
		super(0.0F);
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;

		this.Head = new ModelRenderer(this);
		this.Body = new ModelRenderer(this);
		this.RightArm = new ModelRenderer(this);
		this.LeftArm = new ModelRenderer(this);
		this.RightLeg = new ModelRenderer(this);
		this.LeftLeg = new ModelRenderer(this);

		// Pointing super's part fields at these parts lets the inherited pose code move them.
		super.field_78116_c = this.Head;
		super.field_78115_e = this.Body;
		super.field_178723_h = this.RightArm;
		super.field_178724_i = this.LeftArm;
		super.field_178721_j = this.RightLeg;
		super.field_178722_k = this.LeftLeg;
	}

	/**
	 * Sets the part's pivot and gives it a box at texture (u, v) and the same box 0.25 larger at (u2, v2), its outer layer.
	 */
	protected void part(ModelRenderer part, float pivotX, float pivotY, float pivotZ, int u, int v, int u2, int v2, float x, float y, float z, float width, float height, float depth, boolean mirror) {
		part.func_78793_a(pivotX, pivotY, pivotZ);
		part.func_78784_a(u, v).func_228303_a_(x, y, z, width, height, depth, 0.0F, mirror);
		part.func_78784_a(u2, v2).func_228303_a_(x, y, z, width, height, depth, 0.25F, mirror);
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

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
