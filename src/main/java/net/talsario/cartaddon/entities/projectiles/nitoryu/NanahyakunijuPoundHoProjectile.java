/*
 * Slash-typed projectile whose firing constructor sets damage 40, life 40 and a limit of 512
 * affected blocks. On each block impact it sets off a power-1 explosion at that block, with static
 * damage 10 and smoke particles.
 */
package net.talsario.cartaddon.entities.projectiles.nitoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.nitoryu.NanahyakunijuPoundHoAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class NanahyakunijuPoundHoProjectile extends AbilityProjectileEntity
{
	/**
	 * Used by the registry factory in NitoryuProjectiles. It leaves damage, life and the block
	 * impact handler unset.
	 */
	public NanahyakunijuPoundHoProjectile(EntityType type, World world) {
		super(type, world);
	}

	public NanahyakunijuPoundHoProjectile(World world, LivingEntity player) {
		super(NitoryuProjectiles.NANAHYAKUNIJU_POUND_HO.get(), world, player, NanahyakunijuPoundHoAbility.INSTANCE);
		this.setDamage(40F);
		this.setMaxLife(40);
		this.setBlocksAffectedLimit(512);
        // Must follow the super call, which supplies the damage source that setSlash marks.
        this.setDamageSource(this.getDamageSource().setSlash());
        this.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
    private void onBlockImpactEvent(BlockPos hit)
    {
        // The explosion is centred on the hit block's integer coordinates, not on the projectile's
        // own position.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1F);
        explosion.setStaticDamage(10F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
