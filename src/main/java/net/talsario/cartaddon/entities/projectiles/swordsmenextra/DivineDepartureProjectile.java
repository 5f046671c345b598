/*
 * Defines a wide projectile that passes through entities, holding each entity it hits in place and
 * knocking it unconscious, and exploding where it strikes a block. The long constructor sets the
 * combat stats and wires both impact handlers as method references. The short constructor only
 * serves the entity type's factory.
 */
package net.talsario.cartaddon.entities.projectiles.swordsmenextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.saber.NewDivineDepartureAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class DivineDepartureProjectile extends AbilityProjectileEntity
{
    /**
     * Starts as the zero vector and is replaced by the thrower's facing direction in the long
     * constructor; an entity built through the factory constructor keeps zero.
     */
    Vector3d look = Vector3d.field_186680_a;

    public DivineDepartureProjectile(EntityType type, World world)
	{
		super(type, world);
	}

    public DivineDepartureProjectile(World world, LivingEntity entity)
	{
		super(SwordsmenExtraProjectiles.DIVINE_DEPARTURE.get(), world, entity, NewDivineDepartureAbility.INSTANCE);
		this.setDamage(100);
		this.setArmorPiercing(1F);
		this.setMaxLife(110);
		this.setBlocksAffectedLimit(100000);
		this.setUnavoidable();
		
		this.look = entity.func_70040_Z();
		
        this.setPassThroughEntities();
        
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onHit;
		
	}

	private void onHit(LivingEntity entity)
    {
		// Both effects last 40 ticks at amplifier 0. The two false flags turn off ambient display
		// and particles.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0, false, false));
		entity.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 40, 0, false, false));
        // mark the entity's motion as changed so it gets synced
        entity.field_70133_I = true;
    }
	private void onBlockImpactEvent(BlockPos hit)
    {
        // The blast is centred on the struck block's integer coordinates, not on the projectile's
        // exact position, with radius 3 and static damage 20.
        ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3);
        explosion.setStaticDamage(20F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
