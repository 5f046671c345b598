/*
 * Draws a suit model over a visible living entity whose renderer model is a PlayerModel. Each
 * frame it copies the player model's part angles onto the suit and tilts a cape by how far the
 * entity moved since the previous tick. Unless the entity's stats report black leg, it also bends
 * the body and right arm through an attack swing. One suit model instance is held per layer and
 * reused for every frame and entity, so the pose values it touches are set again before each draw.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.morphs.WinchGreenSuitModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class WinchGreenLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Shared, mutable suit model: render rewrites its cape, arm, body and leg angles in place on
     * every call.
     */
    private WinchGreenSuitModel model = new WinchGreenSuitModel();
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon",
            "textures/models/zoanmorph/winch_green.png");

    public WinchGreenLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch) {
        if (!entity.func_82150_aj()) {
            // The cast throws ClassCastException unless the parent renderer's model is a
            // PlayerModel; the suit parts copy their angles from it.
            PlayerModel ogModel = (PlayerModel) this.func_215332_c();
            // Pushes a matrix entry here that is popped just before returning, so transforms never
            // leak into later layers.
            matrixStack.func_227860_a_();
            // Squared distance between the current and previous-tick positions, so this measures
            // movement per tick, not speed in blocks.
            double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
            // Lifts any small positive movement past 0.02, so isMoving is true for every dist
            // above zero. For example, 0.01 becomes 0.03.
            if (dist > 0 && dist <= 0.020) {
                dist += 0.020;
            }
            // Maps movement to a cape angle in degrees, clamped to 0..70. For example, 0.03 gives
            // 29, 0 gives -1 clamped to 0, and 0.1 gives 99 clamped to 70.
            double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
            boolean isMoving = dist > 0.02;
            if (isMoving) {
                // Adds a wobble of at most 6 degrees either way, driven by the sine of a lerp
                // between the previous and current walked-distance values.
                angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(angle, entity.field_70141_P, entity.field_70140_Q)) * 6.0F;
            }
            // The cape rests at 10 degrees when still and reaches 80 degrees at the clamp,
            // converted to radians for the model part.
            model.movingCape.field_78795_f = (float)Math.toRadians(10.0D + angle);

            // Copying happens before the swing block, so the swing offsets below build on the
            // player's current pose.
            this.model.head.func_217177_a(ogModel.field_78116_c);
            this.model.body.func_217177_a(ogModel.field_78115_e);
            this.model.rightArm.func_217177_a(ogModel.field_178723_h);

            // Black-leg entities skip the swing entirely, and their arms keep the copied pose.
            boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
            if (!isBlackLeg) {
                this.model.field_217112_c = entity.field_70733_aJ;
                // Attack Animation
                if (this.model.field_217112_c > 0.0F) {
                    // Body twist follows sin(sqrt(p)·2π)·0.2. For example, p=0.0625 gives sqrt
                    // 0.25, sin(π/2)=1 and a twist of 0.2 rad, while p=0.25 gives sin(π)=0.
                    this.model.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.model.field_217112_c) * 6.2831855F) * 0.2F;
                    (this.model.rightArm)
                            .field_78798_e = MathHelper.func_76126_a(this.model.body.field_78796_g) * 12.0F;
                    (this.model.rightArm)
                            .field_78800_c = -MathHelper.func_76134_b(this.model.body.field_78796_g) * 4.0F;
                    this.model.rightArm.field_78796_g += this.model.body.field_78796_g;
                    (this.model.leftArm)
                            .field_78798_e = -MathHelper.func_76126_a(this.model.body.field_78796_g) * 5.0F;
                    this.model.leftArm.field_78796_g -= this.model.body.field_78796_g;
                    this.model.leftArm.field_78795_f -= this.model.body.field_78796_g;
                    // Eases the swing progress as 1-(1-p)^4. For example, p=0.5 gives
                    // 1-0.0625=0.9375, so the arm lifts quickly early on and then settles.
                    float f13 = 1.0F - this.model.field_217112_c;
                    f13 *= f13;
                    f13 *= f13;
                    f13 = 1.0F - f13;
                    float f15 = MathHelper.func_76126_a(f13 * 3.1415927F);
                    float f17 = MathHelper.func_76126_a(this.model.field_217112_c * 3.1415927F) *
                            -(this.model.head.field_78795_f - 0.7F) * 0.75F;
                    this.model.rightArm.field_78795_f = (float)(
                            this.model.rightArm.field_78795_f - (f15 * 1.2D + f17));
                    this.model.rightArm.field_78796_g += this.model.body.field_78796_g * 2.0F;
                    this.model.rightArm.field_78808_h += MathHelper.func_76126_a(this.model.field_217112_c * 3.1415927F) * -0.4F;
                }
            }
            // These copies come after the swing block, so the left arm and legs end up on the
            // player model's pose.
            this.model.leftArm.func_217177_a(ogModel.field_178724_i);
            this.model.rightLeg.func_217177_a(ogModel.field_178721_j);
            this.model.leftLeg.func_217177_a(ogModel.field_178722_k);

            // Draws with the addon texture through the culling zoan render type, using no overlay
            // and a white, fully opaque colour.
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight,
                    OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            matrixStack.func_227865_b_();
        }
    }

    /**
     * Returns the live instance that render mutates, not a snapshot of its pose.
     */
    public WinchGreenSuitModel getPartialModel() {
        return model;
    }
}
