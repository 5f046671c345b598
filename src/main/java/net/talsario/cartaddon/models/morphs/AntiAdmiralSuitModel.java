package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Anti-admiral armour suit: a helmet with a visor, shoulder pauldrons, a chest plate and a cape.
 */
public class AntiAdmiralSuitModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	private final ModelRenderer helmet;
	private final ModelRenderer chestPlate;
	private final ModelRenderer cape;
	private final ModelRenderer rightPauldron;
	private final ModelRenderer leftPauldron;

	public AntiAdmiralSuitModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		this.head.func_78784_a(32, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78784_a(0, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		this.body.func_78784_a(24, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(48, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(0, 32).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.leftArm.func_78784_a(16, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);
		this.leftArm.func_78784_a(32, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, true);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.rightLeg.func_78784_a(48, 32).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.rightLeg.func_78784_a(0, 48).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		this.leftLeg.func_78784_a(16, 48).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);
		this.leftLeg.func_78784_a(32, 48).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, true);

		this.helmet = new ModelRenderer(this);
		this.helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.helmet);
		this.helmet.func_78784_a(0, 64).func_228303_a_(-4.5F, -8.5F, -4.5F, 9.0F, 6.0F, 9.0F, 0.0F, false);
		this.helmet.func_78784_a(36, 64).func_228303_a_(-4.5F, -3.0F, -5.0F, 9.0F, 1.0F, 1.0F, 0.0F, false);

		this.chestPlate = new ModelRenderer(this);
		this.chestPlate.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.chestPlate);
		this.chestPlate.func_78784_a(0, 79).func_228303_a_(-4.5F, 0.5F, -2.8F, 9.0F, 7.0F, 1.0F, 0.0F, false);

		this.cape = new ModelRenderer(this);
		this.cape.func_78793_a(0.0F, 0.0F, 2.2F);
		this.body.func_78792_a(this.cape);
		this.setRotationAngle(this.cape, 0.1309F, 0.0F, 0.0F);
		this.cape.func_78784_a(20, 79).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 18.0F, 1.0F, 0.0F, false);

		this.rightPauldron = new ModelRenderer(this);
		this.rightPauldron.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightArm.func_78792_a(this.rightPauldron);
		this.rightPauldron.func_78784_a(0, 98).func_228303_a_(-4.5F, -3.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);

		this.leftPauldron = new ModelRenderer(this);
		this.leftPauldron.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftArm.func_78792_a(this.leftPauldron);
		this.leftPauldron.func_78784_a(24, 98).func_228303_a_(-1.5F, -3.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, true);

		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178723_h = this.rightArm;
		super.field_178724_i = this.leftArm;
		super.field_178721_j = this.rightLeg;
		super.field_178722_k = this.leftLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.cape.field_78795_f = 0.1309F + limbSwingAmount * 0.6F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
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
