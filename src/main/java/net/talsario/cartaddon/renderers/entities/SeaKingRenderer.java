/*
 * Renders the sea king as a mob six times the size of its model, with the fixed sea_king texture
 * and a shadow of radius 5. render wraps the base MobRenderer call in a push and pop of the matrix
 * stack, so the enlargement applies only to this entity. The nested Factory creates the renderer
 * for Forge.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.animals.SeaKingEntity;
import net.talsario.cartaddon.models.entities.mobs.animals.SeaKingModel;

public class SeaKingRenderer extends MobRenderer<SeaKingEntity, SeaKingModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/sea_king.png");

    public SeaKingRenderer(EntityRendererManager manager) 
    {
        super(manager, new SeaKingModel(), 5f);
        // The shadow radius field ends at 5, the same value handed to the MobRenderer constructor.
        this.field_76989_e = 5f;
    }

    @Override
    public void func_225623_a_(SeaKingEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) 
    {
        // Pushing first lets the scale below be undone. Without the matching pop, the 6x scale
        // would carry into whatever is drawn next with this stack.
        matrixStack.func_227860_a_();
        // Enlarges every axis by 6, so a model one block tall is drawn six blocks tall.
        matrixStack.func_227862_a_(6.0f, 6.0f, 6.0f);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    @Override
    public ResourceLocation func_110775_a(SeaKingEntity entity) 
    {
        // Every sea king uses this texture, whatever its state.
        return TEXTURE;
    }

    public static class Factory implements IRenderFactory {

        public Factory() {}

        @Override
        @SuppressWarnings("unchecked")
        public EntityRenderer createRenderFor(EntityRendererManager manager) 
        {
            return new SeaKingRenderer(manager);
        }
    }
}
