/*
 * Renders the venom needle through ItemProjectileRenderer, supplying getItem and getRotation as
 * the item and rotation sources. The nested Factory returns a new renderer whenever
 * createRenderFor is called.
 */
package net.talsario.cartaddon.renderers.abilities.Dagger;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.dagger.VenomNeedleProjectile;
import net.talsario.cartaddon.renderers.abilities.ItemProjectileRenderer;

/**
 * Draws the venom needle as its ItemStack, turned by its own rotation (ItemProjectileRenderer).
 */
public class VenomNeedleRenderer<T extends VenomNeedleProjectile> extends ItemProjectileRenderer<T>
{

    public VenomNeedleRenderer(EntityRendererManager manager)
    {
        super(manager, VenomNeedleProjectile::getItem, VenomNeedleProjectile::getRotation);
    }

    public static class Factory implements IRenderFactory<VenomNeedleProjectile>
    {
        @Override
        public EntityRenderer<? super VenomNeedleProjectile> createRenderFor(EntityRendererManager manager)
        {
            // The diamond infers T as VenomNeedleProjectile, which matches the EntityRenderer<?
            // super VenomNeedleProjectile> return type.
            return new VenomNeedleRenderer<>(manager);
        }
    }
}
