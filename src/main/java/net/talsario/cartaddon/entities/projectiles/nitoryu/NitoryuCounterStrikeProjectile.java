/*
 * Slash-typed projectile whose firing constructor sets damage 35, life 40 and a limit of 512
 * affected blocks. Each block impact triggers a power-1 explosion at that block, with static
 * damage 10 and smoke particles, in the same way as the Nanahyakuniju Pound Ho projectile.
 */
package net.talsario.cartaddon.entities.projectiles.nitoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.nitoryu.NitoryuCounterStrikeAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class NitoryuCounterStrikeProjectile extends AbilityProjectileEntity
{

	/**
	 * Used by the registry factory. Nothing else is configured, and no block impact handler is
	 * wired.
	 */
	public NitoryuCounterStrikeProjectile(EntityType type, World world) {
		super(type, world);
	}

    public NitoryuCounterStrikeProjectile(World world, LivingEntity player)
    {
    	super(NitoryuProjectiles.NITORYU_COUNTER_STRIKE.get(), world, player, NitoryuCounterStrikeAbility.INSTANCE);
        this.setDamage(35F);
        this.setMaxLife(40);
        this.setBlocksAffectedLimit(512);
        this.setDamageSource(this.getDamageSource().setSlash());
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }
    
	private void onBlockImpactEvent(BlockPos hit)
    {
        // Centred on the hit block's coordinates. The static damage of 10 applies on top of the
        // projectile's own 35.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1F);
        explosion.setStaticDamage(10F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
