/*
 * Defines a short-lived projectile that spawns small lightning bolts while it flies. When it
 * strikes a block, it bursts in an explosion that breaks no blocks, then adds a larger bolt. Both
 * kinds of bolt share the same pink fill and purple outline, and they are added to the world only
 * when field_72995_K is false.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

import java.awt.Color;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class RaitaiProjectile extends AbilityProjectileEntity 
{
	public RaitaiProjectile(EntityType<?> type, World world) 
	{
		super((EntityType) type, world);
	}
	
	/**
	 * This constructor gives a 5-tick life and 35 damage, and the ability passed in supplies its
	 * core, unlike MaserSaberProjectile, which names its ability directly.
	 */
	public RaitaiProjectile(World world, LivingEntity entity, Ability ability) 
	{
		super(SoruProjectiles.RAITAI.get(), world, entity, ability.getCore());
		this.setMaxLife(5);
		this.setDamage(35.0F);
		this.setCanGetStuckInGround();
     	this.setPassThroughEntities();

		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onTickEvent = this::onTickEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit) 
	{
		// The explosion is centred on the projectile's own coordinates, with this entity as source
		// and power 6; the flags below keep the owner unhurt, blocks intact and fire off while
		// still damaging entities.
		ExplosionAbility explosion = super.createExplosion(this, this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 6.0F);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(false);
		explosion.setFireAfterExplosion(false);
		explosion.setDamageEntities(true);
		explosion.doExplosion();
		if(!field_70170_p.field_72995_K)
		{
			// The bolt starts at the same three coordinates the explosion used and takes
			// func_234616_v_ as its owner.
			LightningDischargeEntity discharge = new LightningDischargeEntity(func_234616_v_(), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0);
			discharge.setLightningLength(8.0F);
			discharge.setAliveTicks(10);
			discharge.setColor(new Color(255, 179, 249, 200)); 
			discharge.setOutlineColor(new Color(0xD168EF));
			discharge.setRenderTransparent();
			discharge.setDensity(15);
			discharge.setSize(0.6F);
			discharge.setSkipSegments(2);
			field_70170_p.func_217376_c(discharge);
		}
	}
	
	private void onTickEvent() 
	{
		// A bolt spawns whenever field_70173_aa is even, which is every other tick. Each of these
		// is smaller and shorter-lived (length 3.5, 4 ticks) than the impact bolt (length 8, 10
		// ticks).
		if(!field_70170_p.field_72995_K && field_70173_aa % 2 == 0)
		{
			LightningDischargeEntity miniBolt = new LightningDischargeEntity(func_234616_v_(), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0);
			miniBolt.setLightningLength(3.5F);
			miniBolt.setAliveTicks(4);
			miniBolt.setColor(new Color(255, 179, 249, 200)); 
			miniBolt.setOutlineColor(new Color(0xD168EF));
			miniBolt.setRenderTransparent();
			miniBolt.setDensity(8);
			miniBolt.setSize(0.4F);
			miniBolt.setSkipSegments(2);
			field_70170_p.func_217376_c(miniBolt);
		}
	}
}
