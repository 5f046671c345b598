/*
 * Renders the Head8 overlay model on a biped-modelled living entity with the entity's own skin,
 * gated on BrainGrowthAbility.isTierActive(entity, 8). Each render copies the parent model's four
 * state fields into one reused Head8, poses it with func_225597_a_, takes the head from the
 * parent's field_78116_c and draws it. Apart from the model class and tier number 8, the steps
 * match Head7Layer.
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
import net.talsario.cartaddon.models.morphs.Head8;

/**
 * Layer for rendering the Head8 head overlay.
 */
public class Head8Layer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * One instance per layer, shared by all entities drawn through it; nothing here resets it, so
     * each render overwrites the fields it depends on.
     */
    private final Head8<T> model = new Head8<>();

    public Head8Layer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
                               float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                               float netHeadYaw, float headPitch) {

        // Checked ahead of the tier gate; a true func_82150_aj result returns before
        // BrainGrowthAbility is consulted.
        if (entity.func_82150_aj()) return;

        // Brain Growth tier 8 gate
        if (!BrainGrowthAbility.isTierActive(entity, 8)) return;

        // Returns silently for a non-BipedModel parent, so the cast that follows cannot fail.
        if (!(this.func_215332_c() instanceof BipedModel)) return;
        BipedModel<T> parent = (BipedModel<T>) this.func_215332_c();

        // Copy state from parent model
        model.field_217114_e = parent.field_217114_e;
        // field_228270_o_ is taken from the parent model here, whereas the Hebi and Jackal layers
        // set it from entity.func_213453_ef(). The copies must stay ahead of func_225597_a_.
        model.field_217113_d = parent.field_217113_d;
        model.field_217112_c = parent.field_217112_c;
        model.field_228270_o_ = parent.field_228270_o_;

        // Apply head rotations to model
        model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Inherit head position directly from vanilla model
        model.func_205072_a().func_217177_a(parent.field_78116_c);

        // Get texture from player skin
        ResourceLocation texture = getPlayerSkin(entity);

        // Draws into the buffer for the skin's RenderType.func_228640_c_ type, with packed light
        // passed through and four 1f trailing arguments.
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
        // Only an AbstractClientPlayerEntity yields its own func_110306_p texture; the
        // PlayerEntity branch and the final return give the same default skin from the entity's
        // func_110124_au.
        if (entity instanceof AbstractClientPlayerEntity) {
            return ((AbstractClientPlayerEntity) entity).func_110306_p();
        } else if (entity instanceof PlayerEntity) {
            return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
        }
        return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
    }

    /**
     * Returns the same Head8 object this layer draws with, whose fields change on every render
     * call.
     */
    public Head8<T> getPartialModel() {
        return model;
    }
}
