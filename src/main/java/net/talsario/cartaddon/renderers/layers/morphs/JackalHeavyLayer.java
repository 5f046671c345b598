/*
 * Draws the JackalPartialModel with a fixed texture over living entities whose parent renderer
 * model is a BipedModel. Each render sets the model's field_228270_o_ from the entity and runs its
 * func_225597_a_. It then copies six parts from the parent model and draws through
 * ModRenderTypes.getZoanWithCullingRenderType.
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
import net.talsario.cartaddon.models.morphs.JackalPartialModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

/**
 * Layer that renders the jackal partial model onto the player.
 * Uses MMN's getZoanWithCullingRenderType and follows rotations of the vanilla biped model.
 */
public class JackalHeavyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    /**
     * A single model per layer, reused for every entity; each render rewrites the six copied parts
     * and field_228270_o_ before drawing.
     */
    private final JackalPartialModel<T> model = new JackalPartialModel<>();
    /**
     * Static and final, so every JackalHeavyLayer instance uses this one texture.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/jackal_heavy_point.png");

    public JackalHeavyLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if (entity.func_82150_aj()) return;

        // Guards the cast on the next line: with a non-biped parent nothing is drawn instead of
        // throwing.
        if (!(this.func_215332_c() instanceof BipedModel)) return;
        BipedModel<?> og = (BipedModel<?>) this.func_215332_c();

        // The flag is set first so func_225597_a_, called next, sees the current value from
        // func_213453_ef.
        this.model.field_228270_o_ = entity.func_213453_ef();
        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // These copies come after func_225597_a_, so the parent's six parts are applied last; the
        // Hebi layers copy before posing instead.
        this.model.field_78116_c.func_217177_a(og.field_78116_c);
        this.model.field_78115_e.func_217177_a(og.field_78115_e);
        this.model.field_178723_h.func_217177_a(og.field_178723_h);
        this.model.field_178724_i.func_217177_a(og.field_178724_i);
        this.model.field_178721_j.func_217177_a(og.field_178721_j);
        this.model.field_178722_k.func_217177_a(og.field_178722_k);

        // The render type is looked up on each render from the constant texture.
        RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);

        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public JackalPartialModel<T> getPartialModel() {
        return this.model;
    }
}
