/*
 * Builds a flat board with two small notes hanging under it, all drawn from the board root. The
 * heads are children of the board and each stem is a child of its head, so moving the board moves
 * everything. Nothing is posed after construction.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Melody surf: a board of sound under the feet, trailing two notes.
 */
public class MelodySurfModel extends EntityModel<Entity> {
	private final ModelRenderer board;
	private final ModelRenderer noteHead1;
	private final ModelRenderer noteStem1;
	private final ModelRenderer noteHead2;
	private final ModelRenderer noteStem2;

	public MelodySurfModel() {
		this.field_78090_t = 64;
		// The sheet is 64 by 32. The 8x1x22 board takes 60 by 23 texels. Each 3x2x2 head takes 10
		// by 4 and each 1x6x1 stem takes 4 by 7, with the notes in row v 23.
		this.field_78089_u = 32;

		this.board = new ModelRenderer(this);
		// The pivot is at y 24, the foot line of a standard biped model, and the one-unit box
		// extends below it, so the board lies just under the feet.
		this.board.func_78793_a(0.0F, 24.0F, 0.0F);
		this.board.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -11.0F, 8.0F, 1.0F, 22.0F, 0.0F, false);

		this.noteHead1 = new ModelRenderer(this);
		// The heads sit at z 8 and -8, near the board's ends (z -11 to 11), at x -2 and 2. They
		// start one unit down, so they hang below the board.
		this.noteHead1.func_78793_a(-2.0F, 1.0F, 8.0F);
		this.board.func_78792_a(this.noteHead1);
		this.noteHead1.func_78784_a(0, 23).func_228303_a_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		this.noteStem1 = new ModelRenderer(this);
		// The stem pivots at x +1 from its head and rises 6 units toward -Y. It passes up through
		// the board and shows 5 units above it.
		this.noteStem1.func_78793_a(1.0F, 0.0F, 0.0F);
		this.noteHead1.func_78792_a(this.noteStem1);
		this.noteStem1.func_78784_a(10, 23).func_228303_a_(0.0F, -6.0F, -0.5F, 1.0F, 6.0F, 1.0F, 0.0F, false);

		this.noteHead2 = new ModelRenderer(this);
		this.noteHead2.func_78793_a(2.0F, 1.0F, -8.0F);
		this.board.func_78792_a(this.noteHead2);
		this.noteHead2.func_78784_a(14, 23).func_228303_a_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		this.noteStem2 = new ModelRenderer(this);
		this.noteStem2.func_78793_a(1.0F, 0.0F, 0.0F);
		this.noteHead2.func_78792_a(this.noteStem2);
		this.noteStem2.func_78784_a(24, 23).func_228303_a_(0.0F, -6.0F, -0.5F, 1.0F, 6.0F, 1.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.board.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
