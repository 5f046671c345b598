/*
 * A tall slashing column projectile that damages and inflicts bleeding on the entities it
 * overlaps. It stops moving once its life counter drops below 40. Like the other Room projectiles,
 * it is removed on the server when the thrower has no Room ability equipped or it leaves the room.
 */
package net.talsario.cartaddon.entities.projectiles.opeextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.opeextra.ReworkedRoomAbility;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class TaktEmergenceProjectile extends AbilityProjectileEntity
{
	public TaktEmergenceProjectile(EntityType type, World world) {
		super(type, world);
	}

	/**
	 * The standard constructor used to settle defaults
	 */
	public TaktEmergenceProjectile(World world, LivingEntity player) {
		super((EntityType)OpeExtraProjectiles.TAKT_EMERGENCE.get(), world, player);
		this.setDamage(16F);
		this.setArmorPiercing(0.75F);
		this.setMaxLife(48);
		this.setPassThroughEntities();
		this.setAffectedByHardening();
		this.setNoVelocityRotation();
		this.setPassThroughBlocks();	
		// A 3 by 22 by 3 collision box makes the hit area a tall narrow column rather than a
		// point.
		this.setEntityCollisionSize(3, 22, 3);
		
		onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onTickEvent() {
		// Zeroes velocity every tick once getLife() is under 40, so the column stays fixed in
		// place.
		if(this.getLife() < 40)
			this.func_213293_j(0.0D, 0.0D, 0.0D);
	}

	@Override
	public void func_70071_h_()  
	{
		super.func_70071_h_();

		// Server-only check, deferred until both projectile and thrower have ticked at least once.
		if (!this.field_70170_p.field_72995_K && this.getThrower() != null && this.field_70173_aa > 0 && this.getThrower().field_70173_aa > 0)
		{
			ReworkedRoomAbility roomAbility = AbilityDataCapability.get(this.getThrower()).getEquippedAbility(ReworkedRoomAbility.INSTANCE);
			if (roomAbility == null)
				this.func_70106_y();
			else if (!roomAbility.isPositionInRoom(this.func_233580_cy_()))
				this.func_70106_y();
		}
	}

	@SuppressWarnings("unchecked")
	private void onEntityImpactEvent(LivingEntity entity) {
		// Each entity hit gets 100 ticks of bleeding on top of the 16 base damage.
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
    }
}
