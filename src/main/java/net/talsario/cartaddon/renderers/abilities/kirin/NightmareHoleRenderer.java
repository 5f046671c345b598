/*
 * Draws the nightmare hole mob on the client with one fixed texture and its model at unscaled
 * size. Factory.createRenderFor builds a renderer from the manager it is handed, and the
 * constructor gives it a new model. For each frame the base mob renderer asks this class for the
 * texture and applies the pre-render transform before it draws the model.
 */
package net.talsario.cartaddon.renderers.abilities.kirin;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.NightmareHoleEntity;
import net.talsario.cartaddon.models.abilities.NightmareHoleModel;

/**
 * Renderer for the Nightmare Hole entity.
 */
@OnlyIn(Dist.CLIENT)
public class NightmareHoleRenderer extends MobRenderer<NightmareHoleEntity, NightmareHoleModel<NightmareHoleEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/nightmare_hole.png");

    public NightmareHoleRenderer(EntityRendererManager renderManager) {
        // The 0.5F argument is the radius of the ground shadow drawn under the entity.
        super(renderManager, new NightmareHoleModel<>(), 0.5F);
    }

    @Override
    protected void func_225620_a_(NightmareHoleEntity entity, MatrixStack matrixStack, float partialTickTime) {
        // Minimal transform - model defines geometry
        matrixStack.func_227862_a_(1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation func_110775_a(NightmareHoleEntity entity) {
        return TEXTURE;
    }

    /**
     * Lets a renderer registry build this renderer from the manager it is given, rather than
     * needing an instance up front.
     */
    public static class Factory implements IRenderFactory<NightmareHoleEntity> {

        @Override
        public MobRenderer<? super NightmareHoleEntity, ? super NightmareHoleModel<NightmareHoleEntity>> createRenderFor(EntityRendererManager manager) {
            return new NightmareHoleRenderer(manager);
        }
    }

}
