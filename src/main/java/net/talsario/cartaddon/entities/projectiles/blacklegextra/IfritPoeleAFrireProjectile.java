/*
 * Fire-element projectile created from an Ability that carries 14 damage for 15 ticks, spawns a
 * particle effect at its own position on every tick, and sets a struck living target burning for 5
 * seconds credited to the thrower. Both behaviours come from method references stored in the base
 * class's tick and impact hook fields by the firing constructor, so entities built with the
 * type-only constructor have neither.
 */
package net.talsario.cartaddon.entities.projectiles.blacklegextra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IfritPoeleAFrireProjectile extends AbilityProjectileEntity
{
	public IfritPoeleAFrireProjectile(EntityType<Entity> type, World world)
	{
		super(type, world);
	}

	/**
	 * abl is dereferenced for its core, so it must not be null; damage is tagged as fire element,
	 * imbuing haki nature and projectile source type.
	 */
	public IfritPoeleAFrireProjectile(World world, LivingEntity player, Ability abl)
	{
    	super(BlackLegExtraProjectiles.IFRIT_POELE_A_FRIRE.get(), world, player, abl.getCore(),
    			SourceElement.FIRE, SourceHakiNature.IMBUING, new ArrayList<SourceType>(Arrays.asList(SourceType.PROJECTILE)));
		super.setDamage(14F);
		super.setMaxLife(15);
		
        // The intersection casts make each stored reference Serializable as well as its hook
        // interface.
        super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
        super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
	}
	
    private void onTickEvent()
    {
    	// Coordinates are this entity's current position, read fresh on each tick.
    	WyHelper.spawnParticleEffect(CartParticleEffects.IFRIT_EXTRA_HACHI.get(), this, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_());
    }
    
    private void onEntityImpactEvent(LivingEntity target)
    {
    	// The fire time is given in seconds, with the thrower passed along as the source.
    	AbilityHelper.setSecondsOnFireBy(target, 5, this.getThrower());
    }
}
