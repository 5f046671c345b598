/*
 * A projectile that hovers inside the thrower's Room until another caller flips it into a falling,
 * tossed state with setTossed. Until then, it is held still once it is more than 23 blocks above
 * the floor and is removed if it leaves the room. After the toss, gravity pulls it down, and a
 * block hit sets off a large explosion, damages nearby enemies and throws them. It then removes
 * itself.
 */
package net.talsario.cartaddon.entities.projectiles.opeextra;

import java.io.Serializable;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.opeextra.ReworkedRoomAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TaktTossProjectile extends AbilityProjectileEntity
{
	/**
	 * Selects between the hovering and falling behaviour; set only through setTossed.
	 */
	private boolean tossed = false;

	public TaktTossProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public TaktTossProjectile(World world, LivingEntity player) {
		super((EntityType)OpeExtraProjectiles.TAKT_TOSS.get(), world, player);
		this.setDamage(0F);
		this.setMaxLife(1200);
		// With entity and block collisions disabled here, the impact handlers below only act when
		// the tossed flag is already set.
		this.setCollideWithEntities(false);
		this.setNoVelocityRotation();
		this.setCollideWithBlocks(false);
		this.setAffectedByHardening();
		this.setArmorPiercing(1);
		this.setUnavoidable();
		onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		onTickEvent = (IOnTick & Serializable) this::onTickEvent;
		onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onHitBlock;
	}
	
	private void onTickEvent() {
		// Stops the projectile while it is over 23 blocks above the floor and not yet tossed,
		// leaving it hovering at that height.
		if(DevilFruitHelper.getDifferenceToFloor(this) > 23D && !this.tossed)
			this.func_213293_j(0.0D, 0.0D, 0.0D);
	}
	
	@Override
	public void func_70071_h_()  
	{
		super.func_70071_h_();
		
		if(!this.field_70170_p.field_72995_K) 
		{
			// The Room boundary applies only before the toss; once tossed, the projectile may fall
			// anywhere.
			if(!this.tossed)
			{
				if(this.getThrower() != null && this.field_70173_aa > 0 && this.getThrower().field_70173_aa > 0)
				{
					ReworkedRoomAbility roomAbility = AbilityDataCapability.get(this.getThrower()).getEquippedAbility(ReworkedRoomAbility.INSTANCE);
					if (roomAbility == null)
						this.func_70106_y();
					else if (!roomAbility.isPositionInRoom(this.func_233580_cy_()))
						this.func_70106_y();
				}
			}
			else
			{
				// Gravity is reapplied every tick on the server while tossed.
				this.setGravity(0.025F);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private void onEntityImpactEvent(LivingEntity entity)
	{
		// A direct hit from a tossed projectile adds 60 ticks of dizziness.
		if(this.tossed) 
		{
			entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
		}
    }
	
	private void onHitBlock(BlockPos blockPos) 
	{
		if(this.tossed) 
		{			
			// Power-12 explosion at the impact block; static damage 0 leaves damage to the radius
			// pass below.
			ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 12F);
			explosion.setStaticDamage(0F);
			explosion.doExplosion();
			
			@SuppressWarnings("unchecked")
			List<LivingEntity> damageList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 14D, ModEntityPredicates.getEnemyFactions(this.getThrower()));
			@SuppressWarnings("unchecked")
			List<LivingEntity> knockbackList = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 17D, ModEntityPredicates.getEnemyFactions(this.getThrower()));
			ModDamageSource source = new ModIndirectEntityDamageSource(super.getDamageSource().field_76373_n, this, super.getThrower()).setHakiNature(SourceHakiNature.HARDENING).setUnavoidable().setPiercing(1.0F);
			
			for(LivingEntity target : damageList) 
			{
				// Resetting invulnerability and hurt timers lets the 50 damage land even on a
				// target hit moments earlier.
				target.field_70172_ad = 0;
				target.field_70737_aN = 0;
				target.func_70097_a(source, 50F);
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
			}
			
			for(LivingEntity target : knockbackList)
			{		
				// Negates the target's look vector and drops its vertical part, pushing it
				// horizontally backwards relative to where it faces, plus a 0.25 upward lift;
				// enemies between 14 and 17 blocks away are only pushed, not damaged.
				Vector3d speed = target.func_70040_Z().func_216372_d(-1.0D, -1.0D, -1.0D).func_216372_d(1.0D, 0.0D, 1.0D);
				AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 0.25D, speed.field_72449_c);
			}
			
			// Removing the projectile after the blast keeps the explosion and damage from
			// repeating.
			this.func_70106_y();
		}
	}
	
	/**
	 * The only way to switch this projectile from hovering to falling.
	 */
	public void setTossed(boolean value) {
		this.tossed = value;
	}
}
