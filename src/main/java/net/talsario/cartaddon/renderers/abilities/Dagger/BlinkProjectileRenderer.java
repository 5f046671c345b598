/*
 * Renders the blink dagger by handing ItemProjectileRenderer two method references that read the
 * entity's item and rotation on each frame. Factory builds a fresh renderer on each
 * createRenderFor call.
 */
package net.talsario.cartaddon.renderers.abilities.Dagger;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.dagger.BlinkDaggerProjectile;
import net.talsario.cartaddon.renderers.abilities.ItemProjectileRenderer;

/**
 * Draws the blink dagger as its ItemStack, turned by its own rotation (ItemProjectileRenderer).
 */
public class BlinkProjectileRenderer<T extends BlinkDaggerProjectile> extends ItemProjectileRenderer<T>
{

    public BlinkProjectileRenderer(EntityRendererManager manager)
    {
        // The references are typed to BlinkDaggerProjectile and still fit Function<T, ...> because
        // T is bounded by that class.
        super(manager, BlinkDaggerProjectile::getItem, BlinkDaggerProjectile::getRotation);
    }

    public static class Factory implements IRenderFactory<BlinkDaggerProjectile>
    {
        @Override
        public EntityRenderer<? super BlinkDaggerProjectile> createRenderFor(EntityRendererManager manager)
        {
            return new BlinkProjectileRenderer<>(manager);
        }
    }
}
