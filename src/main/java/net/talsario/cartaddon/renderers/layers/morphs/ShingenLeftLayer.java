/*
 * For each frame in which func_82150_aj is false, the left arm of a private KaishinModel is made
 * to follow the parent biped's field_178724_i part. That single part is then drawn in the culling
 * zoan render type. No other part of the KaishinModel is rendered here. ShingenRightLayer mirrors
 * this on field_178723_h.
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
import net.talsario.cartaddon.models.morphs.KaishinModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

/**
 * Draws the Shingen arm on the left side only: the leftArm of the Kaishin model, with the shingen
 * texture that KaishinLayer uses for both arms.
 */
public class ShingenLeftLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{

    /**
     * There is one KaishinModel per layer instance, and only its leftArm is used. That part is set
     * from the parent's part each frame before it is drawn.
     */
    private KaishinModel model;
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/shingen.png");

    public ShingenLeftLayer(IEntityRenderer renderer)
    {
        super(renderer);

        this.model = new KaishinModel();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {

        if (!entity.func_82150_aj())
        {
            // This requires a BipedModel parent; other model types throw ClassCastException at
            // this cast.
            BipedModel ogModel = (BipedModel) this.func_215332_c();

            matrixStack.func_227860_a_();
            // Only the left arm follows the parent and only that arm is drawn.
            this.model.leftArm.func_217177_a(ogModel.field_178724_i);

            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            // The part is drawn on its own with the light and default overlay, without the four
            // color arguments that the full-model render takes.
            this.model.leftArm.func_228308_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_);
            matrixStack.func_227865_b_();
        }
    }
}
