/*
 * Draws an extra textured model over a player entity and draws nothing when entity.func_82150_aj()
 * is true. On each call the layer takes the parent model from func_215332_c and copies its two
 * parts onto the head and body attachments of its one RatatoskrHeavyPointModel. It then runs
 * func_225597_a_ and func_225598_a_ on that model inside a func_227860_a_/func_227865_b_ pair.
 * getPartialModel hands out the same instance the layer draws with.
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
import net.talsario.cartaddon.models.morphs.RatatoskrHeavyPointModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class RatatoskrHeavyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
    /**
     * One instance serves every entity this layer draws, so the attachments are re-copied from the
     * parent model on every call before drawing.
     */
    private RatatoskrHeavyPointModel model = new RatatoskrHeavyPointModel<T>();
    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/ratatoskr_heavy.png");

    public RatatoskrHeavyLayer(IEntityRenderer entityRenderer)
    {
        super(entityRenderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer renderType, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    	if(!entity.func_82150_aj())
        {
            // The cast throws ClassCastException when the renderer's model is not a PlayerModel,
            // so this layer only fits player-model renderers.
            PlayerModel ogModel = (PlayerModel) this.func_215332_c();

            // Paired with func_227865_b_ below inside the same branch, so the matrix stack is left
            // balanced for the layers drawn after this one.
            matrix.func_227860_a_();

            this.model.head_attachment.func_217177_a(ogModel.field_78116_c);
            this.model.body_attachment.func_217177_a(ogModel.field_78115_e);

            RenderType rt = ModRenderTypes.getZoanRenderType(TEXTURE);

            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            model.func_225598_a_(matrix, renderType.getBuffer(rt), light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

            matrix.func_227865_b_();
        }
    }

    public RatatoskrHeavyPointModel getPartialModel()
    {
        return this.model;
    }

}
