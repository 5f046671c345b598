/*
 * Renders the nightmare hole mob through the standard mob renderer, using its own model, one fixed
 * texture and a shadow radius of 0.5. A nested factory creates the renderer when the entity type
 * is registered.
 */
package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.NightmareHoleEntity;
import net.talsario.cartaddon.models.abilities.NightmareHoleModel;

@OnlyIn(Dist.CLIENT)
public class NightmareHoleRenderer extends MobRenderer<NightmareHoleEntity, NightmareHoleModel<NightmareHoleEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/nightmare_hole.png");		
	
    public NightmareHoleRenderer(EntityRendererManager renderManager)
    {
        super(renderManager, new NightmareHoleModel<NightmareHoleEntity>(), 0.5f);
    }

	@Override
	protected void func_225620_a_(NightmareHoleEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// This hook runs before the model is drawn. Scale factors of 1 keep the model at its
		// modelled size, and changing them resizes the whole mob.
		matrixStack.func_227862_a_(1f, 1f, 1f);
	}
	
	@Override
	public ResourceLocation func_110775_a(NightmareHoleEntity entity) 
	{
		// Every instance uses the same texture, whatever its state.
		return TEXTURE;
	}
	
	/**
	 * Builds a new renderer for the given manager at registration.
	 */
	public static class Factory implements IRenderFactory<NightmareHoleEntity>
	{	
        @Override
        public MobRenderer<? super NightmareHoleEntity, ? super NightmareHoleModel<NightmareHoleEntity>> createRenderFor(EntityRendererManager manager)
        {
            return new NightmareHoleRenderer(manager);
        }
	}
}
