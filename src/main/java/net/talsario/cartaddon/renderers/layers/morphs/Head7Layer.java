/*
 * Draws the Head7 model over a living entity, textured with that entity's skin, only when
 * BrainGrowthAbility.isTierActive returns true for tier 7 and the parent renderer's model is a
 * BipedModel. On each render call it copies four state fields from the parent model into the
 * shared Head7 instance and runs the model's func_225597_a_. It then takes the head part from the
 * parent's field_78116_c and draws with the texture chosen by getPlayerSkin.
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
import net.talsario.cartaddon.models.morphs.Head7;

/**
 * Layer for rendering the Head7 head overlay with the entity's skin,
 * following the head position of the vanilla biped model.
 */
public class Head7Layer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Built once per layer and reused for every entity this layer draws, so every field it reads
     * must be rewritten on each render call before drawing.
     */
    private final Head7<T> model = new Head7<>();

    public Head7Layer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
                               float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                               float netHeadYaw, float headPitch) {

        // Tested before the tier gate, so when func_82150_aj is true the ability lookup and all
        // model work are skipped.
        if (entity.func_82150_aj()) return;

        // Brain Growth tier 7 gate
        if (!BrainGrowthAbility.isTierActive(entity, 7)) return;

        // A non-biped parent draws nothing here, which is what keeps the unchecked cast on the
        // next line from throwing ClassCastException.
        if (!(this.func_215332_c() instanceof BipedModel)) return;
        BipedModel<T> parent = (BipedModel<T>) this.func_215332_c();

        // Copy state from parent model
        model.field_217114_e = parent.field_217114_e;
        // These copies run before func_225597_a_ so that call sees this entity's parent values
        // rather than whatever the shared model kept from the last entity drawn.
        model.field_217113_d = parent.field_217113_d;
        model.field_217112_c = parent.field_217112_c;
        model.field_228270_o_ = parent.field_228270_o_;

        // Apply head rotations to model
        model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Inherit head position directly from vanilla model
        model.func_205072_a().func_217177_a(parent.field_78116_c);

        // Get texture from player skin
        ResourceLocation texture = getPlayerSkin(entity);

        // The overlay argument is computed from the entity by LivingRenderer.func_229117_c_ with
        // 0, not a fixed constant, and the texture is the one getPlayerSkin returned above.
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
        // AbstractClientPlayerEntity is a subclass of PlayerEntity, so this test has to come
        // first; any other entity, player or not, gets DefaultPlayerSkin.func_177334_a keyed by
        // its func_110124_au.
        if (entity instanceof AbstractClientPlayerEntity) {
            return ((AbstractClientPlayerEntity) entity).func_110306_p();
        } else if (entity instanceof PlayerEntity) {
            return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
        }
        return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
    }

    /**
     * Hands out the live instance that func_225628_a_ rewrites every frame, not a copy, so callers
     * see the state from the most recent render.
     */
    public Head7<T> getPartialModel() {
        return model;
    }
}
