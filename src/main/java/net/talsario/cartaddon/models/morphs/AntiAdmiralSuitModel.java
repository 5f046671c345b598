/*
 * Builds an armoured humanoid morph: part sets up the six standard parts, then a helmet, chest
 * plate, cape and two pauldrons are attached as children of head, body and the arms, so each
 * follows its part. The cape is the only extra animation, and its pitch is recomputed from the
 * walk amount after the superclass pose on every animation call.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Anti-admiral armour suit: a helmet with a visor, shoulder pauldrons, a chest plate and a cape.
 */
public class AntiAdmiralSuitModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
	private final ModelRenderer helmet;
	private final ModelRenderer chestPlate;
	private final ModelRenderer cape;
	private final ModelRenderer rightPauldron;
	private final ModelRenderer leftPauldron;

	public AntiAdmiralSuitModel() {
		super(64, 128);
		this.part(this.head, 0.0F, 0.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.body, 0.0F, 0.0F, 0.0F, 0, 16, 24, 16, -4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, false);
		this.part(this.rightArm, -5.0F, 2.0F, 0.0F, 48, 16, 0, 32, -3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.leftArm, 5.0F, 2.0F, 0.0F, 16, 32, 32, 32, -1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.part(this.rightLeg, -1.9F, 12.0F, 0.0F, 48, 32, 0, 48, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.leftLeg, 1.9F, 12.0F, 0.0F, 16, 48, 32, 48, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);

		this.helmet = new ModelRenderer(this);
		this.helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.helmet);
		this.helmet.func_78784_a(0, 64).func_228303_a_(-4.5F, -8.5F, -4.5F, 9.0F, 6.0F, 9.0F, 0.0F, false);
		// This second helmet box is a 9-wide strip one unit thick at z -5 to -4. It protrudes 0.5
		// past the main helmet box's front face at -4.5.
		this.helmet.func_78784_a(36, 64).func_228303_a_(-4.5F, -3.0F, -5.0F, 9.0F, 1.0F, 1.0F, 0.0F, false);

		this.chestPlate = new ModelRenderer(this);
		this.chestPlate.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.chestPlate);
		this.chestPlate.func_78784_a(0, 79).func_228303_a_(-4.5F, 0.5F, -2.8F, 9.0F, 7.0F, 1.0F, 0.0F, false);

		this.cape = new ModelRenderer(this);
		this.cape.func_78793_a(0.0F, 0.0F, 2.2F);
		this.body.func_78792_a(this.cape);
		// 0.1309 rad is about 7.5 degrees. Because the cape box hangs toward +y, a positive x
		// angle swings its lower edge toward +z, backwards. func_225597_a_ uses the same base
		// value.
		this.setRotationAngle(this.cape, 0.1309F, 0.0F, 0.0F);
		this.cape.func_78784_a(20, 79).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 18.0F, 1.0F, 0.0F, false);

		this.rightPauldron = new ModelRenderer(this);
		this.rightPauldron.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightArm.func_78792_a(this.rightPauldron);
		this.rightPauldron.func_78784_a(0, 98).func_228303_a_(-4.5F, -3.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);

		this.leftPauldron = new ModelRenderer(this);
		this.leftPauldron.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftArm.func_78792_a(this.leftPauldron);
		// This box spans x -1.5 to 4.5, the mirror of the right pauldron's -4.5 to 1.5. The true
		// flag mirrors its texture.
		this.leftPauldron.func_78784_a(24, 98).func_228303_a_(-1.5F, -3.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// This runs after super so its value is the one left in place. The pitch rises linearly
		// from the 0.1309 rest value: for example, a limbSwingAmount of 0.5 gives 0.1309 + 0.3 =
		// 0.4309 rad.
		this.cape.field_78795_f = 0.1309F + limbSwingAmount * 0.6F;
	}
}
