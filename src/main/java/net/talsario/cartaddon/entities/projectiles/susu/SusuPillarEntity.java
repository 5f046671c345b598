/*
 * Defines a tall pillar projectile with a 3-wide, 22-high collision box that passes through blocks
 * and entities for a 48-tick life. It deals 25 fully armour-piercing damage that hardening can
 * affect. Every entity it touches also gets bleeding and soot, and a per-tick hook halts its
 * movement based on its life counter.
 */
package net.talsario.cartaddon.entities.projectiles.susu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.susu.ObelisusuAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SusuPillarEntity extends AbilityProjectileEntity
{
	public SusuPillarEntity(EntityType<? extends SusuPillarEntity> type, World world)
	{
		super(type, world);
	}

	public SusuPillarEntity(World world, LivingEntity player)
	{
		super(SusuProjectiles.SUSU_PILLAR.get(), world, player, ObelisusuAbility.INSTANCE);
		this.setDamage(25F);
		this.setArmorPiercing(1F);
		this.setMaxLife(48);
		this.setAffectedByHardening();
        this.setPassThroughEntities();
        this.setNoVelocityRotation();
        this.setPassThroughBlocks();
        // The 3 x 22 x 3 collision box lets the pillar strike everything along a tall column, not
        // just near its centre.
        this.setEntityCollisionSize(3.0D, 22.0D, 3.0D);
        this.onEntityImpactEvent = this::onEntityImpactEvent;
        this.onTickEvent = this::onTickEvent;
        
	}
	
	private void onTickEvent()
	{
		// Motion is zeroed on any tick where getLife() is under 80, which freezes the pillar where
		// it stands.
		if (this.getLife() < 80) 
		{
			this.func_213293_j(0D, 0D, 0D);
 		}
	}
	
	private void onEntityImpactEvent(LivingEntity entity)
	{
		// Both effects last 150 ticks at amplifier 0 (level I). Because the pillar passes through
		// entities, each entity it overlaps receives them.
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 150, 0));
		entity.func_195064_c(new EffectInstance(CartEffects.SOOT.get(), 150, 0));
	}

}
