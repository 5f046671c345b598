/*
 * Defines a fist-type projectile with 6 damage, hurt time 8 and a 15 maxLife that trails mochi
 * particles while its owner has no armament active. It keeps its own owner reference, set only in
 * the configuring constructor. The tick callback reads that reference on each tick to decide
 * through MochiHelper.hasArmamentOn whether to draw particles.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.mochi2.MochiHelper;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GatlingMochiProjectile extends AbilityProjectileEntity{
	/**
	 * The field stays null unless the configuring constructor receives a non-null player. While it
	 * is null, the tick callback skips both the MochiHelper call and the particles.
	 */
	LivingEntity owner = null;
	public GatlingMochiProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public GatlingMochiProjectile(World world, LivingEntity player, Ability ability) {
		super(MochiProjectiles.GATLING_MOCHI.get(), world, player, ability.getCore());
		this.owner = player;
		this.setDamage(6F);
		this.setMaxLife(15);
		this.setFist();
		this.setHurtTime(8);
		this.onTickEvent = () -> 
		{
			if(!this.field_70170_p.field_72995_K && owner != null)
			{
				if(!MochiHelper.hasArmamentOn(owner)) 
				{
					for(int i = 0; i < 3; i++)
					{
						// The particle type alternates by parity: MOCHI3 when field_70173_aa is
						// even and MOCHI4 when it is odd. All 3 particles of one tick therefore
						// share a type.
						ParticleType<SimpleParticleData> particleToUse = field_70173_aa % 2 == 0 ? CartParticleTypes.MOCHI3.get() : CartParticleTypes.MOCHI4.get();
						double offsetX = WyHelper.randomDouble() * 0.25;
						double offsetY = WyHelper.randomDouble() * 0.25;
						double offsetZ = WyHelper.randomDouble() * 0.25;
						SimpleParticleData data = new SimpleParticleData(particleToUse);
						data.setLife(2);
						data.setSize(2);
						// Each particle is offset by randomDouble() scaled by 0.25 on each axis
						// and centred 0.5 below the projectile's y. It has life 2 and size 2.
						WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, (this.func_226278_cu_() - 0.5) + offsetY, this.func_226281_cx_() + offsetZ);
					}
				}
			}
		};
	}

}
