/*
 * Draws the special homie cloud as a humanoid at normal size, raised 1.5 along Y, with a fixed
 * texture and full block light. Unlike the offense renderer it reads no ability state, so its size
 * never changes. The nested Factory creates it for Forge.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.models.abilities.SpecialHomieCloudModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class SpecialHomieCloudRenderer extends HumanoidRenderer<SpecialHomieCloudEntity, SpecialHomieCloudModel<SpecialHomieCloudEntity>> 
{

	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/special_homie_cloud.png");

	public SpecialHomieCloudRenderer(EntityRendererManager renderManager) 
	{
		super(renderManager, new SpecialHomieCloudModel<>(), "special_homie_cloud");
	}

	@Override
	public ResourceLocation func_110775_a(SpecialHomieCloudEntity entity) 
	{
		// Every cloud entity shares this one texture.
		return TEXTURE;
	}

	@Override
	public void scale(SpecialHomieCloudEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// The unit scale leaves the size as it is, so the 1.5 lift below is not multiplied and the
		// model sits 1.5 units above the entity's origin.
		matrixStack.func_227862_a_(1f, 1f, 1f);
		
		matrixStack.func_227861_a_(0, 1.5, 0);
	}

	@Override
	protected int func_225624_a_(SpecialHomieCloudEntity entity, BlockPos pos) 
	{
		// Always the maximum block light, so the cloud looks lit whatever the light level at pos.
		return 15;
	}
	
	public static class Factory implements IRenderFactory<SpecialHomieCloudEntity> 
	{

		@Override
		public EntityRenderer<? super SpecialHomieCloudEntity> createRenderFor(EntityRendererManager manager) 
		{
			return new SpecialHomieCloudRenderer(manager);
		}
		
	}
}
