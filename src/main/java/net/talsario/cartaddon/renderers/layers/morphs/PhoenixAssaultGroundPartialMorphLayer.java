/*
 * Poses the phoenix legs-and-tail model from the parent biped's legs and the model's own angle
 * setup, then draws it unless the entity is invisible. The model is created once, in the
 * constructor, and kept for the life of the layer. Each frame its legs are copied from the parent
 * legs. Next, its own angle setup runs with the same limb and head values the layer receives.
 * Finally it is drawn with the culling render type and untinted colour.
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
import net.talsario.cartaddon.models.morphs.ToriPhoenixGroundPartialMorphModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

/**
 * Draws the phoenix legs and tail of the ground partial morph in place of the player's legs, which
 * ToriPhoenixGroundPartialMorphRenderer hides. Its model is handed to the held-item layer through
 * getPartialModel.
 */
public class PhoenixAssaultGroundPartialMorphLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{

    /**
     * This model is reused for every entity the layer draws, so it must be fully reposed each
     * frame before rendering.
     */
    private ToriPhoenixGroundPartialMorphModel<T> model;
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/phoenix_ground_partial.png");

    public PhoenixAssaultGroundPartialMorphLayer(IEntityRenderer renderer)
    {
        super(renderer);

        this.model = new ToriPhoenixGroundPartialMorphModel<>();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {

        if (!entity.func_82150_aj())
        {
            // This throws a ClassCastException if the parent renderer's model is not a BipedModel.
            BipedModel ogModel = (BipedModel) this.func_215332_c();

            matrixStack.func_227860_a_();
            // The legs follow the parent's legs; the tail is posed by the model itself.
            this.model.rightLeg.func_217177_a(ogModel.field_178721_j);
            this.model.leftLeg.func_217177_a(ogModel.field_178722_k);
            // This runs after the leg copies, so any leg angles it assigns replace the copied
            // ones. Moving it above them would let the parent's pose win instead.
            this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            // All colour multipliers are 1 and no overlay is applied, so the texture is drawn as
            // is.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            matrixStack.func_227865_b_();
        }
    }

    public ToriPhoenixGroundPartialMorphModel<T> getPartialModel()
    {
        return this.model;
    }
}
