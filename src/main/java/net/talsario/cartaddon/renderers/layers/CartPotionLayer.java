/*
 * Draws extra visuals for a living entity's active effects, as a layer on the renderer passed in.
 * Each call first prunes effects whose duration has reached zero. It then walks the remaining
 * effects and picks one branch per effect: a seeded grid of block renders for OSHIZUMARIA, two
 * passes of the shared tornado model for CYCLONE_TEMPO, or the block, color or texture overlay the
 * effect's interface supplies. Every func_227860_a_ has a matching func_227865_b_, including the
 * per-cell pairs inside the loops, and edits must keep them balanced.
 */
package net.talsario.cartaddon.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.effects.IBlockOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;
import xyz.pixelatedw.mineminenomi.models.abilities.TornadoModel;

@OnlyIn(Dist.CLIENT)
public class CartPotionLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{

	/**
	 * Built once in the constructor and reused for both tornado passes on every frame.
	 */
	private final TornadoModel tornadoModel;

	public CartPotionLayer(IEntityRenderer renderer)
	{
		super(renderer);
		this.tornadoModel = new TornadoModel();
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Drop effects that have run out; iterate a copy since removal changes the effect map
		for(EffectInstance instance : new ArrayList<>(entity.func_70651_bq()))
		{
			Effect effect = instance.func_188419_a();
			if(entity.func_70644_a(effect) && entity.func_70660_b(effect).func_76459_b() <= 0) {
				entity.func_195063_d(effect);
			}
		}
		// Walks the live collection, which the loop above has already pruned; nothing in this loop
		// removes effects.
		for (EffectInstance instance : entity.func_70651_bq())
		{
			Effect effect = instance.func_188419_a();
			// The identity checks come first, so these two effects never reach the interface
			// branches. An effect matching several interfaces takes only the first match, in
			// block, color, texture order.
			if (effect == CartEffects.OSHIZUMARIA.get()) 
            {
				matrixStack.func_227860_a_();
				
				// Grid size in whole blocks with one spare. A width of 0.6 gives ceil 1 plus 1, so
				// 2; a height of 1.8 gives 3.
				float blocksWidth = (float) (Math.ceil(entity.func_213311_cf())+1);
				float blocksHeight = (float)(Math.ceil(entity.func_213302_cg())+1);
				
				// For that example, x and z get 0.4 - 1 = -0.6 and y gets (1.4 - 0.9) - 1.5 =
				// -1.0.
				matrixStack.func_227861_a_(0.4F-blocksWidth/2F, (1.4F-entity.func_213302_cg()/2)-blocksHeight/2, 0.4F-blocksWidth/2F);
				// Two units further down. The y loop then runs blocksHeight + 2 layers, so the
				// example grid is 2 by 5 by 2 = 20 cells.
				matrixStack.func_227861_a_(0, -2, 0);
				Random rand = new Random();
				for(int x=0 ; x < blocksWidth ; x++) {
					for(int y=0 ; y < blocksHeight+2 ; y++) {
						for(int z=0 ; z < blocksWidth ; z++) {
							// Reseeding per cell makes w depend only on x + y + z. The pattern is
							// therefore the same every frame, and cells with equal index sums
							// share a value from 0 to 179.
							int seed = 1 + x + y + z;
							rand.setSeed(seed);
							int w = rand.nextInt(180);
							matrixStack.func_227860_a_();
							matrixStack.func_227861_a_(x, y, z);
							matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(w));
							matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-w));
							Minecraft.func_71410_x().func_175599_af().func_229110_a_(new ItemStack(Blocks.field_196556_aL), ItemCameraTransforms.TransformType.HEAD, packedLight, OverlayTexture.field_229196_a_, matrixStack, buffer);
							matrixStack.func_227865_b_();
						}
					}
				}
				// There is no func_227860_a_ around this call, so the shift stacks on the offsets
				// above and lasts until the outer func_227865_b_.
				matrixStack.func_227861_a_(-1.5, 1, 0.5);
				// A flat layer at z 0, blocksHeight + 2 by blocksWidth, which is 5 by 2 = 10
				// renders in the example. It is seeded from x + y alone.
				for(int x=0 ; x < blocksHeight+2 ; x++) {
					for(int y=0 ; y < blocksWidth ; y++) {
						int seed = 1 + x + y;
						rand.setSeed(seed);
						int w = rand.nextInt(180);
						matrixStack.func_227860_a_();
						matrixStack.func_227861_a_(x, y, 0);
						matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(w));
						matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-w));
						Minecraft.func_71410_x().func_175599_af().func_229110_a_(new ItemStack(Blocks.field_196556_aL), ItemCameraTransforms.TransformType.HEAD, packedLight, OverlayTexture.field_229196_a_, matrixStack, buffer);
						matrixStack.func_227865_b_();
					}
				}
				matrixStack.func_227865_b_();
			}else if (effect == ModEffects.CYCLONE_TEMPO.get())
			{
				matrixStack.func_227860_a_();
				
				// Size comes from the hitbox: a width of 0.6 gives 3.6 and a height of 1.8 gives
				// 2.07.
				float width = entity.func_213311_cf()*6F;
				float height = entity.func_213302_cg()*1.15F;
				matrixStack.func_227862_a_(width, height, width);
				matrixStack.func_227861_a_(0, -0.3f, 0);
				// The value passed grows with field_70173_aa, by about 4.71 per tick here and 7.85
				// in the second pass.
				matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((entity.field_70173_aa * (float)Math.PI*1.5f)));
				IVertexBuilder vertex = buffer.getBuffer(ModRenderTypes.TRANSPARENT_COLOR);
				this.tornadoModel.func_225598_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 0.5F, 0.8F, 1.0F, 0.4F);
				// Follows the remaining duration. A duration % 20 of 10 gives sin(1.5) ≈ 0.997, 0
				// gives 0, and 19 gives sin(2.85) ≈ 0.29.
				float anim = (float)Math.sin(instance.func_76459_b() % 20.0F / 20.0F * 3.0f);
				// No new func_227860_a_ is opened, so the second pass stacks on the first pass's
				// transforms and collapses when anim is 0.
				matrixStack.func_227862_a_(anim, anim, anim);
				matrixStack.func_227861_a_(0, -0.1f, 0);
				matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((entity.field_70173_aa * (float)Math.PI*2.5f)));
				this.tornadoModel.func_225598_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 0.5F, 0.8F, 1.0F, 0.4F);

				matrixStack.func_227865_b_();
			}else if(effect instanceof IBlockOverlayEffect)
			{
				Block overlay = ((IBlockOverlayEffect) effect).getBlockOverlay(instance.func_76459_b(), instance.func_76458_c());
				if (overlay != null)
				{
					matrixStack.func_227860_a_();
					
					float blocksWidth = (float) (Math.ceil(entity.func_213311_cf())+1);
					float blocksHeight = (float) (Math.ceil(entity.func_213302_cg())+1);
					matrixStack.func_227861_a_(0.4F-blocksWidth/2F, (1.4F-entity.func_213302_cg()/2)-blocksHeight/2, 0.4F-blocksWidth/2F);
					// Only blocksHeight layers and no per-cell angle: 2 by 3 by 2 = 12 renders for
					// the example, each a new ItemStack of the overlay block.
					for(int x=0 ; x < blocksWidth ; x++) {
						for(int y=0 ; y < blocksHeight ; y++) {
							for(int z=0 ; z < blocksWidth ; z++) {
								matrixStack.func_227860_a_();
								matrixStack.func_227861_a_(x, y, z);
								Minecraft.func_71410_x().func_175599_af().func_229110_a_(new ItemStack(overlay), ItemCameraTransforms.TransformType.HEAD, packedLight, OverlayTexture.field_229196_a_, matrixStack, buffer);
								matrixStack.func_227865_b_();
							}
						}
					}
					matrixStack.func_227865_b_();
				}
			}else if (effect instanceof IColorOverlayEffect)
			{
				float[] colors = ((IColorOverlayEffect) effect).getBodyOverlayColor(instance.func_76459_b(), instance.func_76458_c());
				// A null result skips the redraw; otherwise the array must hold at least four
				// floats.
				if (colors != null)
				{
					matrixStack.func_227860_a_();
					IVertexBuilder vertex = buffer.getBuffer(ModRenderTypes.TRANSPARENT_COLOR);
					this.func_215332_c().func_225598_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, colors[0], colors[1], colors[2], colors[3]);
					matrixStack.func_227865_b_();
				}
			} else if (effect instanceof ITextureOverlayEffect)
			{
				ResourceLocation res = ((ITextureOverlayEffect) effect).getBodyTexture(instance.func_76459_b(), instance.func_76458_c());
				if (res != null)
				{
					matrixStack.func_227860_a_();
					IVertexBuilder vertex = buffer.getBuffer(ModRenderTypes.getAbilityBody(res));
					// Takes no duration or amplifier, and must return at least four floats.
					float[] colors = ((ITextureOverlayEffect) effect).getOverlayColor();
					this.func_215332_c().func_225598_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, colors[0], colors[1], colors[2], colors[3]);
					matrixStack.func_227865_b_();
				}
			}
		}
	}

}
