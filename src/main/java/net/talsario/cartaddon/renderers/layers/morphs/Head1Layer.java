/*
 * Draws the Head1 model as an extra layer on an entity rendered with a BipedModel, only while
 * BrainGrowthAbility reports tier 1 active for it. Each render call checks its gates, copies state
 * from the parent model into one shared Head1 instance, runs that model's setup, and then draws it
 * with the skin chosen by getPlayerSkin.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.abilities.nomi.BrainGrowthAbility;
import net.talsario.cartaddon.models.morphs.Head1;

/**
 * Works with any parent model type M, but renders only when the parent is a BipedModel at runtime.
 */
public class Head1Layer<T extends LivingEntity, M extends EntityModel<T>>
        extends LayerRenderer<T, M> {

    /**
     * One model per layer instance, shared by every entity this layer draws.
     */
    private final Head1<T> model = new Head1<>();

    public Head1Layer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer,
            int packedLight, T entity,
            float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch) {

        // Nothing is drawn unless func_82150_aj is false, tier 1 is active, and the parent is a
        // BipedModel; each check returns before any model state changes.
        if (entity.func_82150_aj()) return;
        if (!BrainGrowthAbility.isTierActive(entity, 1)) return;

        if (!(this.func_215332_c() instanceof BipedModel)) return;
        BipedModel<T> parent = (BipedModel<T>) this.func_215332_c();

        // Because the model is shared, these four parent fields are copied in again on every call
        // rather than once.
        model.field_217114_e  = parent.field_217114_e;
        model.field_217113_d  = parent.field_217113_d;
        model.field_217112_c  = parent.field_217112_c;
        model.field_228270_o_ = parent.field_228270_o_;

        model.func_225597_a_(entity, limbSwing, limbSwingAmount,
                ageInTicks, netHeadYaw, headPitch);
        // This call comes after func_225597_a_, so it is the last change made to the model before
        // drawing.
        model.func_205072_a().func_217177_a(parent.field_78116_c);

        ResourceLocation texture = getPlayerSkin(entity);

        // All four color arguments are 1.0, so the skin is drawn untinted and fully opaque; the
        // overlay value comes from func_229117_c_ with 0.0F.
        model.func_225598_a_(matrixStack,
                buffer.getBuffer(RenderType.func_228640_c_(texture)),
                packedLight,
                LivingRenderer.func_229117_c_(entity, 0.0F),
                1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Only client players supply their own skin; every other entity gets a default skin picked
     * from its func_110124_au value, because the last two branches return the same thing.
     */
    private ResourceLocation getPlayerSkin(T entity) {
        if (entity instanceof AbstractClientPlayerEntity) {
            return ((AbstractClientPlayerEntity) entity).func_110306_p();
        } else if (entity instanceof PlayerEntity) {
            return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
        }
        return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
    }

    /**
     * Returns the shared model itself, so a caller's changes carry into later renders, except the
     * four fields overwritten on each call.
     */
    public Head1<T> getPartialModel() {
        return model;
    }
}
