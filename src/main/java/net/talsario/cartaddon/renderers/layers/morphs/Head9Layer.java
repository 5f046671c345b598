/*
 * Adds the Head9 model to biped-rendered living entities, skinned like the entity and shown only
 * while BrainGrowthAbility.isTierActive(entity, 9) holds. A render call syncs four fields from the
 * parent model into the reused Head9, applies func_225597_a_, copies the parent's field_78116_c
 * into the model's head part, then draws. Its flow matches Head7Layer and Head8Layer.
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
import net.talsario.cartaddon.models.morphs.Head9;

public class Head9Layer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Created with the layer and reused for each entity, so its fields reflect whichever entity
     * was rendered last until overwritten.
     */
    private final Head9<T> model = new Head9<>();

    public Head9Layer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight,
                               T entity, float limbSwing, float limbSwingAmount, float partialTicks,
                               float ageInTicks, float netHeadYaw, float headPitch) {

        // Evaluated first: a true func_82150_aj ends the call before the tier check.
        if (entity.func_82150_aj()) return;

        // Tier 9 gate
        if (!BrainGrowthAbility.isTierActive(entity, 9)) return;

        // Without a BipedModel parent there is nothing to copy from, so the layer returns rather
        // than casting.
        if (!(this.func_215332_c() instanceof BipedModel)) return;
        BipedModel<T> parent = (BipedModel<T>) this.func_215332_c();

        // Copy state from parent model
        model.field_217114_e   = parent.field_217114_e;
        // All four copies happen before func_225597_a_ runs, so the pose call works from this
        // entity's parent state.
        model.field_217113_d   = parent.field_217113_d;
        model.field_217112_c   = parent.field_217112_c;
        model.field_228270_o_  = parent.field_228270_o_;  // sneaking sync

        // Apply head rotations from parent
        model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Head transform inheritance
        model.func_205072_a().func_217177_a(parent.field_78116_c);

        // Get texture from player skin
        ResourceLocation texture = getPlayerSkin(entity);

        // The overlay value comes from LivingRenderer.func_229117_c_(entity, 0), while the Hebi,
        // Jackal, Kabutomushi and Kaishin layers pass the fixed OverlayTexture.field_229196_a_.
        model.func_225598_a_(
                matrixStack,
                buffer.getBuffer(RenderType.func_228640_c_(texture)),
                packedLight,
                LivingRenderer.func_229117_c_(entity, 0),
                1f, 1f, 1f, 1f
        );
    }

    /**
     * Get player skin texture from entity
     */
    private ResourceLocation getPlayerSkin(T entity) {
        // Client-side players use their own func_110306_p texture; every other entity gets
        // DefaultPlayerSkin.func_177334_a of its func_110124_au, whichever of the last two returns
        // it reaches.
        if (entity instanceof AbstractClientPlayerEntity) {
            return ((AbstractClientPlayerEntity) entity).func_110306_p();
        } else if (entity instanceof PlayerEntity) {
            return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
        }
        return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
    }

    /**
     * Exposes the live Head9 model that this layer mutates on each render.
     */
    public Head9<T> getPartialModel() {
        return model;
    }
}
