/*
 * Defines a slash-typed projectile that passes through entities, makes each entity it hits bleed,
 * and sets off a small explosion on the block it strikes. The long constructor sets its stats and
 * wires both impact handlers. The short constructor serves the entity type's factory.
 */
package net.talsario.cartaddon.entities.projectiles.swordsmenextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedYakkodoriAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class ReworkedYakkodoriProjectile extends AbilityProjectileEntity
{
	public ReworkedYakkodoriProjectile(EntityType type, World world)
	{
		super(type, world);
	}

    public ReworkedYakkodoriProjectile(World world, LivingEntity player)
	{
		super(SwordsmenExtraProjectiles.YAKKODORI.get(), world, player, ReworkedYakkodoriAbility.INSTANCE);
		this.setDamage(25);
		this.setMaxLife(40);

        this.setPassThroughEntities();

		this.setBlocksAffectedLimit(512);
        // The slash tag is added to the existing damage source, which is then stored back so
        // entity hits carry it.
        this.setDamageSource(this.getDamageSource().setSlash());
		
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onHit;
	}

	private void onHit(LivingEntity entity)
    {
	    // Bleeding lasts 40 ticks at amplifier 0, with ambient display and particles turned off.
	    entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40, 0, false, false));
    }
	private void onBlockImpactEvent(BlockPos hit)
    {
        // The blast has radius 3 and static damage 5, but its smoke effect uses size 2, so the
        // particles cover less than the blast.
        ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3);
        explosion.setStaticDamage(5F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.doExplosion();
    }
}
