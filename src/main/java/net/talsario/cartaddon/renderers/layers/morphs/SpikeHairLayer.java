/*
 * Draws a spike-hair model as an extra layer over a living entity's model, using its own texture.
 * Each render call returns early when entity.func_82150_aj() is true. Otherwise it pairs this
 * model's field_78116_c with the parent model's field of the same name and draws the whole model
 * with getZoanRenderType.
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
import net.talsario.cartaddon.models.morphs.SpikeHair;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class SpikeHairLayer <T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Built once per layer and reused for every entity and frame this layer draws.
     */
    private final SpikeHair<T> model = new SpikeHair<>();

    /**
     * Public, so other code can refer to the same texture location.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/spike_hair.png");

    public SpikeHairLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)  {

        if(entity.func_82150_aj()) return;

        // Unchecked cast: if the parent renderer's model is not a BipedModel, this throws
        // ClassCastException on the first render.
        BipedModel<T> ogModel = (BipedModel<T>) this.func_215332_c();

        matrixStack.func_227860_a_();
        this.model.field_78116_c.func_217177_a(ogModel.field_78116_c);
        RenderType renderType = ModRenderTypes.getZoanRenderType(TEXTURE);
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
        matrixStack.func_227865_b_();
    }

    /**
     * Returns the live instance, so changes a caller makes show up in the next draw.
     */
    public SpikeHair<T> getPartialModel(){
        return this.model;
    }
}
