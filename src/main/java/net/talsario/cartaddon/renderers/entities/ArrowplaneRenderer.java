/*
 * Draws the arrowplane entity, on the client only, with one ArrowplaneModel and one fixed texture
 * at three times model size. The render method builds the pose from the entity's interpolated yaw
 * and current pitch. It feeds the model an age of ticks plus partialTicks, draws it, restores the
 * stack and then calls the base renderer. The nested Factory supplies new instances for
 * registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.ArrowplaneEntity;
import net.talsario.cartaddon.models.abilities.ArrowplaneModel;

@OnlyIn(Dist.CLIENT)
public class ArrowplaneRenderer extends EntityRenderer<ArrowplaneEntity>
{

	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/arrowplane.png");
	private static final float MODEL_SCALE = 3.0F;
	
	private final ArrowplaneModel model;
	
	public ArrowplaneRenderer(EntityRendererManager manager) 
	{
		super(manager);
		this.model = new ArrowplaneModel();
		this.field_76989_e = 1.5F;
	}

	@Override
	public void func_225623_a_(ArrowplaneEntity entity, float yaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int light) 
	{
		stack.func_227860_a_();
		float rotation = MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z);
		
		stack.func_227862_a_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
		// The 180 offset reverses the interpolated yaw; a yaw of 30 gives a turn of 150 degrees.
		stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotation));
		stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entity.field_70125_A));
		
		// The negative X and Y factors mirror the model on both axes. The -1.5 offset that follows
		// is measured in this flipped, threefold frame, so it moves the model 4.5 units of the
		// rotated frame the opposite way along Y.
		stack.func_227862_a_(-1F, -1F, 1F);
		stack.func_227861_a_(0.0, -1.5, 0.0);
		
		// Age is ticks plus partialTicks so the model's animation moves smoothly between ticks;
		// the other motion arguments stay zero.
		this.model.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
		this.model.func_225598_a_(stack, buffer.getBuffer(RenderType.func_228640_c_(TEXTURE)), light, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
		
		stack.func_227865_b_();
		
		// Runs after the stack is restored, so the base renderer works from the unchanged pose.
		super.func_225623_a_(entity, yaw, partialTicks, stack, buffer, light);
	}
	
	public static class Factory implements IRenderFactory<ArrowplaneEntity> 
	{
		@Override
		public EntityRenderer<? super ArrowplaneEntity> createRenderFor(EntityRendererManager manager) 
		{
			return new ArrowplaneRenderer(manager);
		}
	}

	@Override
	public ResourceLocation func_110775_a(ArrowplaneEntity entity) 
	{
		return TEXTURE;
	}

}
