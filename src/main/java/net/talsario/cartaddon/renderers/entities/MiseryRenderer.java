/*
 * Draws MiseryEntity, only on the client, with a MiseryModel and the "misery" name. It returns its
 * own texture from func_110775_a and passes 2.0F to all three arguments through scale. It reports
 * 15 from func_225624_a_ for every entity and position. Factory builds one renderer for each
 * manager.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.MiseryEntity;
import net.talsario.cartaddon.models.abilities.MiseryModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class MiseryRenderer extends HumanoidRenderer<MiseryEntity, MiseryModel<MiseryEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/misery.png");
    public MiseryRenderer(EntityRendererManager renderManager) {
        super(renderManager, new MiseryModel<MiseryEntity>(), "misery");
    }

    @Override
    public ResourceLocation func_110775_a(MiseryEntity entity) {
        // This returns the same TEXTURE for every MiseryEntity, whatever the entity's state.
        return TEXTURE;
    }

	@Override
	public void scale(MiseryEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// Only func_227862_a_ is called, with no paired matrixStack calls here, and the factor is
		// 2.0F on all three arguments.
		matrixStack.func_227862_a_(2.0F, 2.0F, 2.0F);
	}
	
	@Override
	protected int func_225624_a_(MiseryEntity entity, BlockPos pos) {
		// This ignores both entity and pos and returns the constant 15.
		return 15;
	}
	
	/**
	 * func_225620_a_ forwards to scale above, so editing scale also changes this entry point.
	 */
	public void func_225620_a_(MiseryEntity entity, MatrixStack stack, float partialTickTime) {
		this.scale(entity, stack, partialTickTime);
	}

    public static class Factory implements IRenderFactory<MiseryEntity> {

        @Override
        public EntityRenderer<? super MiseryEntity> createRenderFor(EntityRendererManager manager) {
            return new MiseryRenderer(manager);
        }
    }
}
