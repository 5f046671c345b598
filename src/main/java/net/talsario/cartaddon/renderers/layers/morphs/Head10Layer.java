/*
 * Draws an extra head model over biped-shaped entities, but only while the brain-growth ability
 * reports it active. Each render call copies pose state and head angles from the parent renderer's
 * biped model into one reused partial model, then draws it with the entity's skin texture.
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
import net.talsario.cartaddon.models.morphs.Head10;

public class Head10Layer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * One instance is shared across every entity and frame, so its state must be fully reset from
     * the parent before each draw.
     */
    private final Head10<T> model = new Head10<>();

    public Head10Layer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.func_82150_aj()) {
            return;
        }

        // The ability check runs before the model check, so inactive entities never touch the
        // parent model.
        if (!BrainGrowthAbility.isHead10Active(entity)) {
            return;
        }

        // Only a biped parent has the fields and head part copied below; other models are skipped
        // silently.
        if (!(func_215332_c() instanceof BipedModel)) {
            return;
        }

        @SuppressWarnings("unchecked")
        BipedModel<T> parent = (BipedModel<T>) func_215332_c();

        // These four values are copied before the angle setup so that the animation sees the same
        // pose as the parent model.
        model.field_217114_e = parent.field_217114_e;
        model.field_217113_d = parent.field_217113_d;
        model.field_217112_c = parent.field_217112_c;
        model.field_228270_o_ = parent.field_228270_o_;
        model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Matching the parent's head angles keeps the extra head aligned with the real one as it
        // turns.
        model.func_205072_a().func_217177_a(parent.field_78116_c);

        ResourceLocation texture = getPlayerSkin(entity);

        // The four 1 values draw the model untinted and fully opaque.
        model.func_225598_a_(
                matrixStack,
                buffer.getBuffer(RenderType.func_228640_c_(texture)),
                packedLight,
                LivingRenderer.func_229117_c_(entity, 0),
                1,
                1,
                1,
                1
        );
    }

    /**
     * Client players use their own skin; other entities get a default skin chosen from the
     * entity's id.
     */
    private ResourceLocation getPlayerSkin(T entity) {
        if (entity instanceof AbstractClientPlayerEntity) {
            return ((AbstractClientPlayerEntity) entity).func_110306_p();
        }

        if (entity instanceof PlayerEntity) {
            return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
        }

        return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
    }

    /**
     * Returns the live shared instance, so any change a caller makes to it affects later renders.
     */
    public Head10<T> getPartialModel() {
        return model;
    }

}
