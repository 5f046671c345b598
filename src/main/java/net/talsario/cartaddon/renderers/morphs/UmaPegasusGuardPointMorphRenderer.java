/*
 * Sets up a client-only Zoan morph renderer and shapes how the player looks each frame in this
 * morph. The constructor runs after ZoanMorphRenderer's constructor. It removes HeldItemLayer and
 * BodyCoatingLayer and passes an UmaPegasusGuardMorphLayer and an AuraLayer to func_177094_a. On
 * each frame, func_225623_a_ sets field_78806_j to false on four model parts before delegating.
 * renderModel then wraps the parent's renderModel in matrix-stack calls that apply a 1.0 scale and
 * a (0, -0.5, -0.5) offset. The nested Factory keeps the MorphInfo and hand-size flag and builds a
 * new renderer on each createRenderFor call.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.morphs.UmaPegasusGuardMorphLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

/**
 * T and M are only passed through to ZoanMorphRenderer; the class holds no state of its own.
 */
@OnlyIn(Dist.CLIENT)
public class UmaPegasusGuardPointMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> {

	public UmaPegasusGuardPointMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) {
		super(renderManager, info, hasSmallHands);
		// The removeLayer calls come after super(...), so they act on the layer set left by the
		// parent constructor.
		this.removeLayer(HeldItemLayer.class);
		UmaPegasusGuardMorphLayer partialRenderer = new UmaPegasusGuardMorphLayer(this);
		this.func_177094_a(partialRenderer);
		this.func_177094_a(new AuraLayer<>(this));
		this.removeLayer(BodyCoatingLayer.class);
	}

    /**
     * The four flags are set to false on every call, and this method never sets them back to true.
     */
    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight) {
        // Hide the player model parts that the morph layer replaces
        ((PlayerModel) this.func_217764_d()).field_178721_j.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178722_k.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178733_c.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178731_d.field_78806_j = false;
        // Delegating last means the parent's render pass already sees all four parts with
        // field_78806_j false.
        super.func_225623_a_(entity, entityYaw, partialTicks, stack, buffer, packedLight);
    }

    @Override
    protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        matrixStack.func_227860_a_();
        // The single scale value goes to all three axes, so editing it changes x, y and z
        // together.
        float scale = 1.0F;
        matrixStack.func_227862_a_(scale, scale, scale);
        // The offset is 0.0 on x and -0.5 on both y and z, set before super.renderModel so it
        // applies while the parent draws.
        matrixStack.func_227861_a_(0.0D, -0.5D, -0.5D);
        super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        matrixStack.func_227865_b_();
    }
    /**
     * Keeps the constructor arguments and builds a fresh renderer each time createRenderFor is
     * called.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {

		private MorphInfo info;
		private boolean hasSmallHands;

		public Factory(MorphInfo info, boolean hasSmallHands) {
			this.info = info;
			this.hasSmallHands = hasSmallHands;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
			// The raw type on this new expression drops T and M, and hasSmallHands goes unchanged
			// to the three-argument constructor.
			return new UmaPegasusGuardPointMorphRenderer(manager, this.info, hasSmallHands);
		}
	}
}
