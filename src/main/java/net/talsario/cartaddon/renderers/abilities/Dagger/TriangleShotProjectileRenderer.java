/*
 * Draws a TriangleShotProjectile as the item stack it carries, using the game's item renderer in
 * the third-person right-hand pose. Nothing is drawn until the entity has existed for two ticks.
 * After that, the stack is rotated by the interpolated yaw and pitch plus the projectile's own
 * extra spin. No texture is given here, since the item renderer supplies the item's own.
 */
package net.talsario.cartaddon.renderers.abilities.Dagger;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.dagger.TriangleShotProjectile;

public class TriangleShotProjectileRenderer<T extends TriangleShotProjectile, M extends EntityModel<T>> extends EntityRenderer<T> 
{

    public TriangleShotProjectileRenderer(EntityRendererManager manager) 
    {
        super(manager);
    }

    @SuppressWarnings("deprecation")
	@Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) 
    {
        // Ticks 0 and 1 draw nothing; from tick 2 onward the item appears.
        if (entity.field_70173_aa >= 2) 
        {
            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(0.0D, 0.0D, 0.0D);
            ItemStack stack = entity.getItem();
            LivingEntity owner = (LivingEntity) entity.func_234616_v_();
            // Yaw is interpolated between the previous and current tick; with previous 10, current
            // 20 and partialTicks 0.5, the angle is 15.
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z)));
            // Pitch is interpolated the same way and offset by -90 degrees before the spin from
            // getRotation is added about the same axis.
            matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A) - 90.0F));
            matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(entity.getRotation()));
            // An empty or null stack leaves only the push and pop, so nothing appears.
            if (stack != null && !stack.func_190926_b()) 
            {
                Minecraft.func_71410_x().func_175599_af().func_229109_a_(owner, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, entity.field_70170_p, packedLight, OverlayTexture.field_229196_a_);
            }
            matrixStack.func_227865_b_();
        }
    }

    @Override
    public ResourceLocation func_110775_a(T entity) 
    {
        // The render method above never reads this value.
        return null;
    }
    
    public static class Factory implements IRenderFactory<ThrowableEntity> 
    {
        @Override
        public EntityRenderer<? super ThrowableEntity> createRenderFor(EntityRendererManager manager) 
        {
        	// The raw type lets one factory serve any ThrowableEntity registration.
        	TriangleShotProjectileRenderer renderer = new TriangleShotProjectileRenderer<>(manager);    
        	return renderer;
        }
    }
}
