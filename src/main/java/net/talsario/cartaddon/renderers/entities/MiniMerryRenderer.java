/*
 * Draws the MiniMerryEntity directly with a MiniMerryModel and one fixed texture rather than
 * through HumanoidRenderer. For each frame, func_225623_a_ opens a matrixStack pair and applies an
 * offset, a factor and two turns built from entityYaw and a constant. It adds two more turns while
 * the hurt counter exceeds partialTicks, then poses and draws the model. Finally it closes the
 * pair and calls EntityRenderer's own func_225623_a_.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.MiniMerryEntity;
import net.talsario.cartaddon.models.entities.vehicles.MiniMerryModel;

public class MiniMerryRenderer extends EntityRenderer<MiniMerryEntity> {
	
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/mini_merry.png");
	/**
	 * One model object is reused on every call; its pose is set again by func_225597_a_ each frame
	 * before it is drawn.
	 */
	private MiniMerryModel model = new MiniMerryModel();
	
	/**
	 * The constructor is protected, so code outside this package creates renderers through the
	 * nested Factory.
	 */
	protected MiniMerryRenderer(EntityRendererManager manager) {
		super(manager);
		
	}

	@Override
	public void func_225623_a_(MiniMerryEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        // func_227861_a_ receives 0, 1.9 and 0.0D, and func_227862_a_ receives 1.2F three times.
        // The first func_227863_a_ uses 180.0F - entityYaw, so an entityYaw of 30 gives 150. The
        // second uses a constant 180.0F.
        matrixStack.func_227861_a_(0, 1.9, 0.0D);
        matrixStack.func_227862_a_(1.2F, 1.2F, 1.2F);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entityYaw));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180.0F));
        // With getHurtTime() at 3 and partialTicks at 0.5, hurtTime is 2.5. Each extra call then
        // gets func_76126_a(2.5) times 2.5. Once the counter is at or below partialTicks, nothing
        // extra is applied.
        float hurtTime = entity.getHurtTime() - partialTicks;
        if (hurtTime > 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(MathHelper.func_76126_a(hurtTime) * hurtTime));
            matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(MathHelper.func_76126_a(hurtTime) * hurtTime));
        }
        // The pose is set from the entity, partialTicks and the fixed values 0.0F, -0.1F, 0.0F and
        // 0.0F before any vertex is written. This way func_225598_a_ draws the posed model.
        this.model.func_225597_a_(entity, partialTicks, 0.0F, -0.1F, 0.0F, 0.0F);
        // The render type comes from the model, given func_110775_a, which returns TEXTURE for
        // every entity.
        IVertexBuilder vertexBuilder = buffer.getBuffer(this.model.func_228282_a_(func_110775_a(entity)));
        // The overlay is always OverlayTexture.field_229196_a_, whatever the hurt state, and the
        // four trailing arguments are all 1.0F.
        this.model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The pair is closed before super runs, so the superclass call happens outside the
        // matrixStack changes made above.
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation func_110775_a(MiniMerryEntity entity) {
		return TEXTURE;
	}
	
    public static class Factory implements IRenderFactory {

		@Override
		public EntityRenderer createRenderFor(EntityRendererManager manager) {
			return new MiniMerryRenderer(manager);
		}

    	
    }

}
