/*
 * Draws a pegasus guard overlay model on a biped entity. It pairs the model's body, head, rightArm
 * and leftArm with the parent's field_78115_e, field_78116_c, field_178723_h and field_178724_i.
 * It then sets field_228270_o_ from entity.func_213453_ef(), calls func_225597_a_ and draws with
 * getZoanWithCullingRenderType. Nothing is drawn for entities whose func_82150_aj() is true.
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
import net.talsario.cartaddon.models.morphs.PegasusGuardPointModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class UmaPegasusGuardMorphLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Raw type built once in the constructor; one instance serves every entity this layer renders.
     */
    private PegasusGuardPointModel model;
    private ResourceLocation texture;

    public UmaPegasusGuardMorphLayer(IEntityRenderer renderer) {
        super(renderer);
        this.model = new PegasusGuardPointModel<>();
        this.texture = new ResourceLocation("cartaddon", "textures/models/zoanmorph/pegasus_guard.png");
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if(entity.func_82150_aj()) return;

        // An unchecked cast that throws ClassCastException if the parent model is not a
        // BipedModel.
        BipedModel ogModel = (BipedModel) this.func_215332_c();

        this.model.body.func_217177_a(ogModel.field_78115_e);
        this.model.head.func_217177_a(ogModel.field_78116_c);
        this.model.rightArm.func_217177_a(ogModel.field_178723_h);
        this.model.leftArm.func_217177_a(ogModel.field_178724_i);

        RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(this.texture);
        // Set before func_225597_a_ so that call sees this entity's value and not one left over
        // from the previous entity drawn.
        this.model.field_228270_o_ = entity.func_213453_ef();


        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
    }
    /**
     * Returns the live model, so external changes to it affect later draws.
     */
    public PegasusGuardPointModel getPartialModel() {
        return this.model;
    }
}
