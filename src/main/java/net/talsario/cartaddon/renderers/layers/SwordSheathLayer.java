/*
 * Draws up to three sheathable swords at the player's waist as an extra layer on the player
 * renderer. collectSwords gathers candidates from inventory slots 0–8, the offhand stack and slot
 * 0 of the Curios "mouth" slot. It keeps only stacks that SheathModelRegistry accepts and sorts
 * them with getPriority. Each of the first MAX_SWORDS is then drawn by renderWaistSword, which
 * chooses the empty or sheathed model from the registry entry and positions it relative to
 * field_78115_e of the parent model, using an offset chosen by its index.
 */
package net.talsario.cartaddon.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.renderers.sheath.SheathModelRegistry;

import top.theillusivec4.curios.api.CuriosApi;

public class SwordSheathLayer extends LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
	/**
	 * Candidates after this many in sorted order are not drawn, so the lowest-priority swords are
	 * dropped first.
	 */
	private static final int MAX_SWORDS = 3;

	private static final String MOUTH_SLOT = "mouth";

	public SwordSheathLayer(IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, AbstractClientPlayerEntity player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		if (player.func_82150_aj()) {
			return;
		}

		List<WaistSword> swords = collectSwords(player);
		if (swords.isEmpty()) {
			return;
		}

		// For example, five candidates give count 3, and indices 0, 1 and 2 each select a
		// different waist offset.
		int count = Math.min(swords.size(), MAX_SWORDS);
		for (int i = 0; i < count; i++) {
			renderWaistSword(matrixStack, buffer, packedLight, player, swords.get(i), i);
		}
	}

	private List<WaistSword> collectSwords(AbstractClientPlayerEntity player) {
		List<WaistSword> swords = new ArrayList<>();
		// The currently selected slot index is compared below, so only that slot's sword is marked
		// as held.
		int selectedSlot = player.field_71071_by.field_70461_c;

		for (int i = 0; i < 9; i++) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack.func_190926_b() || !SheathModelRegistry.isSheathable(stack)) {
				continue;
			}

			boolean selected = i == selectedSlot;
			swords.add(new WaistSword(stack, selected, SwordSource.HOTBAR, i));
		}

		ItemStack offhand = player.func_184592_cb();
		if (!offhand.func_190926_b() && SheathModelRegistry.isSheathable(offhand)) {
			// Offhand and mouth swords are always marked held, so they render with the
			// empty-sheath model.
			swords.add(new WaistSword(offhand, true, SwordSource.OFFHAND, -1));
		}

		ItemStack mouthSword = getMouthSword(player);
		if (!mouthSword.func_190926_b() && SheathModelRegistry.isSheathable(mouthSword)) {
			swords.add(new WaistSword(mouthSword, true, SwordSource.MOUTH, -2));
		}

		// List.sort is stable, so swords with equal priority, such as unselected hotbar swords,
		// keep their slot order.
		swords.sort((a, b) -> Integer.compare(getPriority(a), getPriority(b)));

		return swords;
	}

	private ItemStack getMouthSword(AbstractClientPlayerEntity player) {
		// A one-element array lets the lambdas set the result. It stays the empty stack when there
		// is no Curios handler, no mouth handler, zero slots or an empty slot 0.
		final ItemStack[] result = {ItemStack.field_190927_a};

		CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
			handler.getStacksHandler(MOUTH_SLOT).ifPresent(mouthHandler -> {
				if (mouthHandler.getStacks().getSlots() <= 0) {
					return;
				}

				ItemStack stack = mouthHandler.getStacks().getStackInSlot(0);
				if (!stack.func_190926_b()) {
					result[0] = stack;
				}
			});
		});

		return result[0];
	}

	/**
	 * Lower values sort first. With a selected sword in slot 2, another in slot 5 and an offhand
	 * sword, the order is slot 2, offhand, slot 5.
	 */
	private int getPriority(WaistSword sword) {
		if (sword.source == SwordSource.HOTBAR && sword.held) {
			return 0;
		}

		if (sword.source == SwordSource.OFFHAND) {
			return 1;
		}

		if (sword.source == SwordSource.MOUTH) {
			return 2;
		}

		return 3;
	}

	private void renderWaistSword(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, AbstractClientPlayerEntity player, WaistSword sword, int index) {
		SheathModelRegistry.SheathModelData modelData = SheathModelRegistry.get(sword.stack);
		if (modelData == null) {
			return;
		}

		// A held sword is out of its sheath, so the empty sheath is shown; otherwise the sheathed
		// model is used.
		ResourceLocation modelLocation = sword.held ? modelData.getEmptySheathModel() : modelData.getSheathedModel();

		// Each push is paired with the pop below, so every sword starts from the same base matrix;
		// without the pop, offsets would stack up across swords.
		matrixStack.func_227860_a_();
		// Applying this part's transform makes the sword follow that part's pose rather than fixed
		// entity space.
		this.func_215332_c().field_78115_e.func_228307_a_(matrixStack);

		applyWaistTransform(matrixStack, player, index);
		renderModel(sword.stack, modelLocation, matrixStack, buffer, packedLight);

		matrixStack.func_227865_b_();
	}

	private void applyWaistTransform(MatrixStack matrixStack, AbstractClientPlayerEntity player, int index) {
		// Indices 0 and 1 have their own offsets and any higher index uses the default; each step
		// moves slightly further along x and y.
		switch (index) {
			case 0:
				matrixStack.func_227861_a_(0.25D, 0.60D, 0.20D);
				break;
			case 1:
				matrixStack.func_227861_a_(0.28D, 0.67D, 0.20D);
				break;
			default:
				matrixStack.func_227861_a_(0.30D, 0.72D, 0.20D);
				break;
		}

		// The three rotations are applied in sequence, and reordering them changes the final
		// orientation.
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(50.0F));
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-90.0F));

		float scale = 1.15F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	private void renderModel(ItemStack stack, ResourceLocation modelLocation, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		Minecraft minecraft = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = minecraft.func_175599_af();
		IBakedModel model = minecraft.func_209506_al().getModel(modelLocation);

		// The stack is drawn with the FIXED transform, using the baked model looked up from
		// modelLocation instead of the stack's usual model.
		itemRenderer.func_229111_a_(stack, ItemCameraTransforms.TransformType.FIXED, false, matrixStack, buffer, packedLight, OverlayTexture.field_229196_a_, model);
	}

	private static class WaistSword {
		private final ItemStack stack;
		private final boolean held;
		private final SwordSource source;
		private final int hotbarSlot;

		private WaistSword(ItemStack stack, boolean held, SwordSource source, int hotbarSlot) {
			this.stack = stack;
			this.held = held;
			this.source = source;
			this.hotbarSlot = hotbarSlot;
		}
	}

	private enum SwordSource {
		HOTBAR,
		OFFHAND,
		MOUTH
	}
}
