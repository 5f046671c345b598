/*
 * Draws a glove model over the arms of a BipedModel parent with one fixed texture, copying the
 * parent's two arm parts onto the gloves each frame so the gloves follow the parent's pose.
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
import net.talsario.cartaddon.models.morphs.ArrowGlovesModel;

public class ArrowGlovesLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
    /**
     * Built once in the constructor and reused every frame; its arm parts are overwritten from the
     * parent on each render.
     */
    private final ArrowGlovesModel<T> model;
    
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/aro_gloves.png");

    public ArrowGlovesLayer(IEntityRenderer<T,M> renderer)
    {
        super(renderer);
        this.model = new ArrowGlovesModel<T>();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // The BipedModel check guards the cast on the next line.
        if (entity.func_82150_aj() || !(this.func_215332_c() instanceof BipedModel)) 
            return;
        
        BipedModel<?> parent = ((BipedModel<?>)this.func_215332_c());

        matrixStack.func_227860_a_();
        
        // Arm poses are copied before rendering; otherwise the gloves would be drawn in their old
        // pose rather than the parent's current one.
        this.model.rightArm.func_217177_a(parent.field_178723_h);
        this.model.leftArm.func_217177_a(parent.field_178724_i);
        // Colour arguments of 1 draw the texture untinted and opaque.
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228640_c_(TEXTURE)), packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
        
        matrixStack.func_227865_b_();

    }
    
    /**
     * Returns the live model, so changes callers make to it persist until the next render
     * overwrites the arm parts.
     */
    public ArrowGlovesModel<T> getPartialModel()
    {
    	return model;
    }

}
