/*
 * Draws a stinger model in two pieces, one placed from the player model's field_78115_e and one
 * from its field_78116_c. Each piece gets its own matrixStack bracket. Inside it the parent part
 * is applied to the stack, func_225597_a_ runs with this frame's entity values, and then
 * renderTorso or renderHead draws only that piece. Both pieces share one render type built from a
 * private texture.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.morphs.SuzumebachiStingerPointModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class SuzumebachiPartialLayer <T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private final SuzumebachiStingerPointModel<T> model = new SuzumebachiStingerPointModel<>();

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/suzumebachi_stinger_point.png");

    public SuzumebachiPartialLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.func_82150_aj())
            return;

        // This cast is narrower than in the sibling layers: a parent model that is a BipedModel
        // but not a PlayerModel throws ClassCastException here.
        PlayerModel<T> playerModel = (PlayerModel<T>) func_215332_c();
        RenderType type = ModRenderTypes.getZoanRenderType(TEXTURE);

        // The first bracket is closed before the second opens, so the torso placement does not
        // carry into the head draw.
        matrixStack.func_227860_a_();
        playerModel.field_78115_e.func_228307_a_(matrixStack);
        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.model.renderTorso(matrixStack, buffer.getBuffer(type), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
        matrixStack.func_227865_b_();

        matrixStack.func_227860_a_();
        playerModel.field_78116_c.func_228307_a_(matrixStack);
        // Called again with identical arguments, so func_225597_a_ runs twice per frame.
        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.model.renderHead(matrixStack, buffer.getBuffer(type), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
        matrixStack.func_227865_b_();
    }

    public SuzumebachiStingerPointModel<T> getPartialModel() {
        return this.model;
    }
}
