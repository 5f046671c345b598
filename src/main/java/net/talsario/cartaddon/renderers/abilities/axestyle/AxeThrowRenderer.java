/*
 * Renders the thrown axe through ItemProjectileRenderer, reading its item and rotation with
 * getItem and getRotation on every frame. Factory supplies a new renderer on each createRenderFor
 * call.
 */
package net.talsario.cartaddon.renderers.abilities.axestyle;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.axestyle.AxeThrowProjectile;
import net.talsario.cartaddon.renderers.abilities.ItemProjectileRenderer;

/**
 * Draws the thrown axe as its ItemStack, turned by its own rotation (ItemProjectileRenderer).
 */
public class AxeThrowRenderer<T extends AxeThrowProjectile> extends ItemProjectileRenderer<T>
{

    public AxeThrowRenderer(EntityRendererManager manager)
    {
        super(manager, AxeThrowProjectile::getItem, AxeThrowProjectile::getRotation);
    }

    /**
     * Factory keeps no state, so every renderer it returns is built the same way, from the manager
     * alone.
     */
    public static class Factory implements IRenderFactory<AxeThrowProjectile>
    {
        @Override
        public EntityRenderer<? super AxeThrowProjectile> createRenderFor(EntityRendererManager manager)
        {
            return new AxeThrowRenderer<>(manager);
        }
    }
}
