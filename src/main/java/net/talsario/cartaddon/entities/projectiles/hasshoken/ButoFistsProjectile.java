/*
 * A short-lived shockwave fist projectile that deals 7 damage over a 6-tick life and bursts
 * particles where it hits a living entity. Its damage is typed as a shockwave with special haki
 * nature and projectile source type. The passed ability supplies only its core to the base class,
 * and the tick handler does nothing.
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

public class ButoFistsProjectile extends AbilityProjectileEntity
{
    /**
     * Used by the entity type factory; sets no damage, lifetime or handlers.
     */
    public ButoFistsProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public ButoFistsProjectile(World world, LivingEntity player, Ability abl)
    {
        // Wrapping Arrays.asList in an ArrayList hands the base class a resizable list.
        super(HasshokenProjectiles.BUTO_FISTS.get(), world, player, abl.getCore(), SourceElement.SHOCKWAVE, SourceHakiNature.SPECIAL,
                    new ArrayList<>(Arrays.asList(SourceType.PROJECTILE)));
        super.setDamage(7.0f);
        // Six ticks of life keep this a close-range hit.
        super.setMaxLife(6);

        super.onTickEvent = this::onTickEvent;
        super.onEntityImpactEvent = this::onEntityImpactEvent;
    }    

	private void onTickEvent() 
    {
        
    }

	private void onEntityImpactEvent(LivingEntity target) 
    {
        // The burst is placed at the projectile's own position, not the target's, and the target
        // argument is ignored.
        WyHelper.spawnParticleEffect(ModParticleEffects.EMISSION_BURST.get(), this, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_());
    }
}
