/*
 * Adds wings to any renderer whose model is SSharkModel. Each frame, for a visible entity, it
 * syncs its own LunarianWingModel from the parent model and runs that model's two animation steps
 * with the frame's values. It then draws the wings with TEXTURE.
 */
package net.talsario.cartaddon.renderers.layers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SSharkModel;
import net.talsario.cartaddon.models.morphs.LunarianWingModel;

/**
 * Draws the seraphim's lunarian wings on the s_shark renderers, posed from the SSharkModel they are
 * drawn on.
 */
public class SSharkWingsLayer<T extends CreatureEntity> extends LayerRenderer<T, SSharkModel<T>> {

    /**
     * Each layer instance has its own wing model, reused for every entity it draws, so the sync
     * and the animation steps run again before each render.
     */
    private final LunarianWingModel<T> model = new LunarianWingModel<>();
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/entities/npcs/s_shark_wings.png");

    public SSharkWingsLayer(IEntityRenderer<T, SSharkModel<T>> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The return comes before the sync, so an invisible entity leaves the wing model exactly
        // as the last entity posed it.
        if (entity.func_82150_aj())
            return;

        // The parent's pose is copied first, then the wings' own animation runs on this entity's
        // values, as LunarianFeaturesLayer does.
        this.func_215332_c().func_217148_a(this.model);
        this.model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The overlay from LivingRenderer carries the entity's hurt tint onto the wings. Colour
        // and alpha stay at 1.
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)), packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
