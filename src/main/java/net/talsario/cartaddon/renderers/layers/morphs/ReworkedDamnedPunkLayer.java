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

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;
import xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel;

/**
 * Damned Punk: the larger cannon arm of the Punk Gibson line, three times the size of the player's arm. It is drawn where the right arm is, which ReworkedPunkGibsonPartialMorphRenderer hides.
 */
public class ReworkedDamnedPunkLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{

    private EntityArmModel<T> model;
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/damned_punk.png");

    private static final float SCALE = 3.0F;

    public ReworkedDamnedPunkLayer(IEntityRenderer renderer)
    {
        super(renderer);

        this.model = new EntityArmModel<>();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {

        if (!entity.func_82150_aj())
        {
            // The attached renderer must use a BipedModel, since this cast is unchecked.
            BipedModel ogModel = (BipedModel) this.func_215332_c();

            matrixStack.func_227860_a_();
            // Moved and turned with the hidden right arm, then scaled up around its shoulder.
            ogModel.field_178723_h.func_228307_a_(matrixStack);
            matrixStack.func_227862_a_(SCALE, SCALE, SCALE);

            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            matrixStack.func_227865_b_();
        }
    }
}
