/*
 * A heavy shockwave projectile that deals 12 damage over a 15-tick life and spawns an emission
 * burst where it hits a living entity. Its damage source is built like the fist variant's:
 * shockwave element, special haki nature, projectile type. The ability argument contributes only
 * its core, and the tick handler is empty.
 */
package net.talsario.cartaddon.entities.projectiles.hasshoken;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ButoProjectile extends AbilityProjectileEntity
{
    /**
     * Factory constructor for the registered type; leaves damage, lifetime and handlers at
     * base-class defaults.
     */
    public ButoProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public ButoProjectile(World world, LivingEntity player, Ability abl)
    {
        // The ArrayList copy turns the fixed-size Arrays.asList result into a resizable list for
        // the base class.
        super(HasshokenProjectiles.BUTO.get(), world, player, abl.getCore(), SourceElement.SHOCKWAVE, SourceHakiNature.SPECIAL,
                    new ArrayList<>(Arrays.asList(SourceType.PROJECTILE)));
        super.setDamage(12.0F);
        // Fifteen ticks of life, more than double the fist variant's six.
        super.setMaxLife(15);

        super.onTickEvent = this::onTickEvent;
        super.onEntityImpactEvent = this::onEntityImpactEvent;
    }    

	private void onTickEvent() 
    {
        
    }

	private void onEntityImpactEvent(LivingEntity target) 
    {
        // The particles appear at the projectile's position; target goes unused.
        WyHelper.spawnParticleEffect(ModParticleEffects.EMISSION_BURST.get(), this, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_());
    }
}
