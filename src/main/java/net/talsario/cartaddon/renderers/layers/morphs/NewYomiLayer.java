/*
 * Draws an extra NewYomiModel over an entity whose parent model is a BipedModel, using the vanilla
 * skeleton texture. Each frame, the head, body, rightArm, leftArm, rightLeg and leftLeg parts are
 * fed from the matching parent biped fields through func_217177_a. Four state fields are also
 * copied across before renderSkeleton draws the model.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.morphs.NewYomiModel;

public class NewYomiLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
    /**
     * Created once per layer and reused every frame, so its parts hold whatever the last call set.
     * getPartialModel hands out this same instance.
     */
    private final NewYomiModel<T> model;
    public static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/skeleton/skeleton.png");

    public NewYomiLayer(IEntityRenderer<T, M> rendererIn)
    {
        super(rendererIn);
        this.model = new NewYomiModel<T>();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        if(!entity.func_82150_aj())
        {
            // Unchecked cast: a parent model that is not a BipedModel fails here with
            // ClassCastException at runtime.
            BipedModel<T> ogModel = (BipedModel<T>) this.func_215332_c();
            this.model.head.func_217177_a(ogModel.field_78116_c);
            this.model.body.func_217177_a(ogModel.field_78115_e);
            this.model.rightArm.func_217177_a(ogModel.field_178723_h);
            this.model.leftArm.func_217177_a(ogModel.field_178724_i);
            this.model.rightLeg.func_217177_a(ogModel.field_178721_j);
            this.model.leftLeg.func_217177_a(ogModel.field_178722_k);

            // The parent's state fields are copied as well, because the lines above set only the
            // part fields. Without this the model would keep its own values from an earlier call.
            this.model.field_217112_c = ogModel.field_217112_c;
            this.model.field_228270_o_ = ogModel.field_228270_o_;
            this.model.field_217113_d = ogModel.field_217113_d;
            this.model.field_217114_e = ogModel.field_217114_e;

            // Vertices go to the buffer for RenderType.func_228640_c_ built on TEXTURE, with the
            // caller's packedLight passed straight through.
            this.model.renderSkeleton(matrixStack, buffer.getBuffer(RenderType.func_228640_c_(TEXTURE)), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public NewYomiModel<T> getPartialModel()
    {
        return this.model;
    }
}
