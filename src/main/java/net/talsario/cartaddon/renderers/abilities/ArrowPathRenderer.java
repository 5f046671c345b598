/*
 * Draws an ArrowPathEntity as an ArrowPathModel textured with TEXTURE, oriented by the entity's
 * path yaw and pitch rather than by its own rotation. The constructor turns the shadow off, and
 * the culling override lets the entity be drawn whatever the camera sees. Each frame pushes the
 * matrix stack, aims and flips the model, doubles its size about a fixed root pivot, animates it
 * by age and draws it. The stack is then popped before the base renderer runs, and Factory builds
 * instances for registration.
 */
package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.aro.ArrowPathEntity;
import net.talsario.cartaddon.models.projectiles.ArrowPathModel;

public class ArrowPathRenderer extends EntityRenderer<ArrowPathEntity> 
{

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/arrow_path.png");
    /**
     * Used both for the matrix scale and for model.setRenderScale, so the two stay in step only
     * while both read this one constant.
     */
    private static final float MODEL_SCALE = 2.0F;
    private static final double MODEL_RAISE = 0.06D;
    /**
     * Pivot for the scaling: translating here, scaling and translating back keeps this point
     * fixed; a vertex 0.1 from the pivot along X ends up 0.2 from it.
     */
    private static final float ROOT_X = 0.015625F;
    private static final float ROOT_Y = 1.5278125F;
    private static final float ROOT_Z = 0.09743125F;

    private final ArrowPathModel model = new ArrowPathModel();

    public ArrowPathRenderer(EntityRendererManager renderManager) 
    {
        super(renderManager);
        // A shadow radius of zero means no ground shadow is drawn under the path.
        this.field_76989_e = 0.0F;
    }

    @Override
    public boolean func_225626_a_(ArrowPathEntity entity, ClippingHelper camera, double camX, double camY, double camZ) 
    {
        // Returning true for every camera skips the frustum check, so the path is drawn even when
        // the entity's box is off screen.
        return true;
    }

    @Override
    public void func_225623_a_(ArrowPathEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) 
    {
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(0.0D, MODEL_RAISE, 0.0D);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entity.getPathYaw()));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-entity.getPathPitch()));
        // Mirrors X and Y so a model laid out with Y pointing down stands upright; the next shift
        // puts the model origin back at the entity's feet.
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);
        // Scale the model around its root pivot
        matrixStack.func_227861_a_(ROOT_X, ROOT_Y, ROOT_Z);
        matrixStack.func_227862_a_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
        matrixStack.func_227861_a_(-ROOT_X, -ROOT_Y, -ROOT_Z);

        this.model.setRenderScale(MODEL_SCALE);
        // Age plus partialTicks gives the model a smoothly rising time value between ticks for its
        // animation.
        this.model.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

        // Matches the push above, so none of these transforms reach the base renderer's drawing
        // below.
        matrixStack.func_227865_b_();

        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(ArrowPathEntity entity) 
    {
        return TEXTURE;
    }

    public static class Factory implements IRenderFactory<ArrowPathEntity> 
    {
        @Override
        public EntityRenderer<? super ArrowPathEntity> createRenderFor(EntityRendererManager manager) 
        {
            return new ArrowPathRenderer(manager);
        }
    }
}
