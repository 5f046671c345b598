/*
 * Builds a slashing projectile with 55 damage and 0.8 armor piercing that passes through entities
 * and lives up to 160. Its block-hit behaviour depends on who threw it. A player always gets the
 * block-destroying explosion. A MajinEntity gets that explosion only while its current command is
 * ATTACK, and otherwise gets one that spares blocks. Both handlers build a power-3.5 blast with 10
 * fixed damage that hurts entities but not its owner.
 */
package net.talsario.cartaddon.entities.projectiles.hoya;

import net.talsario.cartaddon.entities.mobs.ability.MajinEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class MajinSaidanProjectile extends AbilityProjectileEntity {
	
	public MajinSaidanProjectile(EntityType type, World world) {
		super(type, world);
	}

	public MajinSaidanProjectile(World world, LivingEntity player, Ability ability) {
		super(HoyaProjectiles.MAJIN_SAIDAN.get(), world, player, ability);
		this.setDamage(55F);
		this.setArmorPiercing(.8F);
		this.setMaxLife(160);
		this.func_189654_d(true);
		this.setPassThroughEntities();
		// Marks the inherited damage source as slash damage before any hit uses it.
		this.setDamageSource(getDamageSource().setSlash());
		// For a MajinEntity with a null command, the early return leaves onBlockImpactEvent as the
		// base class set it. A thrower that is neither a MajinEntity nor a PlayerEntity also keeps
		// that default.
		if (player instanceof MajinEntity && player != null)
		{
			MajinEntity majin = (MajinEntity) player;
			if(majin.getCurrentCommand() == null) return;
			
			// Blocks are only destroyed while the majin is under the attack command
			if(majin.getCurrentCommand() == NPCCommand.ATTACK)
			{
				this.onBlockImpactEvent = this::onBlockImpactEvent;
			}
			else
			{
				this.onBlockImpactEvent = this::onBlockImpactEvent2;
			}
		}
		// This check runs after the majin branch, so for a player it is the final assignment of
		// the hook.
		if (player instanceof PlayerEntity)
		{
			this.onBlockImpactEvent = this::onBlockImpactEvent;
		}
	}

	/**
	 * This is the destroying variant, bound for players and for a majin under the ATTACK command.
	 */
	private void onBlockImpactEvent(BlockPos hit)
	{
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.5F);
		explosion.setStaticDamage(10F);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}

	/**
	 * Differs from onBlockImpactEvent only in setDestroyBlocks(false), so a majin that is not
	 * attacking still damages entities near the hit without breaking blocks.
	 */
	private void onBlockImpactEvent2(BlockPos hit)
	{
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.5F);
		explosion.setStaticDamage(10F);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(false);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}

}
